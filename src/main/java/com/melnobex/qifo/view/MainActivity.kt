package com.melnobex.qifo.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.asjk.common.other.TabFragmentStateAdapter
import com.blankj.utilcode.util.AppUtils
import com.melnobex.qifo.BaseAppBVMActivity
import com.melnobex.qifo.databinding.ActivityMainBinding
import com.melnobex.qifo.exts.observeUserInfo
import com.melnobex.qifo.view.fragment.HomeFragment
import com.melnobex.qifo.view.fragment.LibraryFragment
import com.melnobex.qifo.viewmodel.MainViewModel
import dialogs.MessageDialog

/**
 * 主页面：首页 / 角色库两个标签页，设备登录，版本检查，会员入口倒计时。
 */
@Route(path = "/app/MainActivity")
class MainActivity : BaseAppBVMActivity<ActivityMainBinding, MainViewModel>(ActivityMainBinding::inflate) {

    override fun createViewModel(): MainViewModel = MainViewModel()

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = TabFragmentStateAdapter(this, arrayListOf<Fragment>(HomeFragment(), LibraryFragment()))
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTabs(position)
            }
        })
        binding.tvTabHome.setOnClickListener { binding.viewPager.setCurrentItem(0, false) }
        binding.tvTabLibrary.setOnClickListener { binding.viewPager.setCurrentItem(1, false) }
        updateTabs(0)

        // Only a tap on the close button is reported; an offer that runs out needs no report.
        binding.memberEntryView.setOnCountDownFinishListener { fromCountDown ->
            if (!fromCountDown) viewModel?.postEntryClose()
        }
    }

    override fun initData() {
        // The reports run activation, then the device login (or the user refresh), then the login report.
        viewModel?.checkHeader()
        viewModel?.getVersionIndex()
        // The entry needs a token, which a first start has only once the device login answers.
        observeUserInfo(this) { if (!it?.token.isNullOrEmpty()) viewModel?.getEntryPackage() }
    }

    override fun initObserve() {
        // Only a version above the installed one is announced, with the server's notes.
        viewModel?.versionData?.observe(this) {
            if (isNewer(it.version, AppUtils.getAppVersionName())) {
                MessageDialog(this).setTitleText("发现新版本").setContentText(it.content).show()
            }
        }
        viewModel?.entryPackageBean?.observe(this) { bean ->
            val seconds = bean?.over_time ?: 0L
            if (bean == null || seconds <= 0L) {
                binding.memberEntryView.close()
            } else {
                // The entry offers a VIP package, so it opens the member centre on its VIP tab.
                binding.memberEntryView.startCountDown(0, bean.phoneTime, seconds.toInt())
            }
        }
    }

    private fun updateTabs(position: Int) {
        binding.tvTabHome.isSelected = position == 0
        binding.tvTabLibrary.isSelected = position == 1
        binding.tvTabHome.alpha = if (position == 0) 1f else 0.5f
        binding.tvTabLibrary.alpha = if (position == 1) 1f else 0.5f
    }

    /** Compares dotted version names number by number ("1.10" is above "1.9"). */
    private fun isNewer(version: String?, installed: String): Boolean {
        val a = version?.split(".")?.map { it.toIntOrNull() ?: 0 } ?: return false
        val b = installed.split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val d = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
            if (d != 0) return d > 0
        }
        return false
    }

    companion object {
        fun start(ctx: Context) {
            val intent = Intent(ctx, MainActivity::class.java)
            if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }
    }
}
