/*
 * Holds typed references to the five id-bearing views of activity_script_tag_create, which the
 * subclass constructor sets once. Instances come from the inflate and bind entry points, which go
 * through DataBindingUtil with that layout id.
 */
package com.melnobex.qifo.databinding;

import android.view.*;
import android.widget.*;
import androidx.databinding.*;
import com.melnobex.qifo.R;

public abstract class ActivityScriptTagCreateBinding extends ViewDataBinding {
  public final ImageView ivBack;
  public final TextView tvSave;
  public final EditText etTag;
  public final TextView tvAdd;
  public final LinearLayout llTags;
  /**
   * n is passed on as the observable-field count, and the Impl supplies 0; the five views are
   * stored as given.
   */
  public ActivityScriptTagCreateBinding(Object c, View root, int n, ImageView ivBack, TextView tvSave, EditText etTag,
      TextView tvAdd, LinearLayout llTags) {
    super(c, root, n);
    this.ivBack = ivBack; this.tvSave = tvSave; this.etTag = etTag; this.tvAdd = tvAdd; this.llTags = llTags;
  }
  /**
   * Null parent and not attached, so the caller must add getRoot() to a container itself.
   */
  public static ActivityScriptTagCreateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  public static ActivityScriptTagCreateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_script_tag_create, root, attach);
  }
  public static ActivityScriptTagCreateBinding bind(View view) {
    // The cast narrows the base ViewDataBinding returned for a root inflated from
    // activity_script_tag_create.
    return (ActivityScriptTagCreateBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_script_tag_create);
  }
}
