package com.melnobex.qifo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnobex.qifo.R;

/**
 * Binding for activity_image_detail: the full-screen image preview. Written by hand in the form
 * the data-binding compiler generates: one final field per view with an id, set once in the
 * constructor.
 */
public abstract class ActivityImageDetailBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivImg10;

  public ActivityImageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg10 = ivImg10;
  }

  @NonNull
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which is null unless one has been set through
    // DataBindingUtil. With no parent, the caller installs getRoot() itself (setContentView).
    return ViewDataBinding.<ActivityImageDetailBinding>inflateInternal(inflater, R.layout.activity_image_detail, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // From onCreateView pass the container with attachToRoot false, because the fragment manager
    // adds the view itself.
    return ViewDataBinding.<ActivityImageDetailBinding>inflateInternal(inflater, R.layout.activity_image_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImageDetailBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_image_detail (tag "layout/activity_image_detail_0").
    return (ActivityImageDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_image_detail);
  }
}
