/*
 * Shows one home tab's script list in a two-column staggered grid, loading pages through
 * LibraryViewModel and reacting to its getHomeScriptListSuccess result. The tab comes in through
 * create's Bundle, is read in onCreate, and is handed to the view model in initView and
 * reloadWithTab before loading. Page 1 replaces the adapter data and later pages append to it. On
 * both paths an odd total keeps its last item in items, so the grid only receives even counts, and
 * that held item goes ahead of the next result.
 */
package com.melnobex.qifo.view.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.asjk.base.RecyclerViewHelper
import com.asjk.common.basic.BaseAppBVMFragment
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.melnobex.qifo.databinding.FragmentHomeImgBinding
import com.melnobex.qifo.model.HomeTab
import com.melnobex.qifo.model.ScriptBean
import com.melnobex.qifo.view.MainActivity
import com.melnobex.qifo.view.adapter.HomeImgAdapter
import com.melnobex.qifo.viewmodel.LibraryViewModel
import guard.ActivityGuard

// 首页图片列表分tab页
@Route(path = "/fragment/HomeImageFragment")
@Suppress("all")
class HomeImageFragment : BaseAppBVMFragment<MainActivity, FragmentHomeImgBinding, LibraryViewModel>(FragmentHomeImgBinding::inflate) {

