package com.asjk.common.net.interceptor

import android.os.Build

/** Where requests go and the client header they carry. */
object HttpConfig {
    /** Base URL of the server; every request is sent to its current value. */
    var baseUrl: String = System.getProperty("qifo.baseUrl") ?: "http://127.0.0.1:8080/"

    /** The client description sent with every request. */
    val header: String
        // Only printable ASCII is allowed in a header value.
        get() = "qifo/Android ${Build.VERSION.RELEASE} (${Build.MANUFACTURER} ${Build.MODEL})".filter { it in ' '..'~' }
}
