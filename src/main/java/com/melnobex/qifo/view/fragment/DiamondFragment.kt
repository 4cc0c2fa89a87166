/*
 * Hosts the diamond purchase screen inside MemberCenterActivity. It shows a two-column package
 * grid, a payment method list, balance texts, and buttons for details, tips and paying. The
 * fragment loads nothing itself. The host pushes data in through setCoinList, setPayWayList and
 * setDiamondTotal and sets the two click callbacks. The pay button reads both adapters' current
 * selections and hands the package id and pay type back to the activity.
 */
package com.melnobex.qifo.view.fragment

import click.clickNoRepeat

import toast.showToast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.asjk.common.basic.BaseAppBindingFragment
import com.melnobex.qifo.databinding.FragmentDiamondBinding
import com.melnobex.qifo.model.DiamondTotal
import com.melnobex.qifo.model.MemberPackageBean
import com.melnobex.qifo.model.PayTypeBean
import com.melnobex.qifo.view.MemberCenterActivity
import com.melnobex.qifo.view.adapter.MemberCoinAdapter
import com.melnobex.qifo.view.adapter.PayTypeAdapter

class DiamondFragment : BaseAppBindingFragment<MemberCenterActivity, FragmentDiamondBinding>(
    FragmentDiamondBinding::inflate
) {

    // 会员套餐（钻石）
    val coinAdapter by lazy { MemberCoinAdapter(requireContext()) }

    // 支付方式
    private val payTypeAdapter by lazy { PayTypeAdapter(requireContext()) }

    /**
     * Null under any other host activity, in which case a pay click is dropped.
     */
    private val memberActivity: MemberCenterActivity?
        get() = activity as? MemberCenterActivity

    override fun onLazyLoad() {}

    override fun observeData() {}

    override fun initView() {
        val viewBinding = binding ?: return

        // 会员套餐列表
        viewBinding.coinRecycler.apply {
            layoutManager = GridLayoutManager(requireActivity(), 2)
            adapter = coinAdapter
        }

        // 钻石明细入口
        viewBinding.diamondDetailButton.setOnClickListener { onDiamondDetailClick?.invoke() }

        // 说明提示
        viewBinding.coinTipButton.setOnClickListener { onCoinTipClick?.invoke() }

        // 支付方式列表
        viewBinding.payTypeRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = payTypeAdapter
        }

        // 支付
        viewBinding.payButton.clickNoRepeat {
            // With no payment method checked the click does nothing and shows no message, while a
            // missing package shows a toast.
            val payType = payTypeAdapter.checkedItem ?: return@clickNoRepeat
            val packageId = coinAdapter.selectedItem?.id
            if (packageId == null) {
                showToast("请选择钻石套餐")
                return@clickNoRepeat
            }
            memberActivity?.onPayPackageSelected(packageId, payType)
        }
    }

    /**
     * Set by the host and cleared in onDestroyView so the fragment stops holding the host's
     * lambdas once its view is gone.
     */
    var onDiamondDetailClick: (() -> Unit)? = null
    var onCoinTipClick: (() -> Unit)? = null

    override fun onDestroyView() {
        onDiamondDetailClick = null
        onCoinTipClick = null
        super.onDestroyView()
    }

    /** 对外：会员套餐列表 */
    fun setCoinList(list: List<MemberPackageBean>?) {
        // The list is copied with toList, so later changes to the caller's list do not reach the
        // adapter; a null list passes null.
        coinAdapter.setData(list?.toList() as? MutableList<MemberPackageBean>)
    }

    /** 对外：钻石余额 */
    fun setDiamondTotal(total: DiamondTotal?) {
        // With no view, nothing is updated; a null total or null fields clear the texts to empty.
        val vb = binding ?: return
        vb.totalCoinText.text = total?.total_coin ?: ""
        vb.limitTimeCoinText.text = total?.limit_time_coin ?: ""
    }

    /** 对外：支付方式列表 */
    fun setPayWayList(list: List<PayTypeBean>?) {
        payTypeAdapter.setData(list?.toList())
    }

}
