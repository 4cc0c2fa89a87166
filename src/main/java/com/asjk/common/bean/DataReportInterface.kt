package com.asjk.common.bean

import com.blankj.utilcode.util.LogUtils
import com.orhanobut.hawk.Hawk

private const val KEY_ACTIVATION_DONE = "data_report_activation_done"

/**
 * Device reports: [checkHeader] starts the flow; activation is reported once per install
 * ([postActivationRequest] → [postActivation] → [postActivationRequestSuccess]), after which the
 * device logs in (with a token: the user is refreshed) and the login is reported
 * ([postLoginReportRequest] → [postLoginReport] → [postLoginReportRequestSuccess]). Without a
 * token the implementer's [deviceLogin] reports the login once it has answered, so the report
 * carries the new token. The implementer makes the requests.
 */
interface DataReportInterface {

    fun checkNet(): Boolean

    fun getOaid(): String

    fun getHeader(): String

    fun getToken(): String?

    /** Sends the activation report; calls [postActivationRequestSuccess] when it went through. */
    fun postActivation()

    fun deviceLogin()

    /** Sends the login report; calls [postLoginReportRequestSuccess] when it went through. */
    fun postLoginReport()

    /** Starts the reports once the request header is in place. */
    fun checkHeader() {
        if (getHeader().isEmpty()) {
            LogUtils.d("tag---------header missing, reports skipped")
            return
        }
        postActivationRequest()
    }

    /** Reports activation unless it is already done, then goes on with the login. */
    fun postActivationRequest() {
        if (!checkNet()) {
            postActivationRequestFail()
            return
        }
        if (DataReportInterface.postActivationRequestSuccess) {
            postActivationRequestSuccess()
        } else {
            postActivation()
        }
    }

    fun postActivationRequestSuccess() {
        DataReportInterface.postActivationRequestSuccess = true
        val hasToken = !getToken().isNullOrEmpty()
        deviceLogin()
        if (hasToken) postLoginReportRequest()
    }

    fun postActivationRequestFail() {
        LogUtils.d("tag---------activation not reported")
    }

    fun postLoginReportRequest() {
        if (!checkNet()) return
        postLoginReport()
    }

    fun postLoginReportRequestSuccess() {
        LogUtils.d("tag---------login reported")
    }

    companion object {
        /** Whether activation has been reported on this install (kept in Hawk). */
        var postActivationRequestSuccess: Boolean
            get() = Hawk.isBuilt() && Hawk.get(KEY_ACTIVATION_DONE, false)
            set(value) {
                if (Hawk.isBuilt()) Hawk.put(KEY_ACTIVATION_DONE, value)
            }
    }
}
