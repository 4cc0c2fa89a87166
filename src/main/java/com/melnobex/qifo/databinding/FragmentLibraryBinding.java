/*
 * Holds direct references to the views of the library screen layout and offers the usual ways to
 * get one: inflate a fresh layout, or bind to a root that is already inflated. A subclass supplies
 * the views through the constructor, which keeps them in final fields for the binding's lifetime.
 */
package com.melnobex.qifo.databinding;

import android.view.*;
import android.widget.*;
import androidx.databinding.*;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.melnobex.qifo.R;
import com.melnobex.qifo.widget.NestedRefreshLayout;
import com.melnobex.qifo.widget.PillTabSwitch;

public abstract class FragmentLibraryBinding extends ViewDataBinding {
  public final NestedRefreshLayout refreshLayout;
  public final AppBarLayout appBarLayout;
  public final PillTabSwitch pillTabSwitch;
  public final ImageView ivSearch, ivBanner;
  public final TabLayout tabLayout;
  public final ViewPager2 viewPager;
  public final FrameLayout rankingContainer;
  public final LinearLayout llEmpty;
  /**
   * Hands the component, passed as an Object, and the observed-field count n to ViewDataBinding,
   * then stores each view exactly as given, so a null argument leaves that field null.
   */
  public FragmentLibraryBinding(Object c, View root, int n, NestedRefreshLayout refreshLayout,
      AppBarLayout appBarLayout, PillTabSwitch pillTabSwitch, ImageView ivSearch, ImageView ivBanner,
      TabLayout tabLayout, ViewPager2 viewPager, FrameLayout rankingContainer, LinearLayout llEmpty) {
    super(c, root, n);
    this.refreshLayout = refreshLayout; this.appBarLayout = appBarLayout; this.pillTabSwitch = pillTabSwitch;
    this.ivSearch = ivSearch; this.ivBanner = ivBanner; this.tabLayout = tabLayout; this.viewPager = viewPager;
    this.rankingContainer = rankingContainer; this.llEmpty = llEmpty;
  }
  /**
   * Inflates without a parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  public static FragmentLibraryBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }
  public static FragmentLibraryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_library, root, attach);
  }
  public static FragmentLibraryBinding bind(View view) {
    return (FragmentLibraryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_library);
  }
}
