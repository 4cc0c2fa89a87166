/*
 * Shows a script's detail page. It requests the detail for scriptId, and observers on the view
 * model's LiveData fill in the header texts, images, tags and collect icon. When the full detail
 * arrives, a posted layout check compares the bottom of the opening remark with the top of the
 * chat button. It then either locks the AppBarLayout expanded or restores its saved scroll flags.
 * Favorite events on the bus for the same script update the collect state, and each resume after
 * the first requests the detail again.
 */
package com.melnobex.qifo.view

import click.clickNoRepeat
import eventkeys.LiveEventKeys
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.asjk.resource.R
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melnobex.qifo.BaseAppBVMActivity
import com.melnobex.qifo.databinding.ActivityScriptDetailBinding
import com.melnobex.qifo.exts.addTags
import com.melnobex.qifo.exts.loadImage
import com.melnobex.qifo.exts.showText
import com.melnobex.qifo.model.ScripLikeBean
import com.melnobex.qifo.utils.ARouterUtils
import com.melnobex.qifo.utils.ColorUtil
import com.melnobex.qifo.viewmodel.ScriptTalkViewModel

@Route(path = "/app/ScriptDetailActivity")
class ScriptDetailActivity : BaseAppBVMActivity<ActivityScriptDetailBinding, ScriptTalkViewModel>(ActivityScriptDetailBinding::inflate) {
    @JvmField
    @Autowired
    var scriptId: String? = null

    @JvmField
    @Autowired
    var imgUrl: String? = null
    override fun isStatusBarDarkFont() = false
    /**
     * Becomes false after the first onResume, so only later resumes refresh the detail.
     */
    var first = true
    /**
     * Maps each AppBarLayout child index to the scroll flags it had before they were cleared, so
     * they can be put back when scrolling is re-enabled.
     */
    private val scrollFlagsMap = mutableMapOf<Int, Int>()

    override fun createViewModel(): ScriptTalkViewModel? {
        return ScriptTalkViewModel()
    }

    override fun loadData() {
        viewModel?.getScriptDetailInfo(scriptId)
        LiveEventBus.get(LiveEventKeys.script_script_like_refresh, ScripLikeBean::class.java).observe(this) {
            // The equals extension accepts a null receiver, so a null scriptId matches an event
            // whose scriptId is also null; events for other scripts are ignored.
            if (scriptId.equals(it.scriptId)) {
                viewModel?.scriptLike?.postValue(it.isLike)
            }
        }
    }


    override fun observeViewModel() {
        viewModel?.simpleScriptBean?.observe(this) {
            binding.tvName.text = it?.name
            binding.tvMsgNum.text = it?.msg_num
            binding.tvFansNum.text = it?.fans_num
            binding.tvChatNum.text = it?.chat_num
            // This mutates the held bean instead of setting a new value, so the scriptBean
            // observer does not rerun, but the collect click later reads this follow value.
            viewModel?.scriptBean?.value?.follow = it?.follow
        }
        viewModel?.scriptLike?.observe(this) {
            if (it == true) {
                binding.ivCollect.setImageResource(R.mipmap.character_ico_collect02)
            } else {
                binding.ivCollect.setImageResource(R.mipmap.character_ico_collect01)
            }
        }
        viewModel?.scriptBean?.observe(this) {
            binding.tvName.text = it?.name
            binding.tvMsgNum.text = it?.msg_num
            binding.tvFansNum.text = it?.fans_num
            binding.tvChatNum.text = it?.chat_num
            // Only follow == 1 counts as collected; null or any other number shows the empty icon.
            viewModel?.scriptLike?.postValue(it?.follow == 1)
            binding.tvIntro.text=it?.intro?:""
            binding.tvIntroDetail.text=it?.intro?:""
            binding.tvOpenRemark.showText(it?.open_remark?:"")
            val imgUrl=it?.img_url?:""
            Glide.with(this).loadImage(this,imgUrl).centerCrop().into(binding.ivBg)
            Glide.with(this).loadImage(this,imgUrl).into(binding.ivCover)
            applyImageColor(scriptId ?: "", imgUrl)
            binding.tvAuthor.text=it?.author?:""
            // This overwrites the message count set above and falls back to "0" when msg_num is
            // null.
            binding.tvMsgNum.text=it?.msg_num?:"0"
            it?.head_img?.let {url->
                Glide.with(this).loadImage(this,url).circleCrop().into(binding.ivAvatar)
            }
            binding.flTag.addTags(this,it?.tag)

            //开始头部重叠检测
            scheduleHeaderCheck()
        }
    }

