package com.asjk.common.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

/**
 * A fragment page of an [A] screen showing the binding [inflate] makes. [binding] lives from
 * onCreateView to onDestroyView. Once the view exists: [initView], then [observeData];
 * [onLazyLoad] runs the first time the page is shown (resumed) with its view.
 */
abstract class BaseAppBindingFragment<A : FragmentActivity, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    var binding: VB? = null
        private set

    private var lazyLoaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val vb = inflate(inflater, container, false)
        binding = vb
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        if (!lazyLoaded && binding != null) {
            lazyLoaded = true
            onLazyLoad()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        lazyLoaded = false
    }

    open fun initView() {}

    open fun observeData() {}

    open fun onLazyLoad() {}
}
