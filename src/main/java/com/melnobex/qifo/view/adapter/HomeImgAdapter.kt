/*
 * Binds each card's image and caption through BaseListAdapter and sends taps to the detail screen
 * with the item's id and image URL.
 */
package com.melnobex.qifo.view.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.melnobex.qifo.R
import com.melnobex.qifo.model.ScriptBean
import com.melnobex.qifo.utils.ARouterUtils

/**
 * 角色卡片列表（瀑布流 / 排行榜）：封面与名称，点击进入角色详情。
 */
class HomeImgAdapter(context: Context) : BaseListAdapter<ScriptBean>(context) {

    override val itemLayout: Int = R.layout.item_home_img

    override fun bind(view: View, item: ScriptBean, position: Int) {
        val ivImg = view.findViewById<ImageView>(R.id.iv_img)
        val tvName = view.findViewById<TextView>(R.id.tv_name)
        // The caption prefers name, then title, then an empty string.
        tvName.text = item.name ?: item.title ?: ""
        // Glide is bound to the image view, so the load follows that view's lifecycle and a rebind
        // replaces the earlier request.
        Glide.with(ivImg).load(item.img_url).into(ivImg)
        // The listener is set again on every bind, so a recycled card always opens its current
        // item.
        view.setOnClickListener {
            ARouterUtils.toScriptDetail(item.id, item.img_url)
        }
    }
}
