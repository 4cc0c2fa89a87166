package com.melnobex.qifo

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.asjk.base.BaseActivity
import com.asjk.common.basic.BaseViewModel
import com.asjk.common.basic.LoadingDialog
import com.asjk.common.basic.registerViewModel
import com.gyf.immersionbar.ImmersionBar

/**
 * A screen with a view binding and a view model. onCreate injects the router extras, sets the
 * content, creates the view model, sets the status bar, then calls the set-up hooks in this order:
 * onInit / initView / initData / listeners / observers / loads / [onAfterSetup]. Every hook is an
 * open no-op, so each screen overrides the ones it uses.
 */
abstract class BaseAppBVMActivity<VB : ViewBinding, VM : BaseViewModel>(private val inflate: (LayoutInflater) -> VB) :
    BaseActivity() {

    lateinit var binding: VB
        private set

    var viewModel: VM? = null

    private var statusBarDarkFont = true

    private val loadingDialog by lazy { LoadingDialog(this) }

    /** The view model of this screen (registered with the screen's ViewModelStore). */
    abstract fun createViewModel(): VM?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = registerViewModel(createViewModel(), this)
        viewModel?.loading?.observe(this) { loading ->
            if (loading == true) {
                showLoading(false, "")
            } else {
                dismissLoading()
                onDataLoaded()
            }
        }
        createImmersionBar().init()

        onInit(savedInstanceState)
        initView(savedInstanceState)
        initView()
        initData()
        initData(savedInstanceState)
        initListener()
        bindListeners()
        setupClickListeners(savedInstanceState)
        initObserve()
        initObserver()
        observeViewModel()
        loadData()
        loadPayWay()
        onAfterSetup()
    }

    override fun onDestroy() {
        dismissLoading()
        super.onDestroy()
    }

    //region status bar
    open fun isStatusBarDarkFont(): Boolean = statusBarDarkFont

    open fun setStatusBarDarkFont(darkFont: Boolean) {
        statusBarDarkFont = darkFont
    }

    /** The status bar set-up (content drawn behind a transparent bar); onCreate calls init() on it. */
    open fun createImmersionBar(): ImmersionBar = ImmersionBar.with(this)
        .transparentStatusBar()
        .statusBarDarkFont(isStatusBarDarkFont())
    //endregion

    //region set-up hooks, in call order
    open fun onInit(savedInstanceState: Bundle?) {}

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initView() {}

    open fun initData() {}

    open fun initData(savedInstanceState: Bundle?) {}

    open fun initListener() {}

    open fun bindListeners() {}

    open fun setupClickListeners(savedInstanceState: Bundle?) {}

    open fun initObserve() {}

    open fun initObserver() {}

    open fun observeViewModel() {}

    open fun loadData() {}

    open fun loadPayWay() {}

    open fun onAfterSetup() {}

    /** Called each time the view model's loading ends. */
    open fun onDataLoaded() {}
    //endregion

    /** Shows the loading dialog with [msg]; [cancelable] lets Back close it. */
    fun showLoading(cancelable: Boolean, msg: String) {
        loadingDialog.show(cancelable, msg)
    }

    fun dismissLoading() {
        loadingDialog.dismiss()
    }

    /** Makes the window a see-through, dimmed sheet over the previous screen (or a normal one again). */
    fun setDialogMode(enable: Boolean) {
        if (enable) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setDimAmount(0.5f)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) setTranslucent(enable)
    }
}
