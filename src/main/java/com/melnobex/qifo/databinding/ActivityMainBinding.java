package com.melnobex.qifo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melnobex.qifo.R;
import com.melnobex.qifo.widget.MemberEntryView;

/**
 * Binding for activity_main: the main screen: the page holder, the two bottom tabs and the member
 * entry. Written by hand in the form the data-binding compiler generates: one final field per view
 * with an id, set once in the constructor.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView tvTabHome;

  @NonNull
  public final TextView tvTabLibrary;

  @NonNull
  public final MemberEntryView memberEntryView;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager,
      TextView tvTabHome,
      TextView tvTabLibrary,
      MemberEntryView memberEntryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.tvTabHome = tvTabHome;
    this.tvTabLibrary = tvTabLibrary;
    this.memberEntryView = memberEntryView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which is null unless one has been set through
    // DataBindingUtil. With no parent, the caller installs getRoot() itself (setContentView).
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // From onCreateView pass the container with attachToRoot false, because the fragment manager
    // adds the view itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_main (tag "layout/activity_main_0").
    return (ActivityMainBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
  }
}
