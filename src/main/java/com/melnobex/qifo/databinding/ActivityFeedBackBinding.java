/*
 * Holds typed references to the views of the activity_feed_back layout: two EditTexts, two
 * Guidelines, three FrameLayouts, seven ImageViews, a RecyclerView, four TextViews and the
 * ConstraintLayout main. The protected constructor only stores what a subclass passes in. inflate
 * and bind resolve the layout id through DataBindingUtil and return the binding it creates.
 */
package com.melnobex.qifo.databinding;

import android.view.*;
import android.widget.*;
import androidx.constraintlayout.widget.*;
import androidx.databinding.*;
import androidx.recyclerview.widget.RecyclerView;
import com.melnobex.qifo.R;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  public final TextView afterSubmit;
  public final EditText etIme, etPhone;
  /**
   * These two are Guideline objects, layout helpers that draw nothing themselves.
   */
  public final Guideline iv1, iv2;
  public final FrameLayout iv3, iv4, iv5;
  public final ImageView ivAddImage, ivDeleteImage1, ivDeleteImage2, ivDeleteImage3, ivOpinionImage, ivOpinionImage2,
      ivOpinionImage3;
  public final ConstraintLayout main;
  public final RecyclerView rvHistory;
  public final TextView tvDescriptionCount, tvNoContent, tvThank;
  /**
   * Many parameters share a type, so a subclass that passes two views in swapped positions still
   * compiles; each view must go in its declared position.
   */
  protected ActivityFeedBackBinding(Object c, View root, int n, TextView afterSubmit, EditText etIme, EditText etPhone,
      Guideline iv1, Guideline iv2, FrameLayout iv3, FrameLayout iv4, FrameLayout iv5, ImageView ivAddImage,
      ImageView ivDeleteImage1, ImageView ivDeleteImage2, ImageView ivDeleteImage3, ImageView ivOpinionImage,
      ImageView ivOpinionImage2, ImageView ivOpinionImage3, ConstraintLayout main, RecyclerView rvHistory,
      TextView tvDescriptionCount, TextView tvNoContent, TextView tvThank) {
    super(c, root, n);
    this.afterSubmit = afterSubmit; this.etIme = etIme; this.etPhone = etPhone; this.iv1 = iv1; this.iv2 = iv2;
    this.iv3 = iv3; this.iv4 = iv4; this.iv5 = iv5; this.ivAddImage = ivAddImage; this.ivDeleteImage1 = ivDeleteImage1;
    this.ivDeleteImage2 = ivDeleteImage2; this.ivDeleteImage3 = ivDeleteImage3; this.ivOpinionImage = ivOpinionImage;
    this.ivOpinionImage2 = ivOpinionImage2; this.ivOpinionImage3 = ivOpinionImage3; this.main = main;
    this.rvHistory = rvHistory; this.tvDescriptionCount = tvDescriptionCount; this.tvNoContent = tvNoContent;
    this.tvThank = tvThank;
  }
  /**
   * With a null parent and attach false, the returned root is not added to any view group.
   */
  public static ActivityFeedBackBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }
  public static ActivityFeedBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_feed_back, root, attach);
  }
  public static ActivityFeedBackBinding bind(View view) {
    return (ActivityFeedBackBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_feed_back);
  }
}
