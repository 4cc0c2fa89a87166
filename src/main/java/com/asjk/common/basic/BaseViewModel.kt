package com.asjk.common.basic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.asjk.common.net.ApiException
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base of the app's view models: runs requests in [viewModelScope] and reports errors.
 * [loading] is true while a request that asked for the loading dialog runs (the screen shows it).
 */
open class BaseViewModel : ViewModel() {

    val loading = MutableLiveData<Boolean>()

    private var loadingCount = 0

    /**
     * Runs [block] on the main thread (Retrofit's suspend calls are main-safe). A failure is
     * handed to [onError] wrapped in an Exception whose `cause` is the thrown error (an
     * [ApiException] for an error reply); with [isShowError] its message is toasted.
     * [isShowLoading], [isLoading] and [isShowDialog] each show the loading dialog meanwhile.
     */
    fun launchRequest(
        block: suspend CoroutineScope.() -> Unit,
        onError: ((Throwable) -> Unit)? = null,
        isShowLoading: Boolean = false,
        isLoading: Boolean = false,
        isShowError: Boolean = false,
        isShowDialog: Boolean = false
    ): Job {
        val showLoading = isShowLoading || isLoading || isShowDialog
        return viewModelScope.launch {
            if (showLoading) changeLoading(1)
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                LogUtils.e("request failed", t)
                if (isShowError) ToastUtils.showShort(errorMessage(t))
                // A failing error handler must not take the app down with it.
                runCatching { onError?.invoke(Exception(t.message, t)) }
                    .onFailure { LogUtils.e("onError failed", it) }
            } finally {
                if (showLoading) changeLoading(-1)
            }
        }
    }

    /** [launchRequest] with the error toasted unless [showError] is false. */
    fun execute(
        block: suspend CoroutineScope.() -> Unit,
        onError: (Throwable) -> Unit = {},
        isLoading: Boolean = false,
        showError: Boolean = true
    ): Job = launchRequest(block, onError, isLoading = isLoading, isShowError = showError)

    /** [execute] without the loading dialog. */
    fun launch(block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit = {}): Job =
        execute(block, onError)

    private fun changeLoading(delta: Int) {
        loadingCount = (loadingCount + delta).coerceAtLeast(0)
        loading.value = loadingCount > 0
    }

    private fun errorMessage(t: Throwable): String =
        if (t is ApiException && !t.message.isNullOrEmpty()) t.message!! else "网络异常，请稍后重试"
}
