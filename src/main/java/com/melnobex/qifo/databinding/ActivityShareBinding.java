package com.melnobex.qifo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnobex.qifo.R;

/**
 * Binding for activity_share: the invite page; cl_poster is the view saved as the poster image.
 * Written by hand in the form the data-binding compiler generates: one final field per view with
 * an id, set once in the constructor.
 */
public abstract class ActivityShareBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clPoster;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final FrameLayout flSave;

  @NonNull
  public final TextView tvSave;

  public ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPoster,
      TextView tvReward,
      ImageView ivQrCode,
      TextView tvCode,
      ImageView ivCopy,
      FrameLayout flSave,
      TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPoster = clPoster;
    this.tvReward = tvReward;
    this.ivQrCode = ivQrCode;
    this.tvCode = tvCode;
    this.ivCopy = ivCopy;
    this.flSave = flSave;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which is null unless one has been set through
    // DataBindingUtil. With no parent, the caller installs getRoot() itself (setContentView).
    return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // From onCreateView pass the container with attachToRoot false, because the fragment manager
    // adds the view itself.
    return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_share (tag "layout/activity_share_0").
    return (ActivityShareBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_share);
  }
}
