/*
 * Shows a two-column staggered grid fed by HomeViewModel. initData and pull-to-refresh request a
 * reload, load-more requests the next page, and one observer on getHomeScriptListSuccess applies
 * every result. The observer tells a reload from a later page by whether nowPage is 1, then
 * replaces or appends the adapter data. It ends both the refresh and load-more indicators each
 * time.
 */
package com.melnobex.qifo.view.fragment

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.asjk.common.basic.BaseAppBVMFragment
import com.melnobex.qifo.databinding.FragmentHomeBinding
import com.melnobex.qifo.view.MainActivity
import com.melnobex.qifo.view.adapter.HomeImgAdapter
import com.melnobex.qifo.viewmodel.HomeViewModel

/**
 * 首页：角色瀑布流，下拉刷新、上拉加载下一页。
 */
@Route(path = "/fragment/HomeFragment")
class HomeFragment : BaseAppBVMFragment<MainActivity, FragmentHomeBinding, HomeViewModel>(FragmentHomeBinding::inflate) {

    private var adapter: HomeImgAdapter? = null

    override fun createViewModel(): HomeViewModel = HomeViewModel()

    override fun initView() {
        // Without a context nothing is set up and the adapter stays null, so the later safe calls
        // on it are skipped.
        val ctx = context ?: return
        adapter = HomeImgAdapter(ctx)
        binding?.recyclerView?.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding?.recyclerView?.adapter = adapter
        binding?.refreshLayout?.setOnRefreshListener {
            viewModel?.loadHomeMaterialList(true)
        }
        binding?.refreshLayout?.setOnLoadMoreListener {
            viewModel?.loadHomeMaterialList(false)
        }
    }

    override fun initData() {
        viewModel?.loadHomeMaterialList(true)
    }

    override fun initObserver() {
        viewModel?.getHomeScriptListSuccess?.observe(this) { success ->
            val vm = viewModel ?: return@observe
            // A first-page result replaces the data; any later page is appended.
            val refresh = vm.nowPage == 1
            binding?.refreshLayout?.finishRefresh()
            binding?.refreshLayout?.finishLoadMore()
            if (!success) {
                // A failed load-more goes back one page so the next attempt asks for it again.
                if (!refresh) vm.nowPage--
                return@observe
            }
            // A null list is treated as empty, so a refresh then clears the grid and, for a
            // positive pageSize, reports no more data.
            val list = vm.scriptBeanList.value ?: mutableListOf()
            if (refresh) adapter?.setData(list) else adapter?.addData(list)
            // A page shorter than pageSize is taken as the last one. For example, 7 items with
            // pageSize 10 stop further load-more, while a full page of 10 keeps it enabled.
            val noMore = list.size < vm.pageSize
            adapter?.setLastPage(noMore)
            binding?.refreshLayout?.setNoMoreData(noMore)
        }
    }
}
