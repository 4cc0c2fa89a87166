/*
 * Shows one ranking period as a two-column staggered grid. initView builds the adapter and turns
 * off the inner refresh layout's own pull and load-more. initData asks the view model for the
 * period's ranking. The observer then hands each posted list to the adapter and ends the refresh
 * on both the inner and the outer layout.
 */
package com.melnobex.qifo.view.fragment

import android.os.Bundle
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.asjk.common.basic.BaseAppBVMFragment
import com.melnobex.qifo.databinding.FragmentScriptRankingBinding
import com.melnobex.qifo.view.MainActivity
import com.melnobex.qifo.view.adapter.HomeImgAdapter
import com.melnobex.qifo.viewmodel.ScriptRankingViewModel
import com.melnobex.qifo.widget.NestedRefreshLayout

/**
 * 角色库的排行榜页：按周期（day/week/month）加载排行；下拉刷新由外层 NestedRefreshLayout 负责。
 */
@Route(path = "/fragment/ScriptRankingFragment")
class ScriptRankingFragment :
    BaseAppBVMFragment<MainActivity, FragmentScriptRankingBinding, ScriptRankingViewModel>(FragmentScriptRankingBinding::inflate) {

    companion object {
        /**
         * The period is stored under the "period" key, which is the key the period getter reads
         * back.
         */
        fun create(period: String): ScriptRankingFragment = ScriptRankingFragment().apply {
            arguments = Bundle().apply { putString("period", period) }
        }
    }

    private var adapter: HomeImgAdapter? = null
    private var outerRefreshLayout: NestedRefreshLayout? = null

    /**
     * A fragment built without create has no such argument and falls back to "month".
     */
    private val period: String
        get() = arguments?.getString("period") ?: "month"

    override fun createViewModel(): ScriptRankingViewModel = ScriptRankingViewModel()

    /**
     * This must be set before a list arrives, or the outer spinner is not stopped for that list.
     * Null clears it.
     */
    fun setOuterRefreshLayout(refreshLayout: NestedRefreshLayout?) {
        outerRefreshLayout = refreshLayout
    }

    override fun initView() {
        // Without a context no adapter is made, and later lists posted to the observer are
        // dropped.
        val ctx = context ?: return
        adapter = HomeImgAdapter(ctx)
        binding?.refreshLayout?.setEnableRefresh(false)
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.recyclerView?.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding?.recyclerView?.adapter = adapter
    }

    override fun initData() {
        viewModel?.loadRanking(period)
    }

    override fun initObserver() {
        // The view model also posts a list on failure, so this runs and stops both spinners either
        // way.
        viewModel?.rankingList?.observe(this) { list ->
            adapter?.setData(list)
            binding?.refreshLayout?.finishRefresh()
            outerRefreshLayout?.finishRefresh()
        }
    }
}
