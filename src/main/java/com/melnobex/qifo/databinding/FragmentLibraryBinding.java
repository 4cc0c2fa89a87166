package com.melnobex.qifo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.melnobex.qifo.R;
import com.melnobex.qifo.widget.NestedRefreshLayout;
import com.melnobex.qifo.widget.PillTabSwitch;

/**
 * Binding for fragment_library: the role library: header, category tabs, pages, ranking container
 * and empty state. Written by hand in the form the data-binding compiler generates: one final
 * field per view with an id, set once in the constructor.
 */
public abstract class FragmentLibraryBinding extends ViewDataBinding {

  @NonNull
  public final NestedRefreshLayout refreshLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final PillTabSwitch pillTabSwitch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout rankingContainer;

  @NonNull
  public final LinearLayout llEmpty;

  public FragmentLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedRefreshLayout refreshLayout,
      AppBarLayout appBarLayout,
      PillTabSwitch pillTabSwitch,
      ImageView ivSearch,
      ImageView ivBanner,
      TabLayout tabLayout,
      ViewPager2 viewPager,
      FrameLayout rankingContainer,
      LinearLayout llEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.appBarLayout = appBarLayout;
    this.pillTabSwitch = pillTabSwitch;
    this.ivSearch = ivSearch;
    this.ivBanner = ivBanner;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.rankingContainer = rankingContainer;
    this.llEmpty = llEmpty;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which is null unless one has been set through
    // DataBindingUtil. With no parent, the caller installs getRoot() itself (setContentView).
    return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // From onCreateView pass the container with attachToRoot false, because the fragment manager
    // adds the view itself.
    return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_library (tag "layout/fragment_library_0").
    return (FragmentLibraryBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_library);
  }
}
