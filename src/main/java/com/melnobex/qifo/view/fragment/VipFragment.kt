/*
 * Lays out the member center's VIP tab as three lists: a vertical power table, a horizontal
 * package row and a vertical list of pay types. The fragment loads nothing itself (onLazyLoad and
 * observeData are empty). The host activity fills the lists through the set* methods. The pay
 * button takes the selected package and the checked pay type and passes the package id and that
 * pay type to MemberCenterActivity.onPayPackageSelected. Each package row binds a
 * CountDownTimeView3 from phoneRequestTime and over_time, with the callback stored by
 * setOnCountDownFinish.
 */
package com.melnobex.qifo.view.fragment

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.asjk.common.basic.BaseAppBindingFragment
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.melnobex.qifo.R
import com.melnobex.qifo.databinding.FragmentVipBinding
import com.melnobex.qifo.model.PayTypeBean
import com.melnobex.qifo.model.VipPackageBean
import com.melnobex.qifo.model.VipPowerBean
import com.melnobex.qifo.view.MemberCenterActivity
import com.melnobex.qifo.view.adapter.PayTypeAdapter
import com.melnobex.qifo.widget.CountDownTimeView3

/**
 * 会员中心的 VIP 页：权益对比表、VIP 套餐（限时套餐带倒计时）、支付方式、去支付。
 */
@Route(path = "/fragment/VipFragment")
class VipFragment : BaseAppBindingFragment<MemberCenterActivity, FragmentVipBinding>(FragmentVipBinding::inflate) {

    private val powerAdapter by lazy { PowerAdapter() }
    /**
     * These adapters are created on first use with requireContext, so the set* methods throw if
     * called while the fragment is detached.
     */
    private val packageAdapter by lazy { PackageAdapter(requireContext()) }
    private val payTypeAdapter by lazy { PayTypeAdapter(requireContext()) }

    /**
     * This is read when each package row binds, so rows bound before setOnCountDownFinish hold no
     * callback until they are rebound.
     */
    private var onCountDownFinish: (() -> Unit)? = null

    override fun onLazyLoad() {}

    override fun observeData() {}

    override fun initView() {
        // With no binding, nothing is wired, including the pay button.
        val vb = binding ?: return
        vb.rcvPower.layoutManager = LinearLayoutManager(requireContext())
        vb.rcvPower.adapter = powerAdapter
        vb.rcvPackage.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        vb.rcvPackage.adapter = packageAdapter
        vb.rcvPay.layoutManager = LinearLayoutManager(requireContext())
        vb.rcvPay.adapter = payTypeAdapter
        vb.tvPay.setOnClickListener {
            val vip = packageAdapter.selected
            if (vip == null) {
                ToastUtils.showShort("请选择会员套餐")
                return@setOnClickListener
            }
            // With no checked pay type the click does nothing and shows no message.
            val payType = payTypeAdapter.checkedItem ?: return@setOnClickListener
            (activity as? MemberCenterActivity)?.onPayPackageSelected(vip.id, payType)
        }
    }

    fun setOnCountDownFinish(action: () -> Unit) {
        onCountDownFinish = action
    }

    fun setPowerList(list: List<VipPowerBean>) {
        powerAdapter.setData(list)
    }

    fun setPackageList(list: List<VipPackageBean>) {
        packageAdapter.setData(list)
    }

    fun setPhoneRequestTime(time: Long) {
        // The adapter rebinds every row, so each countdown is recomputed from the new fetch time.
        packageAdapter.setPhoneRequestTime(time)
    }

    fun setPayWayList(list: MutableList<PayTypeBean>?) {
        payTypeAdapter.setData(list)
    }

    /** 权益对比：1 显示 ✓，0 显示 —，其他数值原样显示 */
    private class PowerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = mutableListOf<VipPowerBean>()

        /**
         * The list is replaced as a whole, and every row redraws.
         */
        fun setData(list: List<VipPowerBean>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_member_power, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val v = holder.itemView
            // A missing title shows as blank.
            v.findViewById<TextView>(R.id.tv_title).text = item.title ?: ""
            v.findViewById<TextView>(R.id.tv_lv0).text = mark(item.lv0)
            v.findViewById<TextView>(R.id.tv_lv1).text = mark(item.lv1)
            v.findViewById<TextView>(R.id.tv_lv2).text = mark(item.lv2)
        }

        /**
         * null is treated like 0.
         */
        private fun mark(value: Int?): String = when (value) {
            null, 0 -> "—"
            1 -> "✓"
            else -> value.toString()
        }
    }

    /** VIP 套餐：点击选中；限时套餐倒计时到 0 时回调页面重新加载 */
    private inner class PackageAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = mutableListOf<VipPackageBean>()
        /**
         * The first package starts preselected. The index survives setData unless it falls outside
         * the new list: index 3 with a new list of 2 resets to 0.
         */
        private var selectedIndex = 0
        /**
         * This stays the adapter's creation time until setPhoneRequestTime supplies the real fetch
         * time.
         */
        private var phoneRequestTime = System.currentTimeMillis()

        /**
         * The getter returns null when the list is empty, which the pay button reports as no
         * package chosen.
         */
        val selected: VipPackageBean?
            get() = items.getOrNull(selectedIndex)

        fun setData(list: List<VipPackageBean>) {
            items.clear()
            items.addAll(list)
            if (selectedIndex >= items.size) selectedIndex = 0
            notifyDataSetChanged()
        }

        fun setPhoneRequestTime(time: Long) {
            phoneRequestTime = time
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_member_coin, parent, false)
                    // A fixed width, so several packages show side by side in the horizontal list.
                    .apply { layoutParams.width = SizeUtils.dp2px(100f) }
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val v = holder.itemView
            v.findViewById<TextView>(R.id.tv_coin).text = item.name ?: ""
            // ty_text2 is preferred; ty_text is used only when it is null.
            v.findViewById<TextView>(R.id.tv_name).text = item.ty_text2 ?: item.ty_text ?: ""
            v.findViewById<TextView>(R.id.tv_price).text =
                if (item.price_text1 != null) "¥${item.price_text1}${item.price_text2 ?: ""}" else item.price?.let { "¥$it" } ?: ""
            val selected = position == selectedIndex
            v.isSelected = selected
            v.setBackgroundColor(if (selected) Color.parseColor("#FFFFF3D6") else Color.parseColor("#FFF5F5F5"))
            // bindPackage stops whatever countdown the recycled view was running before it binds
            // this item.
            v.findViewById<CountDownTimeView3>(R.id.count_down_view).bindPackage(phoneRequestTime, item.over_time, onCountDownFinish)
            v.setOnClickListener {
                val old = selectedIndex
                // The position is read at click time because rows may have moved since binding.
                // NO_POSITION means a layout is pending, and clicking the current row changes
                // nothing.
                val now = holder.bindingAdapterPosition
                if (now == RecyclerView.NO_POSITION || now == old) return@setOnClickListener
                selectedIndex = now
                // Only the old and the new row redraw, to swap their backgrounds.
                notifyItemChanged(old)
                notifyItemChanged(now)
            }
        }
    }
}
