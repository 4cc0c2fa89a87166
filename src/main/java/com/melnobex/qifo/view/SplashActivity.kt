/*
 * Shows the splash for 300 ms, then opens MainActivity and finishes. If privacy consent is already
 * recorded, it navigates at once. Otherwise it first initializes Hawk storage, the SDKs and the
 * application. The wait runs on IO and the UI work hops back to Main.
 */
package com.melnobex.qifo.view

import helper.PrivacyManager

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Route
import com.asjk.base.AppContext
import com.asjk.common.basic.BaseBindingActivity
import com.asjk.common.net.interceptor.X1
import com.orhanobut.hawk.Hawk
import com.melnobex.qifo.AppApplication
import com.melnobex.qifo.databinding.ActivitySplashBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/app/SplashActivity")
class SplashActivity : BaseBindingActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {

    override fun initData() {
    }

    /**
     * The work is tied to lifecycleScope, so if the activity is destroyed during the delay, the
     * coroutine is cancelled and no navigation happens.
     */
    override fun initObserve() {
        // 使用协程处理延时操作
        lifecycleScope.launch(Dispatchers.IO) {
            // 300毫秒的延时
            delay(300L)

            // 判断协议是否同意
            if (PrivacyManager.isAgreed()) {
                // 在主线程中更新UI
                lifecycleScope.launch(Dispatchers.Main) {
                    //直接启动mainActivity
                    startMainActivity()
                    // Finishing drops the splash from the back stack, so Back from MainActivity
                    // does not return here.
                    finish()
                }
            } else {
                lifecycleScope.launch(Dispatchers.Main) {
                    // 协议未同意，执行初始化相关操作并启动MainActivity
                    Hawk.init(AppContext.context).build()
                    PrivacyManager.initSdks()
                    AppApplication.application.initAll()
                    startMainActivity()
                    finish()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        X1.i(this)
    }

    private fun startMainActivity() {
        MainActivity.start(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setFitStatusBar(false)
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        super.onCreate(savedInstanceState)
    }
}
