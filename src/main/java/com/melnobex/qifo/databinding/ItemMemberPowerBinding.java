/*
 * Binding for one row of the member power table, a title and three level cells, created by
 * inflating the row layout or by binding an inflated row view.
 */
package com.melnobex.qifo.databinding;

import android.view.*;
import android.widget.TextView;
import androidx.databinding.*;
import com.melnobex.qifo.R;

public abstract class ItemMemberPowerBinding extends ViewDataBinding {
  public final TextView tvLv0, tvLv1, tvLv2, tvTitle;
  protected ItemMemberPowerBinding(Object c, View root, int n, TextView tvLv0, TextView tvLv1, TextView tvLv2,
      TextView tvTitle) {
    super(c, root, n);
    this.tvLv0 = tvLv0; this.tvLv1 = tvLv1; this.tvLv2 = tvLv2; this.tvTitle = tvTitle;
  }
  /**
   * Inflates without a parent, so the row gets no parent layout params until it is added.
   */
  public static ItemMemberPowerBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }
  public static ItemMemberPowerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.item_member_power, root, attach);
  }
  public static ItemMemberPowerBinding bind(View view) {
    return (ItemMemberPowerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_member_power);
  }
}
