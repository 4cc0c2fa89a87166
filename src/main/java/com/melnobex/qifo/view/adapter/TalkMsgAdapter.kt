/*
 * Shows the chat list of a script page. onCreateViewHolder picks one of four holders by view type,
 * and each holder binds one ChatMessage from getItem. The holders read shared state from the base
 * adapter: loading position, last message position, showTip and selectionBinder. Avatar URL and
 * nickname are stored here by updateUserInfo, which then asks for a redraw of message rows. Only
 * the row at getLastMsgPosition shows tips and the next button, so whenever the last position
 * moves, that row must be rebound.
 */
package com.melnobex.qifo.view.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import click.clickNoRepeat
import com.asjk.common.R.color
import com.asjk.resource.R.mipmap
import com.bumptech.glide.Glide
import com.hjq.shape.layout.ShapeLinearLayout
import com.melnobex.qifo.R
import com.melnobex.qifo.exts.loadUrl
import com.melnobex.qifo.exts.setAiMsg
import com.melnobex.qifo.exts.setNormalMsg
import com.melnobex.qifo.model.ChatMessage
import com.melnobex.qifo.utils.AvatarUrlProvider
import com.melnobex.qifo.utils.manager.play
import com.melnobex.qifo.widget.RichTextView
import com.melnobex.qifo.widget.selection.SelectableTextView
import com.melnobex.qifo.widget.selection.SelectionHelper
import org.libpag.PAGImageView

/**
 * 脚本页面聊天列表
 */
