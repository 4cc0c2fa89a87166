/*
 * Gives nested lists access to the outer pager, or null when there is none.
 */
package com.melnobex.qifo.view.fragment

import androidx.viewpager2.widget.ViewPager2

/** 提供外层 ViewPager2（内部列表据此协调横向滑动） */
interface ViewPagerProvider {
    val viewPager: ViewPager2?
}
