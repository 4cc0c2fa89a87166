package com.asjk.common.basic

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.asjk.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar

/**
 * A screen showing the view binding [inflate] makes. onCreate sets the content, the status bar,
 * then calls [initView], [initData] and [initObserve].
 */
abstract class BaseBindingActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : BaseActivity() {

    lateinit var binding: VB
        private set

    private var fitStatusBar = true

    private var statusBarDarkFont = true

    /** Whether the content starts below the status bar; call before super.onCreate. */
    fun setFitStatusBar(fit: Boolean) {
        fitStatusBar = fit
    }

    open fun isStatusBarDarkFont(): Boolean = statusBarDarkFont

    open fun setStatusBarDarkFont(darkFont: Boolean) {
        statusBarDarkFont = darkFont
    }

    /** The status bar set-up; onCreate calls init() on it. */
    open fun createImmersionBar(): ImmersionBar = ImmersionBar.with(this)
        .transparentStatusBar()
        .statusBarDarkFont(isStatusBarDarkFont())
        .fitsSystemWindows(fitStatusBar)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        createImmersionBar().init()
        initView(savedInstanceState)
        initData()
        initObserve()
    }

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initData() {}

    open fun initObserve() {}
}
