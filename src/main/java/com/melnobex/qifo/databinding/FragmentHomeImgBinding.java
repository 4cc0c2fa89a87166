/*
 * Holds typed references to the four identified views of the fragment_home_img layout, and
 * inflates that layout under a caller-supplied parent. inflate passes the parent and attach flag
 * through to ViewDataBinding.inflateInternal, so the root can get layout params from the
 * fragment's container.
 */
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melnobex.qifo.R;
import com.melnobex.qifo.widget.DirectionLayoutWrapper;

public abstract class FragmentHomeImgBinding extends ViewDataBinding {

  @NonNull
  public final DirectionLayoutWrapper directionLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentHomeImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DirectionLayoutWrapper directionLayout, NestedScrollView nestedScrollView,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.directionLayout = directionLayout;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentHomeImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which is null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as an Object.
   */
  @NonNull
  public static FragmentHomeImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params and the caller adds the root
    // itself. With true, the root is added to the given parent during inflation.
    return ViewDataBinding.<FragmentHomeImgBinding>inflateInternal(inflater, R.layout.fragment_home_img, root, attachToRoot, component);
  }
}
