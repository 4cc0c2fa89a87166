/*
 * Exposes the id-bearing views of the activity_script_detail layout as typed final fields. The
 * subclass constructor fills them once and they are never reassigned. Instances come from the
 * static inflate overloads, which delegate to DataBindingUtil with this layout id, or from bind on
 * an existing root. The layout's root is not a field here and is reached through getRoot().
 */
package com.melnobex.qifo.databinding;

import android.view.*;
import android.widget.*;
import androidx.databinding.*;
import com.google.android.material.appbar.AppBarLayout;
import com.melnobex.qifo.R;
import com.melnobex.qifo.widget.TagFlowLayout;

public abstract class ActivityScriptDetailBinding extends ViewDataBinding {
  public final ImageView ivBg;
  public final AppBarLayout appBarLayout;
  public final View viewHeaderBg;
  public final ImageView ivCover;
  /**
   * Five TextViews share one declaration. The constructor takes them in this same order, and the
   * Impl feeds them from slots 5 to 9.
   */
  public final TextView tvName, tvMsgNum, tvFansNum, tvChatNum, tvIntro;
  public final LinearLayout layoutContent, llAuthor;
  public final ImageView ivAvatar;
  public final TextView tvAuthor;
  public final TagFlowLayout flTag;
  public final TextView tvIntroDetail, tvOpenRemark;
  public final ImageView ivBack, ivCollect;
  public final FrameLayout flChat;
  /**
   * Arguments are stored exactly as given. The value n is the observable-field count handed to
   * ViewDataBinding, and the Impl passes 0.
   */
  public ActivityScriptDetailBinding(Object c, View root, int n, ImageView ivBg, AppBarLayout appBarLayout,
      View viewHeaderBg, ImageView ivCover, TextView tvName, TextView tvMsgNum, TextView tvFansNum, TextView tvChatNum,
      TextView tvIntro, LinearLayout layoutContent, LinearLayout llAuthor, ImageView ivAvatar, TextView tvAuthor,
      TagFlowLayout flTag, TextView tvIntroDetail, TextView tvOpenRemark, ImageView ivBack, ImageView ivCollect,
      FrameLayout flChat) {
    super(c, root, n);
    this.ivBg = ivBg; this.appBarLayout = appBarLayout; this.viewHeaderBg = viewHeaderBg; this.ivCover = ivCover;
    this.tvName = tvName; this.tvMsgNum = tvMsgNum; this.tvFansNum = tvFansNum; this.tvChatNum = tvChatNum;
    this.tvIntro = tvIntro; this.layoutContent = layoutContent; this.llAuthor = llAuthor; this.ivAvatar = ivAvatar;
    this.tvAuthor = tvAuthor; this.flTag = flTag; this.tvIntroDetail = tvIntroDetail; this.tvOpenRemark = tvOpenRemark;
    this.ivBack = ivBack; this.ivCollect = ivCollect; this.flChat = flChat;
  }
  /**
   * This inflates with a null parent and no attach, so the caller adds getRoot() to its own
   * hierarchy.
   */
  public static ActivityScriptDetailBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }
  public static ActivityScriptDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_script_detail, root, attach);
  }
  /**
   * The cast is needed because ViewDataBinding.bind returns the base type. The view passed in is
   * expected to be a root inflated from activity_script_detail.
   */
  public static ActivityScriptDetailBinding bind(View view) {
    return (ActivityScriptDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_script_detail);
  }
}
