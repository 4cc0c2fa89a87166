/*
 * Collects a feedback text, a phone number and up to three images, and shows the user's earlier
 * feedback as a list. initView wires the buttons, text watchers and keyboard inset listener, then
 * asks the view model for the history; initObserver reacts to the history and submission results.
 * Images picked in a system chooser return through onActivityResult, where they are compressed or
 * size-checked and appended to selectedImages. refreshImageViews then redraws the three thumbnail
 * slots and moves the add button. The submit button has two roles, chosen by whether its label
 * contains "提交".
 */
package com.melnobex.qifo.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.AppUtils
import click.clickNoRepeat
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.melnobex.qifo.BaseAppBVMActivity
import com.melnobex.qifo.aop.permission.Permissions
import com.melnobex.qifo.databinding.ActivityFeedBackBinding
import com.melnobex.qifo.exts.loadFile
import com.melnobex.qifo.model.FeedbackBean
import com.melnobex.qifo.utils.ImageCompressor
import com.melnobex.qifo.view.adapter.FeedbackAdapter
import com.melnobex.qifo.viewmodel.FeedBackViewModel
import com.blankj.utilcode.util.SizeUtils
import java.io.File
import kotlinx.coroutines.launch
import toast.showToast

@Route(path = "/app/FeedBackActivity")
class FeedBackActivity : BaseAppBVMActivity<ActivityFeedBackBinding, FeedBackViewModel>(ActivityFeedBackBinding::inflate){
    /**
     * Created on first use, bound to rvHistory in initView and filled by the feedbackList
     * observer.
     */
    private val feedbackAdapter by lazy {
        FeedbackAdapter(this)
    }

    /**
     * Ordered picked images. Index i is drawn in thumbnail slot i and removed by delete button
     * i+1. The add button is hidden once three are held.
     */
    private var selectedImages: MutableList<Uri> = mutableListOf()

