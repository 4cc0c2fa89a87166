// Stand-in for the payment provider's SDK (the real app hands the order to a third-party
// payment app): no payment can be made here, so every request answers "not paid" and nothing is
// granted.
package com.billing

import com.blankj.utilcode.util.LogUtils

object BillingStub {
    /** Always false: the order stays unpaid. */
    fun pay(packageId: String?, flag: Boolean, payType: Any?): Boolean {
        LogUtils.d("BillingStub pay packageId=$packageId flag=$flag payType=$payType -> unpaid")
        return false
    }
}
