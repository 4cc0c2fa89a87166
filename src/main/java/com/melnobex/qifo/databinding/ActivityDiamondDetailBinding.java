/*
 * Gives typed access to the activity_diamond_detail layout's one container view; inflate and bind
 * both pass that layout id to DataBindingUtil, which returns a subclass that holds the views.
 */
package com.melnobex.qifo.databinding;

import android.view.*;
import android.widget.FrameLayout;
import androidx.databinding.*;
import com.melnobex.qifo.R;

public abstract class ActivityDiamondDetailBinding extends ViewDataBinding {
  /**
   * Set once in the constructor, so it always refers to the FrameLayout a subclass passed in.
   */
  public final FrameLayout fragmentContainer;
  protected ActivityDiamondDetailBinding(Object c, View root, int n, FrameLayout fragmentContainer) {
    super(c, root, n);
    this.fragmentContainer = fragmentContainer;
  }
  public static ActivityDiamondDetailBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }
  public static ActivityDiamondDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_diamond_detail, root, attach);
  }
  public static ActivityDiamondDetailBinding bind(View view) {
    return (ActivityDiamondDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_diamond_detail);
  }
}
