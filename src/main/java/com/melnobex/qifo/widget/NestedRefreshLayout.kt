/*
 * Limits SmartRefreshLayout's pull-to-refresh through a ScrollBoundaryDecider that reads two
 * pieces of state. One is whether the linked AppBarLayout sits at offset 0, kept current by
 * offsetListener. The other is whether the linked child list can still scroll up. Load-more is
 * always refused.
 */
package com.melnobex.qifo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider

/**
 * 外层下拉刷新：只有 AppBarLayout 完全展开、且当前子列表已在顶部时才允许下拉刷新。
 */
class NestedRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SmartRefreshLayout(context, attrs) {

    private var childRecyclerView: RecyclerView? = null
    private var appBarLayout: AppBarLayout? = null
    private var appBarExpanded = true

    /**
     * Any collapse, even by one pixel, gives a non-zero offset and blocks refresh.
     */
    private val offsetListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        appBarExpanded = verticalOffset == 0
    }

    init {
        setScrollBoundaryDecider(object : ScrollBoundaryDecider {
            override fun canRefresh(content: View): Boolean {
                if (!appBarExpanded) return false
                val rv = childRecyclerView
                // Without a child list only the app bar decides.
                return rv == null || !rv.canScrollVertically(-1)
            }

            override fun canLoadMore(content: View): Boolean = false
        })
    }

    fun setChildRecyclerView(recyclerView: RecyclerView?) {
        childRecyclerView = recyclerView
    }

    fun setAppBarLayout(appBar: AppBarLayout?) {
        // Detaches from the previous bar so it can no longer change the flag.
        appBarLayout?.removeOnOffsetChangedListener(offsetListener)
        appBarLayout = appBar
        // Treated as expanded until the new bar reports an offset. With null, no bar ever blocks
        // refresh.
        appBarExpanded = true
        appBar?.addOnOffsetChangedListener(offsetListener)
    }
}