    companion object {
        // 工厂方法：传入参数
        fun create(homeTab: HomeTab): HomeImageFragment {
            val fragment = HomeImageFragment()
            val args = Bundle()
            // The key must match the one read back in onCreate.
            args.putParcelable("homeTab", homeTab)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Null whenever binding is null, such as before the view exists or after it is destroyed.
     */
    val recyclerView: RecyclerView? get() = binding?.recyclerView
    /**
     * Stays null unless the fragment was built through create.
     */
    var homeTab: HomeTab? = null
    private var adapter: HomeImgAdapter? = null
    var myLayoutManager: StaggeredGridLayoutManager? = null
    private var viewPagerProvider: ViewPagerProvider? = null // 外观接口：获取ViewPager2

    // 刷新控件
    var outerRefreshLayout: SmartRefreshLayout? = null

    /**
     * Holds at most one ScriptBean, the odd item held back from the last result.
     */
    private val items = arrayListOf<ScriptBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取参数，在 onCreate 中
        homeTab = arguments?.getParcelable("homeTab")
    }

    override fun createViewModel(): LibraryViewModel {
        return LibraryViewModel()
    }

    override fun initData() {
        // True asks the view model for the first page, which the observer handles on the replace
        // path.
        viewModel?.loadHomeScriptList(true)
    }

    override fun initObserver() {
        viewModel?.getHomeScriptListSuccess?.observe(this) {
            if (it) {
                // Page 1 replaces the list. Any other page appends to it.
                if (viewModel?.nowPage == 1) {
                    if (viewModel?.needScrollToTop() == true) binding?.recyclerView?.post {
                        binding?.recyclerView?.scrollToPosition(0)
                    }
                    binding?.refreshLayout?.finishRefresh()
                    outerRefreshLayout?.finishRefresh()
                    // 合并上次留下的单个条目，列表只显示偶数条，多出的最后一条留到下次
                    val incomingList = viewModel?.scriptBeanList?.value ?: listOf()
                    // Example: items holds A from earlier and 4 beans arrive, so combined has 5
                    // entries. The grid gets the first 4 and the fifth is held in items.
                    val combinedList = items + incomingList
                    items.clear()
                    val (used, oddTail) = splitOddTail(combinedList)
                    oddTail?.let { items.add(it) }
                    adapter?.setData(used.toMutableList())
                    // 首次加载判空视图，首次加载没数据显示视图，有数据显示数据
                    val data = adapter?.data
                    ActivityGuard.run(this@HomeImageFragment) {
                        if (data.isNullOrEmpty()) {
                            binding?.recyclerView?.visibility = View.INVISIBLE
                            binding?.nestedScrollView?.visibility = View.VISIBLE
                        } else {
                            binding?.recyclerView?.visibility = View.VISIBLE
                            binding?.nestedScrollView?.visibility = View.INVISIBLE
                        }
                        //无数据时，禁止上拉加载
                        if (!data.isNullOrEmpty()) {
                            // When there is data, hasMore is true and load-more stays on. An empty
                            // first page marks no more data.
                            setNoMoreData(true)
                        } else {
                            setNoMoreData(false)
                        }
                    }
                } else {
                    binding?.refreshLayout?.finishLoadMore()
                    adapter?.let { adapter ->
                        viewModel?.scriptBeanList?.value?.let { data ->
                            if (data.isEmpty()) {
                                // An empty later page ends paging, both in the adapter and in the
                                // refresh layout.
                                adapter.setLastPage(true)
                                setNoMoreData(false)
                            } else {
                                adapter.setLastPage(false)
                                setNoMoreData(true)
                                // The item held back earlier goes ahead of this page, and an odd
                                // total holds its last item back again, as on page 1.
                                val (finalData, oddTail) = splitOddTail(items + data)
                                items.clear()
                                oddTail?.let { items.add(it) }
                                // Can be empty when items was empty and the page had one bean,
                                // since that bean is held back instead.
                                if (finalData.isNotEmpty()) {
                                    adapter.addData(finalData.toMutableList())
                                }
                            }
                        }
                    }
                }
            } else {
                // 判空视图：没数据显示空视图，有数据显示数据
                val data = adapter?.data
                // On failure the adapter data is unchanged. Only the visibility is set, from what
                // is already shown, and every indicator is closed.
                ActivityGuard.run(this@HomeImageFragment) {
                    if (data.isNullOrEmpty()) {
                        binding?.recyclerView?.visibility = View.INVISIBLE
                        binding?.nestedScrollView?.visibility = View.VISIBLE
                    } else {
                        binding?.recyclerView?.visibility = View.VISIBLE
                        binding?.nestedScrollView?.visibility = View.INVISIBLE
                    }
                }
                binding?.refreshLayout?.finishLoadMore()
                binding?.refreshLayout?.finishRefresh()
                outerRefreshLayout?.finishRefresh()
            }
        }
    }

    override fun initView() {
        // 将参数传递给 ViewModel 或直接使用变量
        viewModel?.homeTab = homeTab

        binding?.refreshLayout?.let {
            // Pull-to-refresh is turned off here, so the refresh listener below only fires if
            // refresh is enabled again.
            it.setEnableRefresh(false)
            it.setRefreshFooter(ClassicsFooter(it.context))
        }
        binding?.refreshLayout?.setOnRefreshListener {
            viewModel?.loadHomeScriptList(true)
        }
        binding?.refreshLayout?.setOnLoadMoreListener {
            viewModel?.loadHomeScriptList(false)
        }
        //设置瀑布流样式
        activity?.let {
            adapter = HomeImgAdapter(it)
            binding?.recyclerView?.let { recyclerView ->
                RecyclerViewHelper.getInstance().initStaggeredGrid(
                    recyclerView,
                    adapter,
                    2,
                    StaggeredGridLayoutManager.VERTICAL
                )
            }
            // Caches the manager that initStaggeredGrid installed, but only if it is a
            // StaggeredGridLayoutManager.
            if (myLayoutManager == null) {
                if (binding?.recyclerView?.layoutManager is StaggeredGridLayoutManager) {
                    myLayoutManager =
                        binding?.recyclerView?.layoutManager as StaggeredGridLayoutManager
                }
            }
        }
        // Posted so it runs after layout. If setViewPagerProvider has not been called by then,
        // nothing is bound.
        binding?.directionLayout?.post {
            viewPagerProvider?.viewPager?.let { viewPager ->
                binding?.directionLayout?.bindParentViewPager(viewPager)
            }
        }
    }

    private fun splitOddTail(list: List<ScriptBean>): Pair<List<ScriptBean>, ScriptBean?> {
        // Example: 7 beans give the first 6 plus the 7th, and 6 beans give all 6 plus null. An
        // empty list counts as even.
        return if (list.size % 2 == 1) list.take(list.size - 1) to list.last()
        else list to null
    }

    fun reloadWithTab() {
        // The tab is set before loading so that page 1 is requested for the current tab.
        viewModel?.homeTab = homeTab
        viewModel?.loadHomeScriptList(true)
    }

    var hasMoreDataFlag = true

    /**
     * Passing true keeps load-more enabled, because the refresh layout takes the inverse flag.
     */
    fun setNoMoreData(hasMore: Boolean) {
        hasMoreDataFlag = hasMore
        binding?.refreshLayout?.setNoMoreData(!hasMore)
    }

    fun setViewPagerProvider(provider: ViewPagerProvider) {
        viewPagerProvider = provider
    }
}
