/*
 * Gives typed access to the seven id-bearing views of activity_share, which the constructor stores
 * once. The static inflate overloads delegate to DataBindingUtil with this layout id. bind wraps
 * an existing root inflated from the same layout.
 */
package com.melnobex.qifo.databinding;

import android.view.*;
import android.widget.*;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.*;
import com.melnobex.qifo.R;

public abstract class ActivityShareBinding extends ViewDataBinding {
  public final ConstraintLayout clPoster;
  public final TextView tvReward;
  public final ImageView ivQrCode;
  public final TextView tvCode;
  public final ImageView ivCopy;
  public final FrameLayout flSave;
  public final TextView tvSave;
  /**
   * References are kept as passed. n goes to ViewDataBinding as the observable-field count, and
   * the Impl passes 0.
   */
  public ActivityShareBinding(Object c, View root, int n, ConstraintLayout clPoster, TextView tvReward,
      ImageView ivQrCode, TextView tvCode, ImageView ivCopy, FrameLayout flSave, TextView tvSave) {
    super(c, root, n);
    this.clPoster = clPoster; this.tvReward = tvReward; this.ivQrCode = ivQrCode; this.tvCode = tvCode;
    this.ivCopy = ivCopy; this.flSave = flSave; this.tvSave = tvSave;
  }
  /**
   * Null parent and no attach, so the caller places getRoot() itself.
   */
  public static ActivityShareBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }
  public static ActivityShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_share, root, attach);
  }
  /**
   * The cast narrows the base ViewDataBinding type that bind returns.
   */
  public static ActivityShareBinding bind(View view) {
    return (ActivityShareBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_share);
  }
}
