package com.asjk.base

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

/** Base of every screen: an AppCompatActivity with a callback form of startActivityForResult. */
open class BaseActivity : AppCompatActivity() {

    interface ResultCallback {
        fun onResult(resultCode: Int, data: Intent?)
    }

    private var pendingResultCallback: ResultCallback? = null

    // Registered while the activity is being constructed, as the Activity Result API requires.
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val callback = pendingResultCallback
        pendingResultCallback = null
        callback?.onResult(result.resultCode, result.data)
    }

    /** Starts [intent] and hands its result to [callback]. */
    fun startActivityForResultCompat(intent: Intent, callback: ResultCallback) {
        pendingResultCallback = callback
        resultLauncher.launch(intent)
    }
}
