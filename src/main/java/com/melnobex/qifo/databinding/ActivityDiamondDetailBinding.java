package com.melnobex.qifo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnobex.qifo.R;

/**
 * Views of activity_diamond_detail: the container that holds the diamond detail fragment.
 */
public abstract class ActivityDiamondDetailBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout fragmentContainer;

  protected ActivityDiamondDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivityDiamondDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as an Object.
   */
  @NonNull
  public static ActivityDiamondDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDiamondDetailBinding>inflateInternal(inflater, R.layout.activity_diamond_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiamondDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDiamondDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDiamondDetailBinding>inflateInternal(inflater, R.layout.activity_diamond_detail, null, false, component);
  }

  public static ActivityDiamondDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view inflated from activity_diamond_detail; throws if its root tag names another layout.
   */
  public static ActivityDiamondDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDiamondDetailBinding) bind(component, view, R.layout.activity_diamond_detail);
  }
}
