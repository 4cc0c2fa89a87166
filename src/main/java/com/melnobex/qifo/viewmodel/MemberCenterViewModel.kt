/*
 * Loads and holds the membership-center data for the screen: VIP packages, perk rows, diamond
 * (coin) packages, an optional middle banner, pay methods, the diamond total and any unpaid order,
 * all published through LiveData. loadMemberPackages either filters an embedded JSON sample by the
 * shared mockScenario (debug only) or fetches the same shape from NetApi. extendOverTimeIfActive
 * reads the lists already posted, rewrites every positive over_time countdown to 10 seconds
 * through updateOverTime, and reposts them. middleBannerBean is a plain field, so it is set during
 * loading and read directly rather than observed.
 */
package com.melnobex.qifo.viewmodel

import androidx.lifecycle.MutableLiveData
import com.asjk.base.BaseApplication
import com.asjk.common.basic.BaseViewModel
import com.asjk.common.net.RetrofitClient
import com.asjk.common.net.data.checkData
import com.google.gson.Gson
import com.melnobex.qifo.model.DiamondTotal
import com.melnobex.qifo.model.MemberPackageBean
import com.melnobex.qifo.model.OrdersInfoBean
import com.melnobex.qifo.model.PayTypeBean
import com.melnobex.qifo.model.VipPackageAllBean
import com.melnobex.qifo.model.VipPackageBean
import com.melnobex.qifo.model.VipPowerBean
import com.melnobex.qifo.net.NetApi
import com.melnobex.qifo.net.PayService
import debug.DebugConfig
import account.AccountStore

class MemberCenterViewModel : BaseViewModel() {

    var packageList: MutableLiveData<List<VipPackageBean>> = MutableLiveData()
    var vipPowerList: MutableLiveData<List<VipPowerBean>> = MutableLiveData()

    var coinPackageList: MutableLiveData<List<MemberPackageBean>> = MutableLiveData()

    /**
     * Set to the current wall-clock millis whenever package lists are posted: by the mock load, by
     * a network load with data, and by extendOverTimeIfActive.
     */
    var phoneRequestTime = MutableLiveData<Long>()

    // 模拟数据 JSON
    private val vipPackageJson = """
{
  "tips": [
    {"title": "高级模式无限畅聊", "lv2": 1, "lv1": 0, "lv0": 0},
    {"title": "角色记忆增强", "lv2": 1, "lv1": 0, "lv0": 0},
    {"title": "创建角色数量", "lv2": 1000, "lv1": 1000, "lv0": 50},
    {"title": "高峰期不限速", "lv2": 1, "lv1": 1, "lv0": 0},
    {"title": "角色回复速度提升", "lv2": 1, "lv1": 0, "lv0": 0},
    {"title": "更多回复灵感", "lv2": 1, "lv1": 1, "lv0": 0},
    {"title": "更多改写次数", "lv2": 1, "lv1": 1, "lv0": 0},
    {"title": "优先通过审核", "lv2": 1, "lv1": 1, "lv0": 0},
    {"title": "有限体验新功能", "lv2": 1, "lv1": 1, "lv0": 0}
  ],
  "package": [
    {
      "id": 1, "type": 1, "name": "体验会员", "price": "10", "day": 3, "coin": 100,
      "image_url": "", "show_button": "10/3天", "version": 1, "desc": "",
      "ty_text": "新人专享", "ty_text2": "3日畅聊体验卡",
      "price_text1": "10", "price_text2": "/3天", "pop_type": 2,
      "coin_tip": {"normal": "立即获得%s钻石", "hight": "100"},
      "model_tip": {"normal": "免费使用%s", "hight": "体验模式无限畅聊"}
    },
    {
      "id": 4, "type": 2, "name": "100年会员", "price": "500", "day": 36500, "coin": 600000,
      "image_url": "", "show_button": "0.4/月", "version": 1, "desc": "",
      "price_text1": "0.4", "price_text2": "/月", "pop_type": 3, "century_vip": 1,
      "coin_tip": {"normal": "立即获得%s钻石", "hight": "600000"},
      "model_tip": {"normal": "免费使用%s", "hight": "沉浸模式无限畅聊"},
      "over_time": 1603
    },
    {
      "id": 2, "type": 2, "name": "半年会员", "price": "210", "day": 183, "coin": 3500,
      "image_url": "", "show_button": "35/月", "version": 1, "desc": "",
      "price_text1": "35", "price_text2": "/月", "pop_type": 1,
      "coin_tip": {"normal": "立即获得%s钻石", "hight": "3500"},
      "model_tip": {"normal": "免费使用%s", "hight": "沉浸模式无限畅聊"}
    },
    {
      "id": 3, "type": 2, "name": "月会员", "price": "55", "day": 31, "coin": 500,
      "image_url": "", "show_button": "55/月", "version": 1, "desc": "",
      "price_text1": "55", "price_text2": "/月",
      "coin_tip": {"normal": "立即获得%s钻石", "hight": "500"},
      "model_tip": {"normal": "免费使用%s", "hight": "沉浸模式无限畅聊"}
    }
  ],
  "coin": [
    {
      "id": 101, "type": 3, "name": "560", "price": "28", "day": 0, "coin": 560,
      "image_url": "", "show_button": "28", "version": 1, "desc": "首充再送560",
      "desc1": "", "sc_desc": "+560", "over_time": null,
      "show": [], "is_continuous": "0"
    },
    {
      "id": 102, "type": 3, "name": "2178", "price": "98", "day": 0, "coin": 2178,
      "image_url": "", "show_button": "98", "version": 1, "desc": "首充再送2178",
      "desc1": "9折", "sc_desc": "+2178", "over_time": null,
      "show": [], "is_continuous": "0"
    },
    {
      "id": 103, "type": 3, "name": "9999", "price": "298", "day": 0, "coin": 9999,
      "image_url": "", "show_button": "298", "version": 1, "desc": "首充再送9999",
      "desc1": "6折", "sc_desc": "+9999", "over_time": null,
      "show": [], "is_continuous": "0"
    }
  ],
  "middle_banner": {
    "id": 104, "type": 3, "name": "100000", "price": "498", "day": 0, "coin": 100000,
    "image_url": "", "show_button": "498", "version": 1, "desc": "首充再送100000",
    "desc1": "1折", "sc_desc": "+100000", "over_time": 1603,
    "show": [], "is_continuous": "0"
  }
}
"""