class TalkMsgAdapter(context: Context, scope: LifecycleCoroutineScope) :
    BaseTalkMsgAdapter(context, scope) {

    /**
     * Stays null until updateUserInfo runs; the content and opening-remark holders read it on
     * every bind, and again at click time inside the avatar click lambda.
     */
    private var headUrl: String? = null   //头像
    private var nickName: String? = null  //昵称

    /**
     * Colors and bolds each run that starts with 【 and ends at the next 】, brackets included; "【】"
     * alone does not match because the pattern needs at least one character inside. Text without
     * brackets comes back with no spans. For example, in "试聊期内容受限，【解锁体验】陪伴更真实有温度" only 【解锁体验】 is
     * styled.
     */
    private fun highlightBracketText(fullText: String, highlightColor: Int): CharSequence {
        val spannable = SpannableStringBuilder(fullText)
        val pattern = "【[^】]+】"
        val matches = Regex(pattern).findAll(fullText)

        for (match in matches) {
            // range.last is inclusive but setSpan takes an exclusive end, hence the +1;
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking the style.
            spannable.setSpan(
                ForegroundColorSpan(highlightColor),
                match.range.first,
                match.range.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // A separate StyleSpan is needed because one span can carry only color or weight, not
            // both.
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                match.range.first,
                match.range.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    /**
     * Only positions whose type equals "msg" get a notifyItemChanged, one call per such row; other
     * rows show the new values only when they are next rebound.
     */
    override fun updateUserInfo(headUrl: String?, nickName: String?) {

        this.headUrl = headUrl
        this.nickName = nickName
        // 通知所有消息类型的 item 刷新
        val messages: List<ChatMessage> = this.data
        // Walks the adapter data by index so each position passed to notifyItemChanged matches the
        // row's position in the list.
        for (position in 0 until messages.size) {
            if (messages[position].type == "msg") {
                notifyItemChanged(position)
            }
        }
    }

    /**
     * View type 4 is a normal chat row, 2 the role introduction card and 3 the opening remark; any
     * other value gets an empty placeholder row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        return when (viewType) {
            4 -> ContentAiViewHolder()
            2 -> IntroductionAIViewHolder()
            3 -> OpenRemarkViewHolder()
            else -> OtherViewHolder()
        }
    }

    /**
     * Binds nothing; the layout alone is shown.
     */
    inner class OtherViewHolder : AppViewHolder(R.layout.item_msg_other) {
        override fun onBindView(position: Int) {
        }
    }

    /**
     * 普通聊天布局
     */
    inner class ContentAiViewHolder : AppViewHolder(R.layout.item_msg_script_content_ai) {
        /**
         * Each view is nullable and every use goes through a null-safe call, so one layout can
         * leave out any of these views.
         */
        val tvContentLeft: SelectableTextView? = findViewById(R.id.tv_content_left)
        val viewBottom1: View? = findViewById(R.id.view_bottom_1)
        val viewBottom2: View? = findViewById(R.id.view_bottom_2)
        val viewBottom3: View? = findViewById(R.id.view_bottom_3)
        val tvContentRight: SelectableTextView? = findViewById(R.id.tv_content_right)
        val clContentLeft: ConstraintLayout? = findViewById(R.id.cl_content_left)
        val ivContentLoading: PAGImageView? = findViewById(R.id.iv_content_loading)
        val llContentRight: ShapeLinearLayout? = findViewById(R.id.ll_content_right)
        val ivError: ImageView? = findViewById(R.id.iv_error)
        val tvNext: TextView? = findViewById(R.id.tv_next)
        val ivHeadImg: ImageView? = findViewById(R.id.iv_head_img)
        val tvRoleName: TextView? = findViewById(R.id.tv_role_name)
        val tvTip1: TextView? = findViewById(R.id.tv_tip1)
        val tvState2Tip1: TextView? = findViewById(R.id.tv_state2_tip1)
        val tvState3Tip1: TextView? = findViewById(R.id.tv_state3_tip1)

        /**
         * These tip texts do not depend on the item, so they are set once when the holder is
         * created rather than on each bind.
         */
        init {
            val highlightColor = ContextCompat.getColor(itemView.context, color.common_color_09C3FD)
            tvTip1?.text = highlightBracketText(
                "试聊期内容受限，【解锁体验】陪伴更真实有温度", highlightColor)
            tvState2Tip1?.text = "角色审核中…当前为试聊互动，正在等待解锁"
            tvState3Tip1?.text = highlightBracketText(
                "关系正在升温中，【深化关系】解锁专属互动体验", highlightColor)
        }

        /**
         * A recycled holder keeps its old view states, so every branch below sets visibility
         * explicitly.
         */
        override fun onBindView(position: Int) {
            val model = getItem(position)
            //头像
            ivHeadImg?.clickNoRepeat {
                // Reads the headUrl field at click time, so an update after binding is still used.
                onHeadClick(headUrl)
            }
            //标题
            tvRoleName?.text = nickName ?: getScriptUserInfo()?.name

            if(ivHeadImg != null){
                Glide.with(ivHeadImg).loadUrl(AvatarUrlProvider.getAvatarUrl(ivHeadImg.context, headUrl))
                    .placeholder(mipmap.wd_tx)
                    .into(ivHeadImg)
            }


            //加载中
            if (isLoading() && position == getLoadingPosition()) {
                // While loading is active, only the row at the loading position plays the loading
                // animation and hides its text.
                clContentLeft?.visibility = View.VISIBLE
                ivContentLoading?.visibility = View.VISIBLE
                ivContentLoading?.let {
                    it.play(
                        getLoadingPagAssetName()
                    )
                }
                tvContentLeft?.visibility = View.GONE
            } else {
                // INVISIBLE keeps the animation's space in the layout so the bubble does not
                // change size; GONE collapses it.
                ivContentLoading?.visibility =
                    if (model.keepLoadingSpace) View.INVISIBLE else View.GONE
                tvContentLeft?.visibility = View.VISIBLE
                if (model.aiMsg.isNotEmpty()) {
                    clContentLeft?.visibility = View.VISIBLE
                    tvContentLeft?.setAiMsg(model.aiMsg)
                } else {
                    // With an empty aiMsg, the bubble stays as an empty frame when
                    // keepLoadingSpace or isNew is set. For example, aiMsg "", keepLoadingSpace
                    // false and isNew true give a visible bubble, hidden text and a collapsed
                    // animation.
                    if (model.keepLoadingSpace || model.isNew) {
                        clContentLeft?.visibility = View.VISIBLE
                        tvContentLeft?.visibility = View.GONE
                    } else {
                        clContentLeft?.visibility = View.GONE
                    }
                }
            }
            //文字
            if (model.normalMsg.isNotEmpty()) {
                tvContentRight?.setNormalMsg(model.normalMsg)
                llContentRight?.visibility = View.VISIBLE
            } else {
                llContentRight?.visibility = View.GONE
            }

            // The id is set before binding selection so the selection logic can tell which message
            // the text belongs to.
            tvContentLeft?.tagId = model.id
            tvContentRight?.tagId = model.id
            //选中
            tvContentLeft?.let { selectionBinder.bind(it) }
            tvContentRight?.let { selectionBinder.bind(it) }
            // INVISIBLE rather than GONE keeps the right bubble from shifting when the error icon
            // appears.
            ivError?.visibility = if (model.error) View.VISIBLE else View.INVISIBLE
            ivError?.clickNoRepeat {
                // Resends the text currently shown in the right bubble, then the model itself; if
                // that text is null, nothing happens.
                tvContentRight?.text?.let {
                    errorReSend(it.toString())
                    resendMessage(model)
                }
            }
            tvNext?.clickNoRepeat {
                nextScriptClick()
            }
            // All three tips are reset first so that a recycled row that used to be last does not
            // keep showing one.
            viewBottom1?.visibility = View.GONE
            viewBottom2?.visibility = View.GONE
            viewBottom3?.visibility = View.GONE
            if (position == getLastMsgPosition()) {
                // needShowTip must be exactly true. Note types 1 and 3 show a clickable tip, 2
                // shows a display-only tip, and any other value shows none.
                if (showTip && model.needShowTip == true) {
                    when (model.note_type) {
                        1 -> {
                            viewBottom1?.clickNoRepeat {
                                onTipClick()
                            }
                            viewBottom1?.visibility = View.VISIBLE
                        }

                        2 -> {
                            viewBottom2?.visibility = View.VISIBLE
                        }

                        3 -> {
                            viewBottom3?.visibility = View.VISIBLE
                            viewBottom3?.clickNoRepeat {
                                onTipClick()
                            }
                        }
                    }
                }
                // Marks this message as the latest one for the selection helper, which is shared
                // across all rows.
                SelectionHelper.lastMsgId = model.id
                // The position goes into the tag before bindNextView, so the next button can find
                // its row.
                tvNext?.tag = position
                bindNextView(tvNext)
            } else {
                tvNext?.visibility = View.GONE
            }
        }


    }

    /**
     * 开场白
     */
    inner class OpenRemarkViewHolder : AppViewHolder(R.layout.item_msg_script_open_remark) {
        val tvNext: TextView? = findViewById(R.id.tv_next)
        val tvContentLeft: SelectableTextView? = findViewById(R.id.tv_content_left)
        val llContentLeft: ConstraintLayout? = findViewById(R.id.ll_content_left)
        val llUserIdentity: LinearLayout? = findViewById(R.id.ll_user_identity)
        val ivHeadImg: ImageView? = findViewById(R.id.iv_head_img)
        val tvRoleName: TextView? = findViewById(R.id.tv_role_name)
        override fun onBindView(position: Int) {
            val model = getItem(position)
            //标题
            tvRoleName?.text = nickName ?: getScriptUserInfo()?.name
            //头像
            if(ivHeadImg != null){
                Glide.with(ivHeadImg).loadUrl(AvatarUrlProvider.getAvatarUrl(ivHeadImg.context, headUrl))
                    .placeholder(mipmap.wd_tx)
                    .into(ivHeadImg)
            }

            //点击头像
            ivHeadImg?.clickNoRepeat {
                onHeadClick(headUrl)
            }
            // The opening remark is the message's normalMsg, but it is drawn with the same
            // formatting as an AI reply in the left bubble.
            if (model.normalMsg.isNotEmpty()) {
                llContentLeft?.visibility = View.VISIBLE
                tvContentLeft?.setAiMsg(model.normalMsg)
            } else {
                llContentLeft?.visibility = View.GONE
            }
            tvContentLeft?.tagId = model.id
            //选中
            tvContentLeft?.let { selectionBinder.bind(it) }
            tvNext?.clickNoRepeat {
                nextScriptClick()
            }
            llUserIdentity?.clickNoRepeat {
                userInfoSetClick()
            }
            // The identity prompt stays visible unless the script user info exists and has a
            // non-empty gender; both null info and gender "" show it.
            llUserIdentity?.visibility =
                if (getScriptUserInfo() != null &&
                    !getScriptUserInfo()!!.gender.isNullOrEmpty()
                ) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            // As with chat rows, only the last message position can show the next button.
            if (position == getLastMsgPosition()) {
                bindNextView(tvNext)
            } else {
                tvNext?.visibility = View.GONE
            }
        }
    }

    /**
     * 角色介绍卡片
     */
    inner class IntroductionAIViewHolder : AppViewHolder(R.layout.item_msg_script_introduction_ai) {
        val tvContent: RichTextView? = findViewById(R.id.tv_content)
        val ivOpenIntroduction: View? = findViewById(R.id.iv_open_introduction)
        override fun onBindView(position: Int) {
            val model = getItem(position)
            ivOpenIntroduction?.clickNoRepeat {
                introClick()
            }

            // Builds a styled "介绍：" label with an icon, followed by the plain introduction text.
            tvContent?.richText{
                text("介绍：") {
                    bold = true
                    textColor = android.graphics.Color.parseColor("#E3E3E3")
                    textSize = 14.dp
                    drawableLeft = mipmap.chat_ico_intro
                    drawablePadding = 4.dp
                }
                text(model.normalMsg)
            }
            // post waits until layout has run, because lineCount reads 0 on a TextView that has
            // not been laid out yet.
            tvContent?.post {
                updateOpenButton()
            }
        }
        private fun updateOpenButton() {
            // Two lines or fewer hide the expand button and three or more show it; a missing text
            // view counts as 0 lines, so the button is hidden.
            if((tvContent?.lineCount?:0) < 3){
                ivOpenIntroduction?.visibility = View.GONE
            }else{
                ivOpenIntroduction?.visibility = View.VISIBLE
            }
        }

    }


}
