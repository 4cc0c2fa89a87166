package com.melnobex.qifo.viewmodel

import com.asjk.common.basic.BaseViewModel

/** Base of view models that request through [launchRequest] (declared in [BaseViewModel]). */
open class BaseEventUpViewModel : BaseViewModel()
