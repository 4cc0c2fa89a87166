/*
 * Holds the views of the VIP screen layout, from the package and pay lists and the power table to
 * the pay button and the tip text. The binding is created by inflating that layout or by binding
 * an existing root.
 */
package com.melnobex.qifo.databinding;

import android.view.*;
import android.widget.*;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.*;
import androidx.recyclerview.widget.RecyclerView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.*;
import com.melnobex.qifo.R;
import com.melnobex.qifo.widget.AutoHeightRecyclerView;

public abstract class FragmentVipBinding extends ViewDataBinding {
  public final ConstraintLayout clPower;
  public final LinearLayout layoutGradient, llPowerTitle;
  public final ShapeLinearLayout llPowerTopBg;
  public final RecyclerView rcvPackage, rcvPay;
  public final AutoHeightRecyclerView rcvPower;
  public final ShapeView shapeBottomBg;
  public final ShapeTextView tvPay;
  public final TextView tvTip;
  public final ShapeTextView tvVipLevel2;
  public final View viewPackageSplitTop;
  /**
   * Only subclasses or classes in this package can call it. It hands the component and the
   * observed-field count to ViewDataBinding and stores each view as given.
   */
  protected FragmentVipBinding(Object c, View root, int n, ConstraintLayout clPower, LinearLayout layoutGradient,
      LinearLayout llPowerTitle, ShapeLinearLayout llPowerTopBg, RecyclerView rcvPackage, RecyclerView rcvPay,
      AutoHeightRecyclerView rcvPower, ShapeView shapeBottomBg, ShapeTextView tvPay, TextView tvTip,
      ShapeTextView tvVipLevel2, View viewPackageSplitTop) {
    super(c, root, n);
    this.clPower = clPower; this.layoutGradient = layoutGradient; this.llPowerTitle = llPowerTitle;
    this.llPowerTopBg = llPowerTopBg; this.rcvPackage = rcvPackage; this.rcvPay = rcvPay; this.rcvPower = rcvPower;
    this.shapeBottomBg = shapeBottomBg; this.tvPay = tvPay; this.tvTip = tvTip; this.tvVipLevel2 = tvVipLevel2;
    this.viewPackageSplitTop = viewPackageSplitTop;
  }
  /**
   * Inflates with no parent and attach false, so the caller must add the returned root to a
   * container itself.
   */
  public static FragmentVipBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }
  public static FragmentVipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_vip, root, attach);
  }
  /**
   * Binds with the default data-binding component against the fragment_vip layout.
   */
  public static FragmentVipBinding bind(View view) {
    return (FragmentVipBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_vip);
  }
}