    override fun setupClickListeners(savedInstanceState: Bundle?) {
        binding.ivBack.clickNoRepeat {
            finish()
        }
        binding.flChat.clickNoRepeat {
            // Before the detail has loaded, a tap retries the request instead of opening the chat
            // page.
            if (viewModel?.scriptBean?.value == null) {
                viewModel?.getScriptDetailInfo(scriptId)
            } else {
                ARouterUtils.toScriptTalk(this, scriptId, viewModel?.scriptBean?.value)
            }
        }
        binding.llAuthor.clickNoRepeat {
            ARouterUtils.toAuthorPage(viewModel?.authorId)
        }
        binding.ivCollect.clickNoRepeat {
            // The toggle reads follow from the held bean, which the lighter detail observer keeps
            // current, and then requests the opposite state.
            val isFaver = viewModel?.scriptBean?.value?.follow == 1
            LogUtils.d("tag-----------是否收藏" + isFaver)
            viewModel?.setFavorite(scriptId, !isFaver)
        }
    }

    /**
     * 安排头部重叠检测
     */
    private fun scheduleHeaderCheck() {
            // Posting waits until the content view has been laid out, so the screen positions and
            // heights that checkHeaderOverlap reads reflect the new texts.
            binding.layoutContent.post{
                checkHeaderOverlap()
            }
    }

    /**
     * 检测头部重叠并处理
     */
    private fun checkHeaderOverlap() {
        // 获取开场白的底部位置
        val openRemarkLocation = IntArray(2)
        binding.tvOpenRemark.getLocationOnScreen(openRemarkLocation) // 获取开场白的顶部 y 坐标
        val openRemarkBottom = openRemarkLocation[1] + binding.tvOpenRemark.height // 计算开场白的底部位置

        // 获取按钮的顶部位置
        val chatButtonLocation = IntArray(2)
        binding.flChat.getLocationOnScreen(chatButtonLocation) // 获取按钮的顶部 y 坐标

        // Example: a remark top of 900 px with a height of 200 gives a bottom of 1100; a chat
        // button top of 1200 means no overlap, so the bar is locked expanded, while a top of 1000
        // re-enables scrolling.
        if (openRemarkBottom <= chatButtonLocation[1]) {
            // 如果没有重叠，锁定 AppBarLayout
            binding.appBarLayout.setExpanded(true, false)
            setAppBarScrollDisabled(true)
        } else {
            // 如果重叠，启用 AppBarLayout 的滚动
            setAppBarScrollDisabled(false)
        }
    }
    /**
     * 设置 AppBarLayout 的滚动状态
     * @param disable true 禁用滚动，false 恢复原来的滚动
     */
    private fun setAppBarScrollDisabled(disable: Boolean) {
        for (i in 0 until binding.appBarLayout.childCount) {
            val child = binding.appBarLayout.getChildAt(i)
            // Children without AppBarLayout.LayoutParams are skipped and keep their behaviour.
            val layoutParams = child.layoutParams as? AppBarLayout.LayoutParams ?: continue

            if (disable) {
                // Only the first, original flags are kept; a second pass would save the zeroes.
                scrollFlagsMap.getOrPut(i) { layoutParams.scrollFlags }
                // Zero flags stop the child from scrolling away with the content.
                layoutParams.scrollFlags =0
            } else {
                // If no flags were saved for this index, the current flags are left unchanged.
                layoutParams.scrollFlags = scrollFlagsMap[i] ?: layoutParams.scrollFlags
            }
        }
    }

    private fun applyImageColor(scriptId: String, imgUrl: String) {
        // With an empty scriptId, no colour is extracted; otherwise the colour passed to the
        // callback becomes the header background.
        if (scriptId.isEmpty()) return

        ColorUtil.getImageColor(this, imgUrl) { colorArgb ->
            binding.viewHeaderBg.setBackgroundColor(colorArgb)
        }
    }

    override fun onResume() {
        super.onResume()
        if(!first){
            // This refreshes the detail each time the activity returns to the foreground after its
            // first resume; the two flags are passed to the view model as they are.
            viewModel?.getScriptDetailInfo(scriptId, true,false)
        }
        first=false
    }

}
