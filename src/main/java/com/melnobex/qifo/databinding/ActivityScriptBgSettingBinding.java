/*
 * Holds typed references to the views of the activity_script_bg_setting layout, plus static
 * methods that inflate that layout into a binding. inflate hands the layout id to
 * ViewDataBinding.inflateInternal. The data binding runtime then builds the concrete subclass,
 * which finds each view and passes it to the constructor below. Screen code reads the final fields
 * instead of calling findViewById; no binding variables are declared here.
 */
package com.melnobex.qifo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.melnobex.qifo.R;

public abstract class ActivityScriptBgSettingBinding extends ViewDataBinding {

  @NonNull
  public final ShapeView bgStrokeDefault;

  @NonNull
  public final ShapeView bgStrokeUser;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeFrameLayout flAdd;

  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final ShapeableImageView ivBgDefault;

  @NonNull
  public final ShapeableImageView ivBgUser;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivUserBgBig;

  @NonNull
  public final ImageView ivUserBgReplace;

  @NonNull
  public final ShapeTextView tvSaveBg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in alphabetical field order, not layout order. The subclass takes each one
   * from its mapped view array by slot, so any change to this parameter list must be matched
   * there. _localFieldCount tells the base class how many observable fields it must track.
   */
  public ActivityScriptBgSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeView bgStrokeDefault, ShapeView bgStrokeUser, ConstraintLayout clBottom,
      ConstraintLayout rootLayout, ShapeFrameLayout flAdd, Guideline glCenter,
      ShapeableImageView ivBgDefault, ShapeableImageView ivBgUser, ImageView ivClose,
      ImageView ivUserBgBig, ImageView ivUserBgReplace, ShapeTextView tvSaveBg, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgStrokeDefault = bgStrokeDefault;
    this.bgStrokeUser = bgStrokeUser;
    this.clBottom = clBottom;
    this.rootLayout = rootLayout;
    this.flAdd = flAdd;
    this.glCenter = glCenter;
    this.ivBgDefault = ivBgDefault;
    this.ivBgUser = ivBgUser;
    this.ivClose = ivClose;
    this.ivUserBgBig = ivUserBgBig;
    this.ivUserBgReplace = ivUserBgReplace;
    this.tvSaveBg = tvSaveBg;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityScriptBgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which is null if none
    // was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as an Object.
   */
  @NonNull
  public static ActivityScriptBgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root is inflated on its own and the
    // caller must attach it, for example with setContentView.
    return ViewDataBinding.<ActivityScriptBgSettingBinding>inflateInternal(inflater, R.layout.activity_script_bg_setting, null, false, component);
  }
}
