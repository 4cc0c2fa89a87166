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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnobex.qifo.R;
import com.melnobex.qifo.widget.NameInputView;
import com.melnobex.qifo.widget.SmartTagTransferView;

/**
 * Binding for activity_script_create: the create-role form. Written by hand in the form the data-
 * binding compiler generates: one final field per view with an id, set once in the constructor.
 */
public abstract class ActivityScriptCreateBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ConstraintLayout clImg;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ConstraintLayout clAddImg;

  @NonNull
  public final TextView tvDeleteImg;

  @NonNull
  public final ConstraintLayout clReason;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final ConstraintLayout clNotice;

  @NonNull
  public final TextView tvAuthorNotice;

  @NonNull
  public final ImageView ivCloseNotice;

  @NonNull
  public final TextView tvNameCount;

  @NonNull
  public final EditText etName;

  @NonNull
  public final NameInputView nameInputView;

  @NonNull
  public final ConstraintLayout clMale;

  @NonNull
  public final ConstraintLayout clMaleChecked;

  @NonNull
  public final ConstraintLayout clFemale;

  @NonNull
  public final ConstraintLayout clFemaleChecked;

  @NonNull
  public final ConstraintLayout clOther;

  @NonNull
  public final ConstraintLayout clOtherChecked;

  @NonNull
  public final TextView tvIntroCount;

  @NonNull
  public final EditText etIntro;

  @NonNull
  public final TextView tvRoleSettingCount;

  @NonNull
  public final EditText etRoleSetting;

  @NonNull
  public final TextView tvOpenRemarkCount;

  @NonNull
  public final EditText etOpenRemark;

  @NonNull
  public final SmartTagTransferView categoryTagView;

  @NonNull
  public final SmartTagTransferView roleTagView;

  @NonNull
  public final ConstraintLayout clTip;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvOpenHint;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSaveDraft;

  @NonNull
  public final ConstraintLayout clSubmit;

  @NonNull
  public final View viewSubmitBg;

  @NonNull
  public final TextView tvSubmit;

  public ActivityScriptCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout,
      ConstraintLayout clImg,
      ImageView ivAvatar,
      ConstraintLayout clAddImg,
      TextView tvDeleteImg,
      ConstraintLayout clReason,
      TextView tvReason,
      ConstraintLayout clNotice,
      TextView tvAuthorNotice,
      ImageView ivCloseNotice,
      TextView tvNameCount,
      EditText etName,
      NameInputView nameInputView,
      ConstraintLayout clMale,
      ConstraintLayout clMaleChecked,
      ConstraintLayout clFemale,
      ConstraintLayout clFemaleChecked,
      ConstraintLayout clOther,
      ConstraintLayout clOtherChecked,
      TextView tvIntroCount,
      EditText etIntro,
      TextView tvRoleSettingCount,
      EditText etRoleSetting,
      TextView tvOpenRemarkCount,
      EditText etOpenRemark,
      SmartTagTransferView categoryTagView,
      SmartTagTransferView roleTagView,
      ConstraintLayout clTip,
      TextView tvOpen,
      TextView tvClose,
      TextView tvOpenHint,
      ImageView ivBack,
      TextView tvSaveDraft,
      ConstraintLayout clSubmit,
      View viewSubmitBg,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.clImg = clImg;
    this.ivAvatar = ivAvatar;
    this.clAddImg = clAddImg;
    this.tvDeleteImg = tvDeleteImg;
    this.clReason = clReason;
    this.tvReason = tvReason;
    this.clNotice = clNotice;
    this.tvAuthorNotice = tvAuthorNotice;
    this.ivCloseNotice = ivCloseNotice;
    this.tvNameCount = tvNameCount;
    this.etName = etName;
    this.nameInputView = nameInputView;
    this.clMale = clMale;
    this.clMaleChecked = clMaleChecked;
    this.clFemale = clFemale;
    this.clFemaleChecked = clFemaleChecked;
    this.clOther = clOther;
    this.clOtherChecked = clOtherChecked;
    this.tvIntroCount = tvIntroCount;
    this.etIntro = etIntro;
    this.tvRoleSettingCount = tvRoleSettingCount;
    this.etRoleSetting = etRoleSetting;
    this.tvOpenRemarkCount = tvOpenRemarkCount;
    this.etOpenRemark = etOpenRemark;
    this.categoryTagView = categoryTagView;
    this.roleTagView = roleTagView;
    this.clTip = clTip;
    this.tvOpen = tvOpen;
    this.tvClose = tvClose;
    this.tvOpenHint = tvOpenHint;
    this.ivBack = ivBack;
    this.tvSaveDraft = tvSaveDraft;
    this.clSubmit = clSubmit;
    this.viewSubmitBg = viewSubmitBg;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityScriptCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which is null unless one has been set through
    // DataBindingUtil. With no parent, the caller installs getRoot() itself (setContentView).
    return ViewDataBinding.<ActivityScriptCreateBinding>inflateInternal(inflater, R.layout.activity_script_create, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScriptCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // From onCreateView pass the container with attachToRoot false, because the fragment manager
    // adds the view itself.
    return ViewDataBinding.<ActivityScriptCreateBinding>inflateInternal(inflater, R.layout.activity_script_create, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScriptCreateBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_script_create (tag "layout/activity_script_create_0").
    return (ActivityScriptCreateBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_script_create);
  }
}
