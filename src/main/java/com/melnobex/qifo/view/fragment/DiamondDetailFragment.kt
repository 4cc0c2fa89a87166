/*
 * Shows a paged list of material entries for one file type. The first page loads lazily the first
 * time the fragment is shown, and later pages load through the refresh layout's load-more footer.
 * initView reads the type and wires the footer and adapter. onLazyLoad goes through loadIfNeeded
 * to ask the view model for the first page. Each emission of loadToken runs renderData, which
 * reads the view model's page number, list and success flag, then replaces or appends items and
 * switches between list and empty view. The loading and loadSucceeded flags are shared by these
 * paths.
 */
package com.melnobex.qifo.view.fragment

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.asjk.common.basic.BaseAppBVMFragment
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.melnobex.qifo.databinding.FragmentDiamondDetailBinding
import com.melnobex.qifo.view.MainActivity
import com.melnobex.qifo.view.adapter.DiamondDetailAdapter
import com.melnobex.qifo.viewmodel.DiamondViewModel

@Route(path = "/fragment/DiamondDetailFragment")
class DiamondDetailFragment : BaseAppBVMFragment<MainActivity, FragmentDiamondDetailBinding, DiamondViewModel>(
    FragmentDiamondDetailBinding::inflate
) {

    companion object {
        /**
         * The type travels in the "fileType" argument, which initView reads back; a fragment
         * created without it uses "image".
         */
        fun newInstance(fileType: String): DiamondDetailFragment {
            val fragment = DiamondDetailFragment()
            val args = Bundle()
            args.putString("fileType", fileType)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * True from startLoad until renderData handles a result, so a second first-page request is not
     * sent while one is pending.
     */
    private var loading = false
    /**
     * Set only after a successful first page, so a failed first page is requested again on the
     * next lazy load.
     */
    private var loadSucceeded = false
    private var fileType: String = "all"
    private var adapter: DiamondDetailAdapter? = null
    var hasMoreDataFlag = true

    override fun createViewModel(): DiamondViewModel {
        return DiamondViewModel()
    }

    override fun onLazyLoad() {
        loadIfNeeded()
    }

    override fun observeData() {
        viewModel?.loadToken?.observe(this) {
            renderData()
        }
    }

    override fun initView() {
        fileType = arguments?.getString("fileType") ?: "image"

        binding?.refreshLayout?.let { refreshLayout ->
            refreshLayout.setEnableRefresh(false)
            val footer = ClassicsFooter(refreshLayout.context)
            footer.layoutParams = SmartRefreshLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                SizeUtils.dp2px(66f)
            )
            refreshLayout.setRefreshFooter(footer)
            // 加载更多时以当前已有条数作为偏移
            refreshLayout.setOnLoadMoreListener { layout ->
                viewModel?.loadMaterialList(false, fileType, adapter?.getCount() ?: 0)
            }
        }

        activity?.let { ctx ->
            adapter = DiamondDetailAdapter(ctx)
            binding?.recyclerView?.let { recycler ->
                recycler.layoutManager = LinearLayoutManager(ctx)
                recycler.adapter = adapter
            }
        }
    }

    private fun loadIfNeeded() {
        if (loadSucceeded || loading) return
        startLoad()
    }

    private fun startLoad() {
        loading = true
        LogUtils.d("tag ----------DiamondTab  load start fileType=$fileType")
        viewModel?.loadMaterialList(true, fileType)
    }

    private fun renderData() {
        val vm = viewModel ?: return
        // A result for page 1 replaces the adapter's data; any other page is treated as a
        // load-more result and appended.
        val isRefresh = vm.nowPage == 1
        // A null list from the view model is handled as an empty one.
        val list = vm.materialList.value ?: arrayListOf()
        val success = vm.lastLoadSuccess

        LogUtils.d("tag ----------DiamondTab render fileType=$fileType size=${list.size} success=$success isRefresh=$isRefresh")

        if (isRefresh) {
            adapter?.setData(list)
            if (!success) {
                // After a failed first page the empty view appears only if the adapter holds
                // nothing once setData has run.
                if (adapter?.getCount() == 0) showEmpty() else showList()
            } else {
                if (list.isEmpty()) showEmpty() else showList()
            }
            loading = false
            if (success) {
                loadSucceeded = true
            }
        } else {
            if (success && list.isNotEmpty()) {
                adapter?.addData(list)
            }
            // Paging stops on failure or on a short page: with a pageSize of 20, a page of 12
            // items gives noMore true, while a full 20 keeps load-more active.
            val noMore = !success || list.size < vm.pageSize
            adapter?.setLastPage(noMore)
            setNoMoreData(noMore)
            loading = false
        }

        // Both finish calls run every time because renderData does not track whether a refresh or
        // a load-more started the request.
        binding?.refreshLayout?.finishRefresh()
        binding?.refreshLayout?.finishLoadMore()
    }

    private fun showEmpty() {
        // INVISIBLE rather than GONE keeps the list's layout space while the empty view shows.
        binding?.recyclerView?.visibility = View.INVISIBLE
        binding?.emptyView?.visibility = View.VISIBLE
    }

    private fun showList() {
        binding?.recyclerView?.visibility = View.VISIBLE
        binding?.emptyView?.visibility = View.INVISIBLE
    }

    /**
     * Stores the flag and passes it to the refresh layout, where true puts the footer into its
     * no-more-data state.
     */
    fun setNoMoreData(hasMoreDataFlag: Boolean) {
        this.hasMoreDataFlag = hasMoreDataFlag
        binding?.refreshLayout?.setNoMoreData(hasMoreDataFlag)
    }
}
