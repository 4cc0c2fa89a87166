/*
 * Keeps a private list of items and feeds it to RecyclerView. onCreateViewHolder inflates the
 * subclass's itemLayout, and onBindViewHolder hands each row's view, item and position to bind.
 * setData replaces everything with a full refresh, while addData appends with a range insert.
 * isLastPage is only stored here for callers.
 */
package com.melnobex.qifo.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * 简单列表适配器基类：setData / addData / data / getItem / getCount / setLastPage，
 * 子类给出条目布局并绑定。
 */
abstract class BaseListAdapter<T>(protected val context: Context) :
    RecyclerView.Adapter<BaseListAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    private val items = mutableListOf<T>()

    /**
     * This is a read-only view of the same backing list, so it reflects every later setData and
     * addData call.
     */
    val data: List<T>
        get() = items

    /** 分页是否已到最后一页 */
    var isLastPage = false
        private set

    @get:LayoutRes
    protected abstract val itemLayout: Int

    protected abstract fun bind(view: View, item: T, position: Int)

    /**
     * A null list empties the adapter. Elements are copied into items, so later changes to the
     * caller's list are not seen here.
     */
    open fun setData(list: List<T>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    fun addData(list: List<T>) {
        // Empty input returns early so no zero-length insert is reported. start is the old size;
        // for example, 20 items plus 10 new ones report positions 20 to 29.
        if (list.isEmpty()) return
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun getItem(position: Int): T = items[position]

    fun getCount(): Int = items.size

    fun setLastPage(lastPage: Boolean) {
        isLastPage = lastPage
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(itemLayout, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        bind(holder.itemView, items[position], position)
    }
}
