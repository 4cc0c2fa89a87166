/*
 * Holds typed references to every identified view in the activity_script_talk layout, along with
 * static methods that inflate it. Callers go through inflate, which passes the layout id to
 * ViewDataBinding.inflateInternal; the runtime builds the concrete subclass, which finds each view
 * and hands it to the constructor. Field types follow the views, not the prefixes. Several fields
 * named iv or tv hold layout containers, so check a field's declared type before casting it or
 * calling methods on it. The views include a refresh layout, a message list, an input area and
 * three parallel tip rows.
 */
package com.melnobex.qifo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.asjk.base.StatusBarView;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melnobex.qifo.R;
import com.melnobex.qifo.widget.FadeTopRecyclerView;
import com.melnobex.qifo.widget.IntimacyShowView;

import org.libpag.PAGImageView;

public abstract class ActivityScriptTalkBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ConstraintLayout clScriptTalk;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatEditText etRewrite;

  @NonNull
  public final HorizontalScrollView hsvBottomArea;

  @NonNull
  public final ShapeView inputBg;

  @NonNull
  public final ShapeImageView ivAdd;

  /**
   * Declared as a ShapeFrameLayout, a container, not an image view.
   */
  @NonNull
  public final ShapeFrameLayout ivAuthorCenter;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBracket;

  @NonNull
  public final AppCompatImageView ivDiamondCountAdd;

  @NonNull
  public final ImageView ivRewriteClose;

  @NonNull
  public final ImageView ivRewriteSend;

  @NonNull
  public final ImageView ivScriptBg;

  @NonNull
  public final ShapeView ivScriptBgBottom;

  @NonNull
  public final ShapeView ivScriptBgTop;

  @NonNull
  public final ShapeImageView ivSend;

  @NonNull
  public final AppCompatImageView ivTip;

  /**
   * The copy icons, content texts, detail icons, bars and containers come in three numbered sets.
   * Each numbered field comes from the same-numbered ids, such as ll_content_1 with iv_tip_copy_1.
   */
  @NonNull
  public final ImageView ivTipCopy1;

  @NonNull
  public final ImageView ivTipCopy2;

  @NonNull
  public final ImageView ivTipCopy3;

  @NonNull
  public final ImageView ivTipDetail1;

  @NonNull
  public final ImageView ivTipDetail2;

  @NonNull
  public final ImageView ivTipDetail3;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomArea;

  /**
   * These three containers are the parents that the numbered tip views above and below belong to,
   * one per index.
   */
  @NonNull
  public final ShapeLinearLayout llContent1;

  @NonNull
  public final ShapeLinearLayout llContent2;

  @NonNull
  public final ShapeLinearLayout llContent3;

  @NonNull
  public final ShapeLinearLayout llDiamond;

  @NonNull
  public final LinearLayout llMoreFunctionContent;

  /**
   * A ConstraintLayout despite its ll prefix; pagTip1 to pagTip3 follow it in the layout's id
   * order.
   */
  @NonNull
  public final ConstraintLayout llPagTip;

  @NonNull
  public final LinearLayout llRewrite;

  /**
   * libpag PAGImageView instances, which play PAG animation files.
   */
  @NonNull
  public final PAGImageView pagTip1;

  @NonNull
  public final PAGImageView pagTip2;

  @NonNull
  public final PAGImageView pagTip3;

  @NonNull
  public final PAGImageView pagUpdateSuccess;

  /**
   * Typed as the app's FadeTopRecyclerView, so code that needs its added behavior can use this
   * field without a cast.
   */
  @NonNull
  public final FadeTopRecyclerView rcv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView tvDiamondCount;

  @NonNull
  public final ShapeTextView tvIdentitySetting;

  /**
   * Like tvMoreGift and tvMoreRefresh, this is a ShapeLinearLayout, not a TextView, so text
   * setters do not exist on it.
   */
  @NonNull
  public final ShapeLinearLayout tvMoreBg;

  @NonNull
  public final ShapeLinearLayout tvMoreGift;

  @NonNull
  public final ShapeLinearLayout tvMoreRefresh;

  @NonNull
  public final TextView tvScriptRoleName;

  @NonNull
  public final ShapeTextView tvTalkModeBtn;

  @NonNull
  public final TextView tvTipContent1;

  @NonNull
  public final TextView tvTipContent2;

  @NonNull
  public final TextView tvTipContent3;

  @NonNull
  public final View vBar1;

  @NonNull
  public final View vBar2;

  @NonNull
  public final View vBar3;

  @NonNull
  public final View viewDarkModeBg;

  /**
   * The name matches the view_input_bootom id exactly; renaming the field alone would break the
   * generated mapping.
   */
  @NonNull
  public final View viewInputBootom;

  @NonNull
  public final IntimacyShowView viewIntimacyShow;

  @NonNull
  public final View viewRewrite;

  /**
   * Fifty-seven views are taken in alphabetical field order, which differs from the slot order
   * used by the subclass. Every argument must line up with its field, or views end up bound to the
   * wrong names with mismatched casts.
   */
  public ActivityScriptTalkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clInput, ConstraintLayout clScriptTalk, AppCompatEditText etContent,
      AppCompatEditText etRewrite, HorizontalScrollView hsvBottomArea, ShapeView inputBg,
      ShapeImageView ivAdd, ShapeFrameLayout ivAuthorCenter, AppCompatImageView ivBack,
      AppCompatImageView ivBracket, AppCompatImageView ivDiamondCountAdd,
      ImageView ivRewriteClose, ImageView ivRewriteSend, ImageView ivScriptBg,
      ShapeView ivScriptBgBottom, ShapeView ivScriptBgTop, ShapeImageView ivSend,
      AppCompatImageView ivTip, ImageView ivTipCopy1, ImageView ivTipCopy2, ImageView ivTipCopy3,
      ImageView ivTipDetail1, ImageView ivTipDetail2, ImageView ivTipDetail3,
      LinearLayout llBottom, LinearLayout llBottomArea, ShapeLinearLayout llContent1,
      ShapeLinearLayout llContent2, ShapeLinearLayout llContent3, ShapeLinearLayout llDiamond,
      LinearLayout llMoreFunctionContent, ConstraintLayout llPagTip, LinearLayout llRewrite,
      PAGImageView pagTip1, PAGImageView pagTip2, PAGImageView pagTip3, PAGImageView pagUpdateSuccess,
      FadeTopRecyclerView rcv, SmartRefreshLayout refreshLayout, StatusBarView statusBar,
      TextView tvDiamondCount, ShapeTextView tvIdentitySetting, ShapeLinearLayout tvMoreBg,
      ShapeLinearLayout tvMoreGift, ShapeLinearLayout tvMoreRefresh, TextView tvScriptRoleName,
      ShapeTextView tvTalkModeBtn, TextView tvTipContent1, TextView tvTipContent2,
      TextView tvTipContent3, View vBar1, View vBar2, View vBar3, View viewDarkModeBg,
      View viewInputBootom, IntimacyShowView viewIntimacyShow, View viewRewrite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInput = clInput;
    this.clScriptTalk = clScriptTalk;
    this.etContent = etContent;
    this.etRewrite = etRewrite;
    this.hsvBottomArea = hsvBottomArea;
    this.inputBg = inputBg;
    this.ivAdd = ivAdd;
    this.ivAuthorCenter = ivAuthorCenter;
    this.ivBack = ivBack;
    this.ivBracket = ivBracket;
    this.ivDiamondCountAdd = ivDiamondCountAdd;
    this.ivRewriteClose = ivRewriteClose;
    this.ivRewriteSend = ivRewriteSend;
    this.ivScriptBg = ivScriptBg;
    this.ivScriptBgBottom = ivScriptBgBottom;
    this.ivScriptBgTop = ivScriptBgTop;
    this.ivSend = ivSend;
    this.ivTip = ivTip;
    this.ivTipCopy1 = ivTipCopy1;
    this.ivTipCopy2 = ivTipCopy2;
    this.ivTipCopy3 = ivTipCopy3;
    this.ivTipDetail1 = ivTipDetail1;
    this.ivTipDetail2 = ivTipDetail2;
    this.ivTipDetail3 = ivTipDetail3;
    this.llBottom = llBottom;
    this.llBottomArea = llBottomArea;
    this.llContent1 = llContent1;
    this.llContent2 = llContent2;
    this.llContent3 = llContent3;
    this.llDiamond = llDiamond;
    this.llMoreFunctionContent = llMoreFunctionContent;
    this.llPagTip = llPagTip;
    this.llRewrite = llRewrite;
    this.pagTip1 = pagTip1;
    this.pagTip2 = pagTip2;
    this.pagTip3 = pagTip3;
    this.pagUpdateSuccess = pagUpdateSuccess;
    this.rcv = rcv;
    this.refreshLayout = refreshLayout;
    this.statusBar = statusBar;
    this.tvDiamondCount = tvDiamondCount;
    this.tvIdentitySetting = tvIdentitySetting;
    this.tvMoreBg = tvMoreBg;
    this.tvMoreGift = tvMoreGift;
    this.tvMoreRefresh = tvMoreRefresh;
    this.tvScriptRoleName = tvScriptRoleName;
    this.tvTalkModeBtn = tvTalkModeBtn;
    this.tvTipContent1 = tvTipContent1;
    this.tvTipContent2 = tvTipContent2;
    this.tvTipContent3 = tvTipContent3;
    this.vBar1 = vBar1;
    this.vBar2 = vBar2;
    this.vBar3 = vBar3;
    this.viewDarkModeBg = viewDarkModeBg;
    this.viewInputBootom = viewInputBootom;
    this.viewIntimacyShow = viewIntimacyShow;
    this.viewRewrite = viewRewrite;
  }

  @NonNull
  public static ActivityScriptTalkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which is null if none
    // was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as an Object.
   */
  @NonNull
  public static ActivityScriptTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must attach the root, for
    // example with setContentView.
    return ViewDataBinding.<ActivityScriptTalkBinding>inflateInternal(inflater, R.layout.activity_script_talk, null, false, component);
  }
}