    companion object {
        /**
         * Indices match mockScenario values in loadMemberPackages: 0–2 narrow the VIP list, 3
         * keeps everything, 4 also sets the middle banner, and 5 empties the coin list. Living in
         * the companion, the scenario is shared by every instance of this class.
         */
        val MOCK_SCENARIO_NAMES = arrayOf("季度会员", "季度+月度", "季度+月度+体验", "4种全有", "4种全有+钻石10w", "4种全有-无钻石")
        var mockScenario = 0
    }

    var middleBannerBean: MemberPackageBean? = null
    /**
     * Mutates the given beans in place and posts nothing. Only a countdown already above zero is
     * replaced; a null or zero over_time is left as is. For example, the sample's 1603 becomes the
     * passed value, while a coin entry with null stays null.
     */
    fun updateOverTime(
        vipList: List<VipPackageBean>?,
        coinList: List<MemberPackageBean>?,
        overTimeSeconds: Long
    ) {
        middleBannerBean?.let {
            if ((it.over_time ?: 0L) > 0L) {
                it.over_time = overTimeSeconds
            }
        }
        coinList?.forEach {
            if ((it.over_time ?: 0L) > 0L) {
                it.over_time = overTimeSeconds
            }
        }
        vipList?.forEach {
            if ((it.over_time ?: 0L) > 0L) {
                it.over_time = overTimeSeconds
            }
        }
    }

    /** 调试模式：按场景过滤本地模拟数据；否则请求接口 */
    fun loadMemberPackages(isTest: Boolean?=false) {
        // The mock branch needs both isTest == true and a debug build; otherwise the network is
        // used even when isTest is true.
        if (isTest==true &&DebugConfig.isDebug) {
            phoneRequestTime.postValue(System.currentTimeMillis())
            val bean = parseVipPackageJson()
            vipPowerList.postValue(bean.tips)

            val vipList = bean.packageList ?: emptyList()
            // filter keeps JSON order. The sample's VIP ids run 1, 4, 2, 3, so scenario 2 yields
            // ids 1, 2, 3 and scenario 1 yields 2, 3.
            var filteredVip = when (mockScenario) {
                0 -> vipList.filter { it.id == "2" }
                1 -> vipList.filter { it.id in listOf("2", "3") }
                2 -> vipList.filter { it.id in listOf("2", "3", "1") }
                else -> vipList
            }
            filteredVip = filteredVip.toList()

            // The last scenario, 4种全有-无钻石, shows no diamond packages.
            val coinList = if (mockScenario == 5) emptyList() else (bean.coin ?: emptyList()).toList()

            // The sample banner carries over_time 1603, so scenario 4 alone gives
            // extendOverTimeIfActive a banner countdown.
            middleBannerBean =  if (mockScenario==4) bean.middle_banner else null
            packageList.postValue(filteredVip)
            coinPackageList.postValue(coinList)
            // Only the mock branch fills payWayList here, with two fixed entries; the network path
            // leaves it to getPayWay.
            val list = listOf<PayTypeBean>(
                PayTypeBean("微信支付", "微信支付", "（秒到账）", 1, "wechat","wechat",true)
                ,   PayTypeBean("支付宝", "支付宝", "（秒到账）", 2, "alipay","alipay",false)
            )
            payWayList.postValue(list)
        }else{
            launch({
                val response = NetApi.getVipPackages().checkData()
                // With null data nothing is posted, not even phoneRequestTime, so observers keep
                // the previous lists.
                response.data?.let {
                    phoneRequestTime.postValue(System.currentTimeMillis())
                    vipPowerList.postValue(it.tips)
                    val vipList = (it.packageList ?: emptyList()).toList()
                    val coinList = (it.coin ?: emptyList()).toList()
                    // Unlike the mock branch, the banner is always replaced by the response value,
                    // which may be null.
                    middleBannerBean = it.middle_banner
                    packageList.postValue(vipList)
                    coinPackageList.postValue(coinList)
                }
            }, { })
        }

    }

