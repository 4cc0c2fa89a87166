package com.melnobex.qifo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnobex.qifo.R;

/**
 * Views of activity_feed_back: history list, form (text, three image slots, phone) and submit button.
 */
public abstract class ActivityFeedBackBinding extends ViewDataBinding {

  @NonNull
  public final TextView afterSubmit;

  @NonNull
  public final EditText etIme;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final Guideline iv1;

  @NonNull
  public final Guideline iv2;

  @NonNull
  public final FrameLayout iv3;

  @NonNull
  public final FrameLayout iv4;

  @NonNull
  public final FrameLayout iv5;

  @NonNull
  public final ImageView ivAddImage;

  @NonNull
  public final ImageView ivDeleteImage1;

  @NonNull
  public final ImageView ivDeleteImage2;

  @NonNull
  public final ImageView ivDeleteImage3;

  @NonNull
  public final ImageView ivOpinionImage;

  @NonNull
  public final ImageView ivOpinionImage2;

  @NonNull
  public final ImageView ivOpinionImage3;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvDescriptionCount;

  @NonNull
  public final TextView tvNoContent;

  @NonNull
  public final TextView tvThank;

  protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView afterSubmit,
      EditText etIme,
      EditText etPhone,
      Guideline iv1,
      Guideline iv2,
      FrameLayout iv3,
      FrameLayout iv4,
      FrameLayout iv5,
      ImageView ivAddImage,
      ImageView ivDeleteImage1,
      ImageView ivDeleteImage2,
      ImageView ivDeleteImage3,
      ImageView ivOpinionImage,
      ImageView ivOpinionImage2,
      ImageView ivOpinionImage3,
      ConstraintLayout main,
      RecyclerView rvHistory,
      TextView tvDescriptionCount,
      TextView tvNoContent,
      TextView tvThank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterSubmit = afterSubmit;
    this.etIme = etIme;
    this.etPhone = etPhone;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.ivAddImage = ivAddImage;
    this.ivDeleteImage1 = ivDeleteImage1;
    this.ivDeleteImage2 = ivDeleteImage2;
    this.ivDeleteImage3 = ivDeleteImage3;
    this.ivOpinionImage = ivOpinionImage;
    this.ivOpinionImage2 = ivOpinionImage2;
    this.ivOpinionImage3 = ivOpinionImage3;
    this.main = main;
    this.rvHistory = rvHistory;
    this.tvDescriptionCount = tvDescriptionCount;
    this.tvNoContent = tvNoContent;
    this.tvThank = tvThank;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as an Object.
   */
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, null, false, component);
  }

  public static ActivityFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view inflated from activity_feed_back; throws if its root tag names another layout.
   */
  public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeedBackBinding) bind(component, view, R.layout.activity_feed_back);
  }
}
