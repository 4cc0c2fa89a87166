/*
 * Shows a library screen with two modes: a tabbed pager with one image page per category from the
 * view model, and a ranking child fragment created only when first shown. Observers on the
 * category list, the ranking flag and the banner flag decide which mode is visible and when the
 * empty view appears. Whichever mode is on screen hands its RecyclerView to the shared outer
 * refresh layout through setChildRecyclerView. Page fragments are built only on the first hot-tag
 * display, and the adapter and list binding are posted to the next frame. Pull-to-refresh reloads
 * the role config plus either the ranking or the current tab page and the categories.
 */
package com.melnobex.qifo.view.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.asjk.common.basic.BaseAppBVMFragment
import com.asjk.common.other.TabFragmentStateAdapter
import com.asjk.common.other.TabFragmentStateAdapter2
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.melnobex.qifo.databinding.FragmentLibraryBinding
import com.melnobex.qifo.model.HomeTab
import com.melnobex.qifo.utils.ARouterUtils
import com.melnobex.qifo.utils.TabRoleLayoutUtil
import com.melnobex.qifo.view.MainActivity
import com.melnobex.qifo.viewmodel.LibraryViewModel
import click.clickNoRepeat
import com.blankj.utilcode.util.LogUtils

@Route(path = "/fragment/LibraryFragment")
class LibraryFragment :
    BaseAppBVMFragment<MainActivity, FragmentLibraryBinding, LibraryViewModel>(FragmentLibraryBinding::inflate),
    ViewPagerProvider {

    override fun createViewModel(): LibraryViewModel = LibraryViewModel()

    private var tabAdapter: TabFragmentStateAdapter2? = null
    /**
     * Index into pageFragments, set by the page callback and the tab layout callback;
     * onDestroyView does not reset it, so a rebuilt pager reopens at the same index if it still
     * exists.
     */
    private var currentPage = 0
    /**
     * True while the ranking container is shown; observers then skip rebuilding the hot-tag view.
     */
    private var rankingMode = false
    private var rankingStateReceived = false // 是否已收到排行榜按钮的显示状态
    private var tabsInitialized = false  // 顶部切换按钮是否已初始化
    private var rankingFragment: ScriptRankingFragment? = null
    /**
     * Last category list applied; new emissions are compared with it so identical lists are
     * ignored.
     */
    private var categoryGroups: List<HomeTab> = emptyList()
    private val tabNames = arrayListOf<String>()
    /**
     * Holds the pages in the same order as tabNames, one per category.
     */
    private val pageFragments = arrayListOf<Fragment>()


    override fun loadData() {
        getHomeIndexCategory()
        viewModel?.getRoleConfig()
    }

    override fun observeViewModel() {
        viewModel?.categoryGroups?.observe(viewLifecycleOwner) {
            // The spinner is stopped before the duplicate check, so a refresh that returns an
            // identical list still ends.
            binding?.refreshLayout?.finishRefresh()
            if (isSameList(categoryGroups, it)) return@observe
            categoryGroups = it
            // The list is stored even in ranking mode, so switching back to tab 0 uses the newest
            // data.
            if (rankingMode) return@observe
            if (categoryGroups.isNotEmpty()) {
                showHotTagView()
            } else if (rankingStateReceived) {
                updateEmptyState()
            }
        }
        viewModel?.showRanking?.observe(this) { showRanking ->
            rankingStateReceived = true
            if (showRanking) {
                binding?.pillTabSwitch?.visibility = View.VISIBLE
                // The flag stops tabs and the listener from being set again on every true
                // emission; resetting it when hidden means a reshown switch is set up again at
                // index 0.
                if (!tabsInitialized) {
                    binding?.pillTabSwitch?.setTabs(listOf("热门标签", "排行榜"), 0)
                    binding?.pillTabSwitch?.setOnTabSelectedListener { index, _ ->
                        when (index) {
                            0 -> showHotTagView()
                            1 -> showRankingView()
                        }
                    }
                    tabsInitialized = true
                }
            } else {
                binding?.pillTabSwitch?.visibility = View.GONE
                tabsInitialized = false
            }
            // Runs after the visibility change because updateEmptyState reads the pill switch's
            // visibility.
            updateEmptyState()
        }
        viewModel?.showBanner?.observe(this) {
            binding?.ivBanner?.visibility = if (it) View.VISIBLE else View.GONE
            updateEmptyState()
        }
        binding?.ivSearch?.clickNoRepeat {
            ARouterUtils.navigate("/app/ScriptSearchActivity")
        }
    }

    /**
     * 有标签数据时重建标签页并绑定当前页 RecyclerView
     */
    fun refreshTabContent() {
        if (categoryGroups.isNotEmpty()) {
            buildTabFragments()
            binding?.llEmpty?.visibility = View.INVISIBLE
            // 延迟到下一帧绑定当前页 RecyclerView
            binding?.viewPager?.post { initHotTagView() }
        }
    }

    private fun initHotTagView() {
        // getOrNull gives null when currentPage lies past a shorter rebuilt list, which clears the
        // refresh layout's child list.
        val currentFragment = pageFragments.getOrNull(currentPage)
        val rv = (currentFragment as? HomeImageFragment)?.recyclerView
        rv?.tag = "热门标签-初始化-position$currentPage"
        binding?.refreshLayout?.setChildRecyclerView(rv)
    }
    /**
     * 更新空状态
     */
    fun updateEmptyState() {
        // Until the ranking flag arrives, the pill switch's visibility says nothing about whether
        // rankings exist.
        if (!rankingStateReceived) return
        val bannerEmpty = binding?.ivBanner?.visibility != View.VISIBLE
        val tagEmpty = categoryGroups.isEmpty()
        val rankEmpty = binding?.pillTabSwitch?.visibility != View.VISIBLE
        // Example: banner GONE, no categories and pill GONE shows the empty view. With categories
        // present outside ranking mode the tags are reshown; in any other case, such as a visible
        // banner and no categories, the layout is left as it is.
        if (bannerEmpty && tagEmpty && rankEmpty) {
            binding?.llEmpty?.visibility = View.VISIBLE
            binding?.tabLayout?.visibility = View.GONE
            binding?.viewPager?.visibility = View.GONE
        } else if (!tagEmpty && !rankingMode) {
            showHotTagView()
        }
    }

    /**
     * 判断两个列表内容是否相同
     */
    private fun isSameList(oldList: List<HomeTab>, newList: List<HomeTab>): Boolean {
        if (oldList.size != newList.size) return false
        // Equality compares elements pairwise with HomeTab's equals.
        return oldList == newList
    }
    /**
     * 构建Tab页的Fragment
     */
    fun buildTabFragments() {
        // Leaves both lists untouched when the fragment is not attached.
        if (!isAdded || isDetached) return
        tabNames.clear()
        pageFragments.clear()
        for (tab in categoryGroups) {
            tabNames.add(tab.name)
            val fragment = HomeImageFragment.create(tab).apply {
                homeTab = tab
                outerRefreshLayout = this@LibraryFragment.binding?.refreshLayout
                setViewPagerProvider(this@LibraryFragment)
            }
            pageFragments.add(fragment)
        }

        // Queued before the initHotTagView post in refreshTabContent, so the adapter exists when
        // the current page's list is bound.
        binding?.viewPager?.post{ setupTabs() } // 在下一帧绑定 adapter 和标签
    }

    private fun setupTabs() {
        // requireActivity cannot throw here because the null activity case has already returned.
        if (!isAdded || isDetached || activity == null || requireActivity().isFinishing) {
            return
        }
        binding?.viewPager?.offscreenPageLimit = 1
        try {
            activity?.let {
                // A new adapter is made on each call over the shared pageFragments list.
                TabFragmentStateAdapter(it, pageFragments).also { adapter -> binding?.viewPager?.adapter = adapter }
            }
            activity?.let { act ->
                TabRoleLayoutUtil().bind(act, binding?.tabLayout, binding?.viewPager, tabNames, currentPage) { page ->
                    this.currentPage = page
                }
            }
            // Restores the saved page without animation; the resulting onPageSelected binds that
            // page's list.
            setChildPage(currentPage)
        }catch (e: IllegalStateException){
            e.printStackTrace()
        }
    }

    /**
     * 显示热门标签内容（viewPager + tabLayout）
     */
    fun showHotTagView() {
        rankingMode = false
        binding?.refreshLayout?.finishRefresh()
        binding?.rankingContainer?.visibility = View.GONE
        if (categoryGroups.isNotEmpty()) {
            binding?.tabLayout?.visibility = View.VISIBLE
            binding?.viewPager?.visibility = View.VISIBLE
            binding?.llEmpty?.visibility = View.INVISIBLE

            // On first display the pages are built, and binding happens later in the posted
            // initHotTagView, so nothing more is done now.
            if (pageFragments.isEmpty()) {
                refreshTabContent()
                return
            }

            // 切回热门标签时，重新绑定到当前页 RecyclerView
            val currentFragment = pageFragments.getOrNull(currentPage)
            val rv = (currentFragment as? HomeImageFragment)?.recyclerView
            LogUtils.d("tag-----showHotTagView: position=$currentPage rvHash=${rv?.hashCode()}")
            rv?.tag = "热门标签-恢复-position$currentPage"
            binding?.refreshLayout?.setChildRecyclerView(rv)
        } else {
            binding?.tabLayout?.visibility = View.GONE
            binding?.viewPager?.visibility = View.GONE
        }
    }

    /**
     * 显示排行榜内容（懒加载）
     */
    fun showRankingView() {
        rankingMode = true
        binding?.refreshLayout?.finishRefresh()
        binding?.tabLayout?.visibility = View.GONE
        binding?.viewPager?.visibility = View.GONE
        binding?.rankingContainer?.visibility = View.VISIBLE
        // Created once per view; onDestroyView sets it back to null so a new view gets a new
        // instance.
        if (rankingFragment == null) {
            val outer = binding?.refreshLayout
            val fragment = ScriptRankingFragment.create("month").apply {
                setOuterRefreshLayout(outer)
            }
            rankingFragment = fragment
            childFragmentManager.beginTransaction()
                .replace(binding?.rankingContainer?.id ?: return, fragment)
                .commitAllowingStateLoss()
            // Running the transaction at once creates the child's view, so its recyclerView can be
            // read below in this same call.
            childFragmentManager.executePendingTransactions() // 强制同步执行
        }
        // 此时 rankingFragment 必然已创建，直接获取
        rankingFragment?.binding?.recyclerView?.let { rv ->
            LogUtils.d("tag-----showRankingView: rvHash=${rv.hashCode()}")
            rv.tag = "排行榜"
            binding?.refreshLayout?.setChildRecyclerView(rv)
        }
    }

    fun getHomeIndexCategory() {
        viewModel?.getHomeIndexCategory()
    }

    override fun setupListeners() {
        binding?.refreshLayout?.run {
            setRefreshHeader(ClassicsHeader(context))
            setOnRefreshListener(::onRefresh)
            setEnableLoadMore(false)
            setEnableRefresh(true)
            setAppBarLayout(this@LibraryFragment.binding?.appBarLayout)
        }
        binding?.viewPager?.registerOnPageChangeCallback(pageChangeCallback)
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // currentPage is updated at once, while the list is fetched a frame later because the
            // page's view may not exist yet.
            this@LibraryFragment.currentPage = position

            // 延迟到下一帧获取当前页的 RecyclerView
            binding?.viewPager?.post {
                val fragment = pageFragments.getOrNull(position) as? HomeImageFragment
                val rv = fragment?.recyclerView
                rv?.tag = "热门标签-翻页-position$position"
                binding?.refreshLayout?.setChildRecyclerView(rv)
            }
        }
    }

    /**
     * 外层父类刷新
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        // Always reloads the role config, which emits fresh ranking and banner flags.
        viewModel?.getRoleConfig()
        if (rankingMode) {
            // Uses the same "month" key that the ranking fragment was created with.
            rankingFragment?.viewModel?.loadRanking("month")
        } else {
            val currentFragment = pageFragments.getOrNull(currentPage)
            (currentFragment as? HomeImageFragment)?.reloadWithTab()
            // A changed list then rebuilds through the observer; an identical one only stops the
            // spinner.
            viewModel?.getHomeIndexCategory()
        }
    }

    fun setChildPage(index: Int) {
        binding?.viewPager?.setCurrentItem(index, false)
    }

    /**
     * Implements ViewPagerProvider, so each page fragment can reach this pager.
     */
    override val viewPager: ViewPager2?
        get() = binding?.viewPager

    override fun onDestroyView() {
        // 解除 refreshLayout 对子列表和 AppBarLayout 的引用
        binding?.refreshLayout?.apply {
            // The refresh layout outlives nothing here, but clearing its list and app bar
            // references prevents it from holding views of the destroyed layout.
            setChildRecyclerView(null)
            setAppBarLayout(null)
        }

        // Detaches the adapter before the page list it wraps is cleared.
        binding?.viewPager?.adapter = null
        tabAdapter = null
        pageFragments.clear()
        tabNames.clear()
        rankingFragment = null
        // The new view's pill switch gets its tabs and listener again and starts on the hot tags.
        tabsInitialized = false
        rankingMode = false

        super.onDestroyView()
    }

    companion object {
        fun create(): LibraryFragment = LibraryFragment()
    }
}
