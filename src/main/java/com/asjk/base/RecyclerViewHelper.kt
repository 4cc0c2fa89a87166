package com.asjk.base

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/** Sets up RecyclerViews in the app's common layouts. */
class RecyclerViewHelper private constructor() {

    /** A staggered grid of [spanCount] columns (or rows) in [orientation], showing [adapter]. */
    fun initStaggeredGrid(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?, spanCount: Int, orientation: Int) {
        val layoutManager = StaggeredGridLayoutManager(spanCount, orientation)
        // Keeps items in their columns instead of moving them across when the list settles.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    companion object {
        private val helper by lazy { RecyclerViewHelper() }

        @JvmStatic
        fun getInstance(): RecyclerViewHelper = helper
    }
}
