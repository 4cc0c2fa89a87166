/*
 * Adds a view model and a loading dialog to the binding fragment. The view model is registered in
 * onCreate, and onViewCreated ties its loading LiveData to a lazily made dialog. Only after that
 * do the page's set-up hooks and first requests run.
 */
package com.asjk.common.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

/**
 * A [BaseAppBindingFragment] with a view model, created in onCreate. Once the view exists:
 * [initView], [observeData], [setupListeners], [initObserver], [observeViewModel], then the
 * requests [initData] and [loadData]; [onLazyLoad] the first time the page is shown.
 */
abstract class BaseAppBVMFragment<A : FragmentActivity, VB : ViewBinding, VM : BaseViewModel>(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseAppBindingFragment<A, VB>(inflate) {

    /**
     * Null before onCreate.
     */
    var viewModel: VM? = null
        private set

    private var loadingDialog: LoadingDialog? = null

    abstract fun createViewModel(): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // createViewModel runs on every onCreate. If the fragment's store already holds a view
        // model of that class, the provider returns the stored one and the new instance is
        // dropped.
        viewModel = registerViewModel(createViewModel(), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view's lifecycle. true shows a non-cancelable dialog with no message,
        // and false or null dismisses it.
        viewModel?.loading?.observe(viewLifecycleOwner) { loading ->
            val dialog = loadingDialog ?: LoadingDialog(requireActivity()).also { loadingDialog = it }
            if (loading == true) dialog.show(false, "") else dialog.dismiss()
        }
        setupListeners()
        initObserver()
        observeViewModel()
        initData()
        loadData()
    }

    /**
     * Dismissed and cleared, so the next view builds a new dialog.
     */
    override fun onDestroyView() {
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroyView()
    }

    open fun setupListeners() {}

    open fun initObserver() {}

    open fun observeViewModel() {}

    open fun initData() {}

    open fun loadData() {}
}
