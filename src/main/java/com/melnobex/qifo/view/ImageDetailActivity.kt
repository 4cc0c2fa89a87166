/*
 * Shows one image from a Uri or a string passed as route extras, and closes when that image is
 * tapped.
 */
package com.melnobex.qifo.view

import click.clickNoRepeat
import com.blankj.utilcode.util.LogUtils

import android.net.Uri
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.asjk.common.basic.BaseViewModel
import com.bumptech.glide.Glide
import com.melnobex.qifo.BaseAppBVMActivity
import com.melnobex.qifo.databinding.ActivityImageDetailBinding
import com.melnobex.qifo.exts.loadImage

@Route(path = "/app/ImageDetailActivity")
class ImageDetailActivity :
    BaseAppBVMActivity<ActivityImageDetailBinding, BaseViewModel>(
        ActivityImageDetailBinding::inflate
    ) {

    @JvmField
    @Autowired(name = "imgString")
    var imgString: String? = null// 要展示的图片

    @JvmField
    @Autowired(name = "uri")
    var uri: Uri? = null// 要展示的图片uri

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        LogUtils.e("tag---------$imgString")
        LogUtils.e("tag---------$uri")
        (uri ?: imgString)?.let {
            // The Uri takes precedence over imgString. If both are null, nothing is loaded and the
            // view stays empty.
            Glide.with(binding.ivImg10).loadImage(this, it).into(binding.ivImg10)
        }
        // A tap on the image is the only way to close besides back.
        binding.ivImg10.clickNoRepeat { finish() }
    }

    /**
     * Plain view model; this screen does no view-model work.
     */
    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }
}
