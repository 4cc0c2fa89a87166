/*
 * An activity that does nothing but put one DiamondDetailFragment, built with "all", into
 * fragment_container when it is first created; its layout comes from ActivityDiamondDetailBinding.
 */
package com.melnobex.qifo.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.asjk.common.basic.BaseViewModel
import com.melnobex.qifo.BaseAppBVMActivity
import com.melnobex.qifo.R
import com.melnobex.qifo.databinding.ActivityDiamondDetailBinding
import com.melnobex.qifo.view.fragment.DiamondDetailFragment

/**
 * 钻石明细页：承载 DiamondDetailFragment（全部记录）。
 */
@Route(path = "/app/DiamondDetailActivity")
class DiamondDetailActivity :
    BaseAppBVMActivity<ActivityDiamondDetailBinding, BaseViewModel>(ActivityDiamondDetailBinding::inflate) {

    override fun createViewModel(): BaseViewModel = BaseViewModel()

    override fun initView(savedInstanceState: Bundle?) {
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // commitNow runs the transaction at once instead of queueing it, so the fragment is
            // already attached when initView returns.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, DiamondDetailFragment.newInstance("all"))
                .commitNow()
        }
    }
}
