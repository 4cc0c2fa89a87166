package toast

import com.blankj.utilcode.util.ToastUtils

/** Short toast through blankj ToastUtils (application context, any thread). */
fun showToast(msg: String?) {
    ToastUtils.showShort(msg)
}

/** Shows this text as a short toast. */
fun String.toast() {
    ToastUtils.showShort(this)
}