    /** 列表为空时重新加载并返回 false；存在倒计时则将其设为 10 秒并刷新列表，返回 true；否则返回 false。 */
    fun extendOverTimeIfActive(): Boolean {
        // toList copies only the list, so updateOverTime below changes the same bean objects the
        // LiveData already holds.
        val vipList = packageList.value?.toList()
        val coinList = coinPackageList.value?.toList()
        if (vipList.isNullOrEmpty() && coinList.isNullOrEmpty()) {
            // Triggers a reload and reports false; the new data arrives asynchronously through the
            // LiveData.
            loadMemberPackages(true)
            return false
        }
        // True if any VIP package, coin package or the banner has a countdown above zero.
        val hasValidOverTime = vipList?.any { (it.over_time ?: 0L) > 0L } == true ||
                coinList?.any { (it.over_time ?: 0L) > 0L } == true||(middleBannerBean?.over_time?:0L)>0
        if (!hasValidOverTime) {
            return false
        }

        // The banner is updated too, but since it is not LiveData only the two lists are reposted
        // to notify observers.
        updateOverTime(vipList, coinList, 10L)
        phoneRequestTime.postValue(System.currentTimeMillis())
        if (vipList != null) packageList.postValue(vipList)
        if (coinList != null) coinPackageList.postValue(coinList)
        return true
    }

    /**
     * Builds a new Gson on each call and parses the embedded sample into a fresh bean tree, so
     * mock reloads never share objects with earlier ones.
     */
    fun parseVipPackageJson(): VipPackageAllBean {
        val gson = Gson()
        return gson.fromJson(vipPackageJson, VipPackageAllBean::class.java)
    }

    /** 循环切换场景并重新加载 packages、权益与 coin 列表，返回当前场景名称 */
    fun nextMockScenario(): String {
        // Wraps around: from 5, (5 + 1) % 6 = 0, returning the first name.
        mockScenario = (mockScenario + 1) % MOCK_SCENARIO_NAMES.size
        loadMemberPackages(true)
        return MOCK_SCENARIO_NAMES[mockScenario]
    }

    var payPackageId: String? = null
    var payTypeBean: PayTypeBean? = null
    var payWayList = MutableLiveData<List<PayTypeBean>>()
    /**
     * Skipped without a token, in which case payWayList keeps its earlier value.
     */
    fun getPayWay() {
        if (!AccountStore.token.isNullOrEmpty()) {
            launch({
                val proxy =  RetrofitClient.getInstance(BaseApplication.instance.context)
                    .getDefault(PayService::class.java)

                val res = proxy.getPayWays().checkData()
                res.data?.let { payWayList.postValue(it) }
            })
        }
    }

    /** 按 pop_type 1/2/3 过滤，取最大优先级的一个（3>2>1） */
    val showPopPackageBean: VipPackageBean? get() {
        return  packageList.value
            ?.filter { it.pop_type in 1..3 }?.toList()?.maxByOrNull { it.pop_type ?: 0 }

    }
    var diamondTotalBean = MutableLiveData<DiamondTotal>()


    fun getTotalDiamond(){
        launch({
            val res = NetApi.getDiamondTotal().checkData()
            // res.data is posted even when null, unlike the other loaders here.
            diamondTotalBean.postValue(res.data)
        })
    }

    var unPayInfo=MutableLiveData<OrdersInfoBean>()
    /**
     * Runs only with a non-empty token and posts only non-null order data.
     */
    fun getUnPayInfo2() {
        if (!AccountStore.token.isNullOrEmpty()) {
            launch({
                val res = NetApi.getUnPayOrder().checkData()
                res.data?.let { unPayInfo.postValue(it) }
            })
        }
    }
}