    /**
     * Matched in onActivityResult to recognise results coming from the chooser opened by
     * selectImage.
     */
    private val imageRequestCode = 0x1B
    override fun initView() {
        binding.tvThank.text = "感谢您使用 ${AppUtils.getAppName()}"
        binding.rvHistory.layoutManager = LinearLayoutManager(this)
        binding.rvHistory.adapter = feedbackAdapter

        binding.ivAddImage.clickNoRepeat {
            selectImage()
        }

        // Removing by a fixed index shifts later images left. refreshImageViews then redraws every
        // slot, so the slots keep matching list indices.
        binding.ivDeleteImage1.clickNoRepeat {
            removeImage(0)
        }
        binding.ivDeleteImage2.clickNoRepeat {
            removeImage(1)
        }
        binding.ivDeleteImage3.clickNoRepeat {
            removeImage(2)
        }

        binding.etIme.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Trimmed so whitespace-only input keeps the button disabled, e.g. "   " gives a
                // length of 0.
                val len = s?.trim()?.length ?: 0
                binding.afterSubmit.isEnabled = len > 0
            }
        })

        binding.afterSubmit.clickNoRepeat {
            // The label decides the role. After history loads, the label is "去反馈", which lacks
            // "提交", so a click hides the history, relabels the button "确认提交" and disables it until
            // text is typed. Later clicks take the submit path.
            val text = it.text
            if(text.contains("提交")){
                val feedback = binding.etIme.text?.trim().toString()
                val phoneNumber = binding.etPhone.text?.trim().toString()

                // Accepts exactly 11 characters starting with "1", e.g. "13800000000". A
                // 10-character number or one starting with "2" fails. Digits are not otherwise
                // checked.
                if (phoneNumber.length == 11&&phoneNumber.startsWith("1")) { // 手机号验证
                    // Re-enabled by the feedbackSuccess observer when the submission fails.
                    binding.afterSubmit.isEnabled = false // 禁用按钮防止重复点击
                    viewModel?.submitFeedback(feedback, phoneNumber, selectedImages)
                } else {
                    // 显示手机号格式错误提示
                    showToast("请输入正确手机号")
                }


            }else{
                showEmptyState()
                it.text = "确认提交"
                it.isEnabled = false
                // Only ends this click lambda.
                return@clickNoRepeat
            }
        }

        // 设置软输入法窗口的软键盘弹出和退出时的监听器
        ViewCompat.setOnApplyWindowInsetsListener(binding.main){ view, windowInsets ->
            // 判断软键盘是弹出还是退出
            if (windowInsets.isVisible(WindowInsetsCompat.Type.ime())) {
                // 软键盘弹出的操作
                binding.afterSubmit.visibility = View.GONE
            } else {
                // 软键盘退出的操作
                binding.afterSubmit.visibility = View.VISIBLE
            }
            return@setOnApplyWindowInsetsListener windowInsets
        }
        // Requested last, after the views and listeners exist; the result arrives through
        // feedbackList.
        viewModel?.getFeedBackList()
    }

    override fun initObserver() {
        // A second watcher on the same field. It counts untrimmed length, so spaces count. The
        // limit of 200 is only displayed here, not enforced.
        binding.etIme.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // 更新描述字符数量显示
                val maxLength = 200
                val currentLength = s.toString().length
                binding.tvDescriptionCount.text = "$currentLength/$maxLength"
            }
        })
        viewModel?.apply {
            // A null or empty list shows the empty state. A non-empty list shows the history and
            // enables the button as "去反馈", which sends the next click to the form branch.
            feedbackList?.observe(this@FeedBackActivity) { list ->
                if (list.isNullOrEmpty()) {
                    // 显示暂无默认图
                    showEmptyState()
                } else {
                    // 更新 RecyclerView 数据
                    feedbackAdapter.setData(list as MutableList<FeedbackBean>)
                    binding.tvNoContent.visibility = View.INVISIBLE
                    binding.rvHistory.visibility = View.VISIBLE
                    binding.afterSubmit.isEnabled = true
                    binding.afterSubmit.text = "去反馈"
                }
            }
            // On success the activity closes. On failure the button disabled at submit is enabled
            // again so the user can retry.
            feedbackSuccess?.observe(this@FeedBackActivity){success->
                if(success){
                    // 提交成功的操作
                    showToast("意见反馈已提交")
                    finish()
                }else{
                    binding.afterSubmit.isEnabled = true
                }
            }
        }


    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * Positions beyond the list are ignored, but the views are still refreshed.
     */
    private fun removeImage(position: Int) {
        if (position < selectedImages.size) {
            selectedImages.removeAt(position)
        }
        refreshImageViews()
    }

    /**
     * Only swaps visibility; the adapter's data stays as it was.
     */
    private fun showEmptyState() {
        binding.tvNoContent.visibility = View.VISIBLE
        binding.rvHistory.visibility = View.INVISIBLE
    }

    @Permissions(
        titleName = "获取本机图片或视频",
        value = [
            "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_VIDEO",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        ]
    )
    /**
     * Limits the chooser to openable image content. The result returns to onActivityResult tagged
     * with imageRequestCode.
     */
    private fun selectImage() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.setType("image/*")
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), imageRequestCode)
    }

    /**
     * Positions 0 to 2 map to the three thumbnails. Any other position, or a file that does not
     * exist, draws nothing. Images are center-cropped, then given 10dp rounded corners.
     */
    private fun loadThumbnail(position: Int?, file: File) {
        if (FileUtils.isFileExists(file)) {
            val thumbnailImageView: ImageView? = when (position) {
                0 -> binding.ivOpinionImage
                1 -> binding.ivOpinionImage2
                2 -> binding.ivOpinionImage3
                else -> null
            }
            thumbnailImageView?.let { it ->
                Glide
                    .with(it)
                    .loadFile(file)
                    .transforms(CenterCrop(), RoundedCorners(SizeUtils.dp2px(10f)))
                    .into(it)
            }

        }
    }

    /**
     * The slot containers follow the count, e.g. 2 images show iv3 and iv4 and hide iv5. At 3 the
     * add button disappears.
     */
    private fun refreshImageViews() {
        val imageCount = selectedImages.size
        // 控制显示区域
        binding.iv3.visibility = if (imageCount > 0) View.VISIBLE else View.GONE
        binding.iv4.visibility = if (imageCount > 1) View.VISIBLE else View.GONE
        binding.iv5.visibility = if (imageCount > 2) View.VISIBLE else View.GONE
        // 控制添加按钮的显示状态
        binding.ivAddImage.visibility = if (imageCount > 2) View.GONE else View.VISIBLE

        // 更新添加按钮的位置
        if (imageCount <= 2) {
            val parent = binding.ivAddImage.parent as? ConstraintLayout
            parent?.let {
                val constraintSet = ConstraintSet()
                constraintSet.clone(it)

                when (imageCount) {
                    // With no images, the button sits between the parent's start and the first
                    // slot.
                    0 -> {
                        // 没有图片，将 ivAddImage 放在最左边
                        constraintSet.connect(binding.ivAddImage.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                        constraintSet.connect(binding.ivAddImage.id, ConstraintSet.END, binding.iv1.id, ConstraintSet.START)
                    }
                    1 -> {
                        // 有一张图片，将 ivAddImage 放在第一张图片的后面
                        constraintSet.connect(binding.ivAddImage.id, ConstraintSet.START, binding.iv1.id, ConstraintSet.START)
                        constraintSet.connect(binding.ivAddImage.id, ConstraintSet.END, binding.iv2.id, ConstraintSet.START)
                    }
                    2 -> {
                        // 有两张图片，将 ivAddImage 放在第二张图片的后面
                        constraintSet.connect(binding.ivAddImage.id, ConstraintSet.START, binding.iv2.id, ConstraintSet.START)
                        constraintSet.connect(binding.ivAddImage.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    }
                }
                constraintSet.applyTo(it)
            }
        }
        // Every image is reloaded on each refresh, so after a removal each slot shows the image
        // now at its index.
        selectedImages.forEachIndexed { index, image ->
            val file = UriUtils.uri2File(image)!!
            loadThumbnail(index,file)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this activity's chooser result with RESULT_OK is handled; a cancelled pick is
        // ignored.
        if (imageRequestCode == requestCode && Activity.RESULT_OK == resultCode) {
            // 获取选择的图片的Uri
            data!!.data?.let { selectedImageUri ->
                try {
                    // Runs in the activity's lifecycle scope, so the work is tied to this screen's
                    // lifetime.
                    lifecycleScope.launch {
                        // 尝试压缩图片
                        val compressedUri = ImageCompressor.compressImage(selectedImageUri)

                        // With no compressed URI, the original is kept only if it resolves to a
                        // file of at most 1048576 bytes. For example, a 1.5 MB file is rejected
                        // with a toast, while a 900 KB file is added.
                        if(compressedUri==null){
                            // 压缩失败，判断原图大小是否超过1M
                            val originalFile = UriUtils.uri2File(selectedImageUri) ?: return@launch
                            if(originalFile.length() > 1048576) { // 1M 等于 1048576 字节
                                showToast("图片最大不能超过1M")
                                return@launch
                            }
                            selectedImages.add(selectedImageUri)
                            refreshImageViews()
                        }else{
                            // 压缩成功
                            selectedImages.add(compressedUri)
                            refreshImageViews()

                        }
                    }

                } catch (e: Exception) {

                }
            }
        }
    }




    /**
     * The view model is constructed directly, with no arguments.
     */
    override fun createViewModel(): FeedBackViewModel {
        return FeedBackViewModel()
    }

}
