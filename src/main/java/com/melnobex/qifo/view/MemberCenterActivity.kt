/*
 * Runs a two-tab member center where tab 0 holds a VipFragment and tab 1 a DiamondFragment, both
 * living in one container and toggled by hide/show instead of being replaced. initView sets up the
 * back-press exit offer, the tabs, the fragments (created fresh, or looked up by tag after
 * recreation) and debug controls. observeViewModel then forwards each MemberCenterViewModel
 * LiveData into whichever fragments are present. A purchase goes through onPayPackageSelected, and
 * the reply code of the unpaid-order check decides between a tip, a direct jump to pay, or a
 * confirm dialog.
 */
package com.melnobex.qifo.view

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnobex.qifo.BaseAppBVMActivity
import com.melnobex.qifo.R
import com.melnobex.qifo.databinding.ActivityMemberCenterBinding
import com.melnobex.qifo.exts.observeUserInfo
import com.melnobex.qifo.model.PayTypeBean
import com.melnobex.qifo.utils.ARouterUtils
import com.melnobex.qifo.view.dialog.MemberCenterExitDialog
import com.melnobex.qifo.view.fragment.DiamondFragment
import com.melnobex.qifo.view.fragment.VipFragment
import com.melnobex.qifo.viewmodel.MemberCenterViewModel
import dialogs.ConfirmDialog
import dialogs.TipDialog
import dialogs.TipDialogCallback
import debug.DebugConfig
import com.blankj.utilcode.util.ToastUtils
import exitdialog.ExitDialogListener
import click.clickNoRepeat
import com.jeremyliao.liveeventbus.LiveEventBus
import eventkeys.LiveEventKeys
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/app/MemberCenterActivity")
class MemberCenterActivity :
    BaseAppBVMActivity<ActivityMemberCenterBinding, MemberCenterViewModel>(ActivityMemberCenterBinding::inflate) {
    override fun createViewModel(): MemberCenterViewModel {
        return MemberCenterViewModel()
    }

    /**
     * Filled by ARouter from the "showIndex" extra. On first creation 0 shows the VIP tab and any
     * other value shows the diamond tab; after that switchTab keeps it equal to the visible tab.
     */
    @Autowired(name = "showIndex")
    @JvmField
    var tabIndex = 0

    private var vipFragment: VipFragment? = null
    private var diamondFragment: DiamondFragment? = null

    /**
     * Stores the value the base class sets, so isStatusBarDarkFont returns the last value passed
     * to setStatusBarDarkFont.
     */
    private var statusBarDarkFont = true

    override fun onDestroy() {
        // References are cleared before super.onDestroy so the activity stops holding the fragment
        // objects.
        vipFragment = null
        diamondFragment = null
        super.onDestroy()
    }

    override fun isStatusBarDarkFont(): Boolean = statusBarDarkFont

    override fun setStatusBarDarkFont(darkFont: Boolean) {
        statusBarDarkFont = darkFont
    }

    override fun initView(savedInstanceState: Bundle?) {
        val binding = this.binding
        // In debug builds back always closes the page. Otherwise, with no showPopPackageBean it
        // closes; with one it shows the exit dialog instead, using the current pay ways and phone
        // request time.
        onBackPressedDispatcher.addCallback(this) {
            if (DebugConfig.isDebug) {
                finish()
                return@addCallback
            }
            val vipBean = viewModel?.showPopPackageBean
            if (vipBean == null) {
                finish()
            } else {
                MemberCenterExitDialog.Builder(this@MemberCenterActivity).setData(
                    vipBean,
                    viewModel?.payWayList?.value,
                    viewModel?.phoneRequestTime?.value
                ).setCallback(object : ExitDialogListener {
                    // Choosing a pay type in the exit dialog starts payment for that package
                    // instead of closing, and a null choice does nothing.
                    override fun onPaySelected(payTypeBean: PayTypeBean?) {
                        payTypeBean?.let {
                            onPayPackageSelected(vipBean.id, it)
                        }
                    }

                    override fun cancel() {
                        finish()
                    }
                }).show()
            }
        }
        // Tab positions matter: 0 is VIP and 1 is diamond, matching the indexes checked in
        // switchTab and updateBackground.
        binding.tabLayout.setTabs(listOf("开通VIP", "钻石充值"))
        binding.tabLayout.setOnTabSelectedListener { position, _ ->
            switchTab(position)
        }

        // 重建时以恢复出的可见 Fragment 为准，而非启动时的 showIndex
        if (savedInstanceState != null) tabIndex = if (supportFragmentManager.findFragmentByTag("diamond")?.isHidden == false) 1 else 0
        // If select fires the listener, switchTab returns at once because tabIndex already equals
        // the position, so nothing touches fragments before they exist.
        binding.tabLayout.select(tabIndex)
        // 重建时 Fragment 已由 FragmentManager 恢复，按 tag 取回，避免重复添加
        if (savedInstanceState == null) {
            // Both fragments are added with diamond hidden in a synchronous commitNow, so the
            // fields are set and the following non-null assertions hold within this branch.
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, VipFragment().also { vipFragment = it }, "vip")
                .add(
                    R.id.fragment_container,
                    DiamondFragment().also { diamondFragment = it },
                    "diamond"
                )
                .hide(diamondFragment!!)
                .commitNow()

            // A second transaction shows the starting tab. For example, tabIndex 1 hides VIP and
            // shows diamond, leaving exactly one visible.
            if (tabIndex == 0) {
                supportFragmentManager.beginTransaction()
                    .show(vipFragment!!)
                    .commitNow()
            } else {
                supportFragmentManager.beginTransaction()
                    .hide(vipFragment!!)
                    .show(diamondFragment!!)
                    .commitNow()
            }
            // Callbacks are set in both branches because fragments restored by the FragmentManager
            // are new instances without the activity's lambdas.
            bindFragmentCallbacks()
        } else {
            // 恢复
            vipFragment = supportFragmentManager.findFragmentByTag("vip") as? VipFragment
            // The safe casts leave a field null if no fragment with that tag was restored; every
            // later use goes through ?. and is skipped.
            diamondFragment = supportFragmentManager.findFragmentByTag("diamond") as? DiamondFragment
            bindFragmentCallbacks()
        }
        // Background follows tabIndex, which on recreation was derived from the restored diamond
        // fragment's visibility.
        updateBackground(tabIndex)
        if (DebugConfig.isDebug) {
            // 测试功能：单击切换测试场景。
            binding.testScenarioView.clickNoRepeat {
                val scene = viewModel?.nextMockScenario()
                ToastUtils.showShort("测试：已切换场景 - ${scene ?: ""}")
            }
            // 测试功能：把当前激活的倒计时项压成 10s。
            binding.testCountdownView.clickNoRepeat {
                if (viewModel?.extendOverTimeIfActive() == true) {
                    ToastUtils.showShort("测试：已压成 10s 倒计时")
                } else {
                    ToastUtils.showShort("测试：当前场景无倒计时项，请先切到含倒计时场景(如4种全有)")
                }
            }
        } else {
            // Outside debug builds the whole panel is hidden, so the two test click handlers above
            // are never attached.
            binding.debugPanel.visibility = View.GONE
        }
    }

    fun bindFragmentCallbacks() {
        // When a countdown ends on either tab, the member packages are reloaded so expired offers
        // get refreshed.
        vipFragment?.setOnCountDownFinish {
            viewModel?.loadMemberPackages()
        }
        diamondFragment?.run {
            // Inside run, the activity's viewModel needs the qualified this, because the scope's
            // receiver is the fragment.
            coinAdapter.setOnCountDownFinish {
                this@MemberCenterActivity.viewModel?.loadMemberPackages()
            }
            onDiamondDetailClick = {
                ARouterUtils.jumpToNeedLogin("/app/DiamondDetailActivity")
            }
            onCoinTipClick = {
                TipDialog(this@MemberCenterActivity)
                    .setTitle("限时钻石规则说明")
                    .setMessage("充值的钻石永久有效，非充值的钻石有效期为3个月，使用钻石时会优先消耗非充值钻石。")
                    .show()
            }
        }

    }

    override fun loadPayWay() {
        viewModel?.getPayWay()
    }

    override fun observeViewModel() {
        // On each user-info emission, the diamond total and packages are fetched again.
        observeUserInfo(this) { _ ->
            viewModel?.getTotalDiamond()
            viewModel?.loadMemberPackages()
        }

        viewModel?.vipPowerList?.observe(this) { list ->
            lifecycleScope.launch {
                // The power list reaches the fragment 300 ms late. This launch is tied to
                // lifecycleScope, so it is cancelled if the activity is destroyed first.
                delay(300)
                vipFragment?.setPowerList(list)
            }
        }
        viewModel?.packageList?.observe(this) {
            vipFragment?.setPackageList(it)
        }

        viewModel?.phoneRequestTime?.observe(this) { phoneRequestTime ->
            vipFragment?.setPhoneRequestTime(phoneRequestTime)
            diamondFragment?.coinAdapter?.setPhoneRequestTime(phoneRequestTime)
        }

        viewModel?.diamondTotalBean?.observe(this) {
            diamondFragment?.setDiamondTotal(it)
        }

        viewModel?.coinPackageList?.observe(this) { list ->
            val newList = list?.toMutableList() ?: mutableListOf()
            viewModel?.middleBannerBean?.let { middleBanner ->
                // 如果 newList 里尚未包含 middleBannerBean（按 id 防止重复），则追加到尾部，否则不加入。
                if (newList.none { it.id == middleBanner.id }) {
                    newList.add(middleBanner)
                }
            }
            diamondFragment?.setCoinList(newList)
        }

        viewModel?.payWayList?.observe(this) { list ->
            val newList = list?.toMutableList()
            vipFragment?.setPayWayList(newList)
            diamondFragment?.setPayWayList(newList)
        }

        viewModel?.unPayInfo?.observe(this) {
            // Code "40022" only informs the user, and "0" jumps straight to payment. Any other
            // code asks for confirmation before paying with the stored package and pay type.
            when (it.code) {
                "40022" -> {
                    TipDialog(this)
                        .setTitle("温馨提示")
                        .setMessage(it.msg).show()
                }

                "0" -> {
                    ARouterUtils.jumpToPay(
                        viewModel?.payPackageId,
                        false,
                        viewModel?.payTypeBean
                    )
                }

                else -> {
                    ConfirmDialog(this)
                        .setTitle("温馨提示")
                        .setMessage(it.msg)
                        .setCallback(object : TipDialogCallback {
                            override fun onConfirm() {
                                ARouterUtils.jumpToPay(
                                    viewModel?.payPackageId,
                                    false,
                                    viewModel?.payTypeBean
                                )
                            }

                            // Cancelling does nothing, so the user stays on this page with no
                            // payment started.
                            override fun onClickCancel() {

                            }

                        }).show()
                }
            }
        }

        LiveEventBus.get(LiveEventKeys.pay_wechat_tip, String::class.java)
            .observe(this) { content ->
                TipDialog(this)
                    .setTitle("温馨提示")
                    .setMessage(content)
                    .show()
            }
    }

    /**
     * The id and pay type must be stored before getUnPayInfo2, because the unPayInfo observer
     * reads them back from the view model to open the pay page.
     */
    fun onPayPackageSelected(
        payPackageId: String?,
        payTypeBean: PayTypeBean
    ) {
        viewModel?.payPackageId = payPackageId
        viewModel?.payTypeBean = payTypeBean
        viewModel?.getUnPayInfo2()
    }

    private fun switchTab(index: Int) {
        // Reselecting the current tab is ignored, so no empty transaction or background reload
        // happens.
        if (tabIndex == index) return
        tabIndex = index

        // 2. 获取 FragmentManager 的事务
        val transaction = supportFragmentManager.beginTransaction()

        // 3. 进行隐藏和显示的操作
        vipFragment?.let { transaction.hide(it) }
        diamondFragment?.let { transaction.hide(it) }

        when (index) {
            0 -> {
                vipFragment?.let { transaction.show(it) }
            }

            1 -> {
                diamondFragment?.let { transaction.show(it) }
            }
        }
        // Commits synchronously and tolerates the state already being saved, so a late tab tap
        // cannot throw.
        transaction.commitNowAllowingStateLoss()
        updateBackground(index)
    }

    fun updateBackground(index: Int) {
        // Any index other than 0 gets the diamond gradient.
        binding.rootLayout.background = ContextCompat.getDrawable(
            this@MemberCenterActivity,
            if (index == 0) R.drawable.bg_vip_page_gradient else R.drawable.bg_diamond_page_gradient
        )
    }

    companion object
}
