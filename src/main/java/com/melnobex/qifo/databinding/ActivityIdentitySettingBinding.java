package com.melnobex.qifo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnobex.qifo.R;

/**
 * Binding for activity_identity_setting: the identity setting page (name, gender, intro). Written
 * by hand in the form the data-binding compiler generates: one final field per view with an id,
 * set once in the constructor.
 */
public abstract class ActivityIdentitySettingBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flContent10;

  @NonNull
  public final ImageView ivUserImg10;

  @NonNull
  public final TextView textRoleName10;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final TextView layoutMan10;

  @NonNull
  public final TextView ivCheckMan10;

  @NonNull
  public final TextView layoutWoman10;

  @NonNull
  public final TextView ivCheckWoman10;

  @NonNull
  public final TextView layoutOther10;

  @NonNull
  public final TextView ivCheckOther10;

  @NonNull
  public final EditText etUserIntro;

  @NonNull
  public final TextView textIntroCount10;

  @NonNull
  public final FrameLayout actSubmitOpt10;

  @NonNull
  public final LinearLayout layoutSubmit10;

  @NonNull
  public final TextView textImgAi10;

  public ActivityIdentitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent10,
      ImageView ivUserImg10,
      TextView textRoleName10,
      EditText etUserName,
      TextView layoutMan10,
      TextView ivCheckMan10,
      TextView layoutWoman10,
      TextView ivCheckWoman10,
      TextView layoutOther10,
      TextView ivCheckOther10,
      EditText etUserIntro,
      TextView textIntroCount10,
      FrameLayout actSubmitOpt10,
      LinearLayout layoutSubmit10,
      TextView textImgAi10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent10 = flContent10;
    this.ivUserImg10 = ivUserImg10;
    this.textRoleName10 = textRoleName10;
    this.etUserName = etUserName;
    this.layoutMan10 = layoutMan10;
    this.ivCheckMan10 = ivCheckMan10;
    this.layoutWoman10 = layoutWoman10;
    this.ivCheckWoman10 = ivCheckWoman10;
    this.layoutOther10 = layoutOther10;
    this.ivCheckOther10 = ivCheckOther10;
    this.etUserIntro = etUserIntro;
    this.textIntroCount10 = textIntroCount10;
    this.actSubmitOpt10 = actSubmitOpt10;
    this.layoutSubmit10 = layoutSubmit10;
    this.textImgAi10 = textImgAi10;
  }

  @NonNull
  public static ActivityIdentitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which is null unless one has been set through
    // DataBindingUtil. With no parent, the caller installs getRoot() itself (setContentView).
    return ViewDataBinding.<ActivityIdentitySettingBinding>inflateInternal(inflater, R.layout.activity_identity_setting, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIdentitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // From onCreateView pass the container with attachToRoot false, because the fragment manager
    // adds the view itself.
    return ViewDataBinding.<ActivityIdentitySettingBinding>inflateInternal(inflater, R.layout.activity_identity_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIdentitySettingBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_identity_setting (tag "layout/activity_identity_setting_0").
    return (ActivityIdentitySettingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_identity_setting);
  }
}
