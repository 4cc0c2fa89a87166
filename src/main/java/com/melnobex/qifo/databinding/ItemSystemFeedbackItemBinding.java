/*
 * Binding for one feedback row with its content, reply and time texts, created by inflating the
 * row layout or by binding an inflated row view.
 */
package com.melnobex.qifo.databinding;

import android.view.*;
import android.widget.TextView;
import androidx.databinding.*;
import com.melnobex.qifo.R;

public abstract class ItemSystemFeedbackItemBinding extends ViewDataBinding {
  public final TextView tvContent, tvReply, tvTime;
  protected ItemSystemFeedbackItemBinding(Object c, View root, int n, TextView tvContent, TextView tvReply,
      TextView tvTime) {
    super(c, root, n);
    this.tvContent = tvContent; this.tvReply = tvReply; this.tvTime = tvTime;
  }
  public static ItemSystemFeedbackItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  public static ItemSystemFeedbackItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.item_system_feedback_item, root, attach);
  }
  /**
   * Binds the given row root with the default data-binding component against
   * item_system_feedback_item.
   */
  public static ItemSystemFeedbackItemBinding bind(View view) {
    return (ItemSystemFeedbackItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_system_feedback_item);
  }
}
