/*
 * Gives typed access to the single ImageView of the activity_image_detail layout, ivImg10. The
 * constructor stores it, and inflate and bind get the binding from DataBindingUtil for that layout
 * id.
 */
package com.melnobex.qifo.databinding;

import android.view.*;
import android.widget.ImageView;
import androidx.databinding.*;
import com.melnobex.qifo.R;

public abstract class ActivityImageDetailBinding extends ViewDataBinding {
  public final ImageView ivImg10;
  public ActivityImageDetailBinding(Object c, View root, int n, ImageView ivImg10) {
    super(c, root, n);
    this.ivImg10 = ivImg10;
  }
  /**
   * A null parent with attach false leaves the root unattached.
   */
  public static ActivityImageDetailBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }
  public static ActivityImageDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_image_detail, root, attach);
  }
  public static ActivityImageDetailBinding bind(View view) {
    return (ActivityImageDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_image_detail);
  }
}
