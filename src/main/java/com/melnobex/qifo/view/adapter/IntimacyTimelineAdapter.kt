/*
 * Renders sealed TimelineItem rows with one layout, choosing per subtype which of the tag,
 * description, progress bar and action button are shown. setItems copies the given list and does a
 * full refresh. Both callbacks come in through the constructor: the Current row's button calls
 * onRuleClick, and the More row calls onViewAllGiftsClick from both its button and the whole row.
 * Level rows get their tag background by looking up the color string in the supplied map.
 */
package com.melnobex.qifo.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnobex.qifo.R
import com.melnobex.qifo.model.TimelineItem

/**
 * 亲密度时间线：已解锁阶段、当前阶段（进度、距下一级、双倍卡入口）、待解锁阶段、"更多"。
 * 阶段标签背景按 LevelUi.tagColor 从 tagBgResMap 取。
 */
class IntimacyTimelineAdapter(
    private val onRuleClick: () -> Unit,
    private val onViewAllGiftsClick: () -> Unit,
    private val tagBgResMap: Map<String, Int>,
) : RecyclerView.Adapter<IntimacyTimelineAdapter.Holder>() {

    /**
     * The four child views are looked up once per holder, not on every bind.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTag: TextView = view.findViewById(R.id.tv_tag)
        val tvDesc: TextView = view.findViewById(R.id.tv_desc)
        val tvAction: TextView = view.findViewById(R.id.tv_action)
        val progress: ProgressBar = view.findViewById(R.id.progress)
    }

    private val items = mutableListOf<TimelineItem>()

    fun setItems(list: List<TimelineItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_intimacy_timeline, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Both listeners are cleared first because holders are recycled. Otherwise a Past or
        // Future row could keep a listener left by a Current or More row.
        holder.tvAction.setOnClickListener(null)
        holder.itemView.setOnClickListener(null)
        when (val item = items[position]) {
            is TimelineItem.Past -> {
                bindTag(holder, item.levelUi.stageName, item.levelUi.tagColor)
                holder.tvDesc.text = "已解锁"
                holder.progress.visibility = View.GONE
                holder.tvAction.visibility = View.GONE
            }
            is TimelineItem.Current -> {
                bindTag(holder, item.levelUi.stageName, item.levelUi.tagColor)
                val remain = item.role.remainTime
                holder.tvDesc.text = buildString {
                    append("当前亲密度 ${item.intimacy}")
                    // A pointsToNext of zero or less is shown as the top level.
                    if (item.pointsToNext > 0) append("，距下一级还差 ${item.pointsToNext}") else append("，已达最高等级")
                    // Divides remainTime by 60000 and adds 1 to the whole minutes. For example,
                    // 125000 gives 2 + 1 = 3, and an exact 120000 also shows 3.
                    if (remain > 0L) append("\n双倍卡生效中，剩余 ${remain / 60000L + 1} 分钟")
                }
                holder.progress.visibility = View.VISIBLE
                // The max is fixed at 100, so progressPercent is read as a percentage, and
                // ProgressBar clamps values outside 0..100.
                holder.progress.max = 100
                holder.progress.progress = item.progressPercent
                holder.tvAction.visibility = View.VISIBLE
                holder.tvAction.text = "双倍卡"
                holder.tvAction.setOnClickListener { onRuleClick() }
            }
            is TimelineItem.Future -> {
                bindTag(holder, item.levelUi.stageName, item.levelUi.tagColor)
                // A future row names the level's minimum points as the unlock threshold.
                holder.tvDesc.text = "亲密度达到 ${item.levelUi.minPoints} 解锁"
                holder.progress.visibility = View.GONE
                holder.tvAction.visibility = View.GONE
            }
            // More has no level data, so its tag text is fixed and its background is removed
            // directly rather than through bindTag.
            TimelineItem.More -> {
                holder.tvTag.text = "更多"
                holder.tvTag.background = null
                holder.tvDesc.text = "送礼物可以更快提升亲密度"
                holder.progress.visibility = View.GONE
                holder.tvAction.visibility = View.VISIBLE
                holder.tvAction.text = "查看全部礼物"
                holder.tvAction.setOnClickListener { onViewAllGiftsClick() }
                holder.itemView.setOnClickListener { onViewAllGiftsClick() }
            }
        }
    }

    private fun bindTag(holder: Holder, name: String, color: String) {
        holder.tvTag.text = name
        // Tries the uppercased color first, then the string as given. For example, "ff00aa"
        // matches a key "FF00AA", or else a key "ff00aa".
        val res = tagBgResMap[color.uppercase()] ?: tagBgResMap[color]
        // With no match the background is cleared, so a recycled tag never shows another level's
        // background.
        if (res != null) holder.tvTag.setBackgroundResource(res) else holder.tvTag.background = null
    }
}
