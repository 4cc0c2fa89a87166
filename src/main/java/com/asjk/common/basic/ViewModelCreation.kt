package com.asjk.common.basic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Registers [created] in this owner's ViewModelStore (so it is cleared with the owner), or, when
 * null, the BaseViewModel type argument of [host]'s generic superclass made by its no-arg
 * constructor.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VM : ViewModel> ViewModelStoreOwner.registerViewModel(created: VM?, host: Any): VM? {
    if (created != null) {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = created as T
        }
        return ViewModelProvider(this, factory)[created.javaClass]
    }
    var type: Type? = host.javaClass.genericSuperclass
    while (type != null) {
        if (type is ParameterizedType) {
            val vmClass = type.actualTypeArguments.firstOrNull {
                it is Class<*> && BaseViewModel::class.java.isAssignableFrom(it)
            } as Class<out ViewModel>?
            if (vmClass != null) return ViewModelProvider(this)[vmClass] as VM
            type = (type.rawType as Class<*>).genericSuperclass
        } else {
            type = (type as? Class<*>)?.genericSuperclass
        }
    }
    return null
}
