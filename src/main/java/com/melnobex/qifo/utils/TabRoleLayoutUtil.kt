package com.melnobex.qifo.utils

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.WeakHashMap

/** Joins the role-category tabs to their pager: one tab per name, and the selected page reported back. */
class TabRoleLayoutUtil {

    /**
     * Binds [tab] to [vp] (whose adapter must already be set), selects [current] without animation
     * and calls [onPage] for every page selected afterwards. Binding the same views again replaces
     * the earlier binding.
     */
    fun bind(
        act: FragmentActivity,
        tab: TabLayout?,
        vp: ViewPager2?,
        names: List<String>,
        current: Int,
        onPage: (Int) -> Unit
    ) {
        if (tab == null || vp == null || act.isFinishing) return
        val titles = names.toList()
        mediators.remove(tab)?.detach()
        pageCallbacks.remove(vp)?.let { vp.unregisterOnPageChangeCallback(it) }

        val mediator = TabLayoutMediator(tab, vp) { item, position ->
            item.text = titles.getOrNull(position) ?: ""
        }
        mediator.attach()
        mediators[tab] = mediator

        if (current in titles.indices) {
            vp.setCurrentItem(current, false)
        }
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onPage(position)
            }
        }
        vp.registerOnPageChangeCallback(callback)
        pageCallbacks[vp] = callback
    }

    private companion object {
        val mediators = WeakHashMap<TabLayout, TabLayoutMediator>()
        val pageCallbacks = WeakHashMap<ViewPager2, ViewPager2.OnPageChangeCallback>()
    }
}
