/*
 * Drives the library and home tabs of MainActivity against StubServer; before each test the server
 * is reset and the app initialised again. The library test switches category tabs, pages and
 * refreshes, and checks that a refresh keeps the tab page fragments. It then toggles the ranking
 * view, opens a role detail and forces the empty state through the view model. The home test
 * covers the first load, the stored domain list, paging with a small page size and the
 * failed-domain report. The last test feeds pages to HomeImageFragment directly to show how an odd
 * trailing item is held back.
 */
package com.melnobex.qifo

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.asjk.common.net.interceptor.HttpConfig
import com.melnobex.qifo.model.HomeTab
import com.melnobex.qifo.model.ScriptBean
import com.melnobex.qifo.utils.manager.LevelManager
import com.melnobex.qifo.view.MainActivity
import com.melnobex.qifo.view.ScriptDetailActivity
import com.melnobex.qifo.view.adapter.HomeImgAdapter
import com.melnobex.qifo.view.fragment.HomeFragment
import com.melnobex.qifo.view.fragment.HomeImageFragment
import com.melnobex.qifo.view.fragment.LibraryFragment
import com.melnobex.qifo.view.fragment.ScriptRankingFragment
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** The library and home tabs as a user runs them, on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    @Before fun start() {
        StubServer.shared().reset()
        AppApplication.application.initAll()
    }

    /**
     * Every list here uses HomeImgAdapter; a null list fails on the non-null assertion and any
     * other adapter fails the cast.
     */
    private fun ad(rv: RecyclerView?) = rv!!.adapter as HomeImgAdapter
    /**
     * Role names in adapter order, so tests can check which role comes first and how many are
     * shown.
     */
    private fun names(rv: RecyclerView?) = ad(rv).data.map { it.name }
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
    // lets the refresh layouts' finish animations run out
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test fun libraryTabsPagingRefreshRankingDetail() {
        val main = main().apply { binding.tvTabLibrary.performClick() }
        // The library fragment is looked up after the tab tap; single() fails if none, or more
        // than one, is attached.
        val lib = main.supportFragmentManager.fragments.filterIsInstance<LibraryFragment>().single()
        val b = lib.binding!!
        fun pages() = main.supportFragmentManager.fragments.filterIsInstance<HomeImageFragment>()
        // A page counts only while its view exists, since the pager can keep a fragment whose view
        // has been destroyed.
        fun page(id: String) = pages().firstOrNull { it.homeTab?.id == id && it.binding != null }
        // Tab ids run one above the tab index: tab 3 holds id 4, which has no roles and shows its
        // empty scroll view.
        idleUntil(what = "tab 1") { page("1")?.viewModel?.getHomeScriptListSuccess?.value == true }
        b.tabLayout.getTabAt(3)!!.select()
        idleUntil(what = "empty tab") { page("4")?.binding?.nestedScrollView?.visibility == View.VISIBLE }
        b.tabLayout.getTabAt(1)!!.select()
        idleUntil(what = "tab 2") { page("2")?.viewModel?.getHomeScriptListSuccess?.value == true }
        val p2 = page("2")!!
        // Loading more on tab 2 reaches its last page.
        p2.binding!!.refreshLayout.autoLoadMore()
        idleUntil(what = "page 2") { ad(p2.recyclerView).isLastPage }
        settle()
        // Keeps the page fragments and the category list so the test can check that a refresh
        // replaces the categories but keeps the same page objects.
        val built = pages().toSet()
        val cats = lib.viewModel!!.categoryGroups.value
        b.refreshLayout.autoRefresh()
        // The refresh is done when tab 2 shows four roles again and the categories are a new list
        // instance.
        idleUntil(what = "refresh") { names(p2.recyclerView).size == 4 && lib.viewModel!!.categoryGroups.value !== cats }
        settle()
        assertEquals("林小夏", names(p2.recyclerView)[0]) // the held role comes first
        assertEquals(built, pages().toSet())
        // The selected tab stays at index 1 across the refresh.
        assertEquals(1, b.tabLayout.selectedTabPosition)

        // The second pill shows the ranking, a nine-item list, and hides the pager; the first pill
        // brings the pager back.
        b.pillTabSwitch.getChildAt(1).performClick()
        fun ranking() = lib.childFragmentManager.fragments.filterIsInstance<ScriptRankingFragment>().firstOrNull()
        idleUntil(what = "ranking") { ranking()?.binding?.recyclerView?.adapter?.itemCount == 9 }
        assertEquals(View.GONE, b.viewPager.visibility)
        b.pillTabSwitch.getChildAt(0).performClick()
        assertEquals(View.GONE, b.rankingContainer.visibility)
        assertEquals(View.VISIBLE, b.viewPager.visibility)

        val rv = p2.recyclerView!!
        // Measures and lays out the list at 999 px so that view holders exist for a direct tap.
        View.MeasureSpec.makeMeasureSpec(999, View.MeasureSpec.EXACTLY).let { rv.measure(it, it) }
        rv.layout(0, 0, 999, 999)
        // Position 1 opens ScriptDetailActivity with script id 1008 and an image URL built from
        // the base URL.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ScriptDetailActivity::class.java.name, next.component!!.className)
        assertEquals("1008", next.getStringExtra("scriptId"))
        assertEquals(HttpConfig.baseUrl + "img/role8.png", next.getStringExtra("imgUrl"))
        b.ivSearch.performClick() // the search page is not in the project: nothing opens

        // Turning off the banner and the ranking and emptying the categories shows the empty
        // layout and hides the pager.
        lib.viewModel!!.showBanner.value = false
        lib.viewModel!!.showRanking.value = false
        lib.viewModel!!.categoryGroups.value = emptyList()
        assertEquals(View.VISIBLE, b.llEmpty.visibility)
        assertEquals(View.GONE, b.viewPager.visibility)
    }

    @Test fun homeTabRefreshLoadMoreAndConfig() {
        val home = main().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val vm = home.viewModel!!
        val (rv, refresh) = home.binding!!.run { recyclerView to refreshLayout }
        // Start-up is done when nine roles are shown, the domain list is no longer needed and the
        // level config with ten stages has loaded.
        idleUntil(what = "home") { ad(rv).itemCount == 9 && !vm.needDomainList && LevelManager.stageMap.size == 10 }
        // The stored domain list holds only the current base URL.
        assertEquals(listOf(HttpConfig.baseUrl), Hawk.get<List<String>>("domain_list"))
        // With a page size of 4 the nine roles come as 4, 8, then 9. A refresh goes back to page
        // one, each load-more adds a page, and settling first lets the last animation end.
        vm.pageSize = 4
        for ((n, more) in listOf(4 to false, 8 to true, 9 to true)) {
            settle()
            if (more) refresh.autoLoadMore() else refresh.autoRefresh()
            idleUntil(what = "$n roles") { ad(rv).itemCount == n }
        }
        // Nine roles in pages of four end on a short page, so the adapter is on its last page.
        assertTrue(ad(rv).isLastPage)
        // Reports two failed domains; StubServer keeps them in the order they were sent.
        vm.postDomainFail(listOf("a.example", "b.example"))
        idleUntil(what = "domain report") { StubServer.shared().failedDomains() == listOf("a.example", "b.example") }
    }

    @Test fun oddTailHeldUntilNextPageOne() {
        // The tab with id 4 loads an empty first page; after that the test sets view-model values
        // directly, as if pages had arrived.
        val frag = HomeImageFragment.create(HomeTab("奇幻", "4"))
        main().supportFragmentManager.beginTransaction().add(android.R.id.content, frag).commitNow()
        val vm = frag.viewModel!!
        idleUntil(what = "empty page") { vm.getHomeScriptListSuccess.value == true }
        // Fakes a loaded page by setting the page number, the list and then the success flag.
        fun pageOne(vararg ids: Int, page: Int = 1) {
            vm.nowPage = page
            vm.scriptBeanList.value = ids.map { ScriptBean(id = "$it", name = "r$it") }
            vm.getHomeScriptListSuccess.value = true
        }
        // Seven items on page one show only six: the odd seventh is held back.
        pageOne(1, 2, 3, 4, 5, 6, 7)
        assertEquals((1..6).map { "r$it" }, names(frag.recyclerView))
        pageOne(8, 9, 10, page = 2) // the held r7 goes ahead of the next page
        assertEquals((1..10).map { "r$it" }, names(frag.recyclerView))
        // Another page one replaces the list, but the held r7 still goes first. Items 8, 9 and 10
        // therefore show as r7 to r10: three items plus the held one make an even four.
        pageOne(1, 2, 3, 4, 5, 6, 7)
        pageOne(8, 9, 10)
        assertEquals(listOf("r7", "r8", "r9", "r10"), names(frag.recyclerView))
    }
}
