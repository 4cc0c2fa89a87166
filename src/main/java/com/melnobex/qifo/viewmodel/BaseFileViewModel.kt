package com.melnobex.qifo.viewmodel

import com.asjk.common.basic.BaseViewModel

/** Base of the chat view models; requests go through [launchRequest] (declared in [BaseViewModel]). */
open class BaseFileViewModel : BaseViewModel()
