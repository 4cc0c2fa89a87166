package com.melnobex.qifo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.melnobex.qifo.R;
import com.melnobex.qifo.widget.TagFlowLayout;

/**
 * Binding for activity_script_detail: the role detail page. Written by hand in the form the data-
 * binding compiler generates: one final field per view with an id, set once in the constructor.
 */
public abstract class ActivityScriptDetailBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View viewHeaderBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvChatNum;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout llAuthor;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TagFlowLayout flTag;

  @NonNull
  public final TextView tvIntroDetail;

  @NonNull
  public final TextView tvOpenRemark;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final FrameLayout flChat;

  public ActivityScriptDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg,
      AppBarLayout appBarLayout,
      View viewHeaderBg,
      ImageView ivCover,
      TextView tvName,
      TextView tvMsgNum,
      TextView tvFansNum,
      TextView tvChatNum,
      TextView tvIntro,
      LinearLayout layoutContent,
      LinearLayout llAuthor,
      ImageView ivAvatar,
      TextView tvAuthor,
      TagFlowLayout flTag,
      TextView tvIntroDetail,
      TextView tvOpenRemark,
      ImageView ivBack,
      ImageView ivCollect,
      FrameLayout flChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.appBarLayout = appBarLayout;
    this.viewHeaderBg = viewHeaderBg;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvMsgNum = tvMsgNum;
    this.tvFansNum = tvFansNum;
    this.tvChatNum = tvChatNum;
    this.tvIntro = tvIntro;
    this.layoutContent = layoutContent;
    this.llAuthor = llAuthor;
    this.ivAvatar = ivAvatar;
    this.tvAuthor = tvAuthor;
    this.flTag = flTag;
    this.tvIntroDetail = tvIntroDetail;
    this.tvOpenRemark = tvOpenRemark;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.flChat = flChat;
  }

  @NonNull
  public static ActivityScriptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which is null unless one has been set through
    // DataBindingUtil. With no parent, the caller installs getRoot() itself (setContentView).
    return ViewDataBinding.<ActivityScriptDetailBinding>inflateInternal(inflater, R.layout.activity_script_detail, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScriptDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // From onCreateView pass the container with attachToRoot false, because the fragment manager
    // adds the view itself.
    return ViewDataBinding.<ActivityScriptDetailBinding>inflateInternal(inflater, R.layout.activity_script_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScriptDetailBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_script_detail (tag "layout/activity_script_detail_0").
    return (ActivityScriptDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_script_detail);
  }
}
