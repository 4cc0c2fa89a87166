package com.melnobex.qifo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnobex.qifo.R;
import com.melnobex.qifo.widget.IntimacyProgressView;
import com.melnobex.qifo.widget.TitleBar;

/**
 * Views of activity_intimacy: stage background, scrolling timeline, title bar and sticky header.
 */
public abstract class ActivityIntimacyBinding extends ViewDataBinding {

  @NonNull
  public final View backgroundView;

  @NonNull
  public final IntimacyProgressView intimacyProgress;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final IntimacyProgressView stickyHeader;

  @NonNull
  public final RecyclerView timelineRecycler;

  @NonNull
  public final TitleBar titleBar;

  protected ActivityIntimacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView,
      IntimacyProgressView intimacyProgress,
      NestedScrollView scrollView,
      IntimacyProgressView stickyHeader,
      RecyclerView timelineRecycler,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.intimacyProgress = intimacyProgress;
    this.scrollView = scrollView;
    this.stickyHeader = stickyHeader;
    this.timelineRecycler = timelineRecycler;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityIntimacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as an Object.
   */
  @NonNull
  public static ActivityIntimacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIntimacyBinding>inflateInternal(inflater, R.layout.activity_intimacy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntimacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIntimacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityIntimacyBinding>inflateInternal(inflater, R.layout.activity_intimacy, null, false, component);
  }

  public static ActivityIntimacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view inflated from activity_intimacy; throws if its root tag names another layout.
   */
  public static ActivityIntimacyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIntimacyBinding) bind(component, view, R.layout.activity_intimacy);
  }
}
