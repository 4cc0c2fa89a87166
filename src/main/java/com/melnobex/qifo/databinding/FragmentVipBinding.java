package com.melnobex.qifo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.melnobex.qifo.R;
import com.melnobex.qifo.widget.AutoHeightRecyclerView;

/**
 * Views of fragment_vip: the power table, the package and pay-type lists and the pay button.
 * The constructor's parameter order is the one FragmentVipBindingImpl passes its slots in.
 */
public abstract class FragmentVipBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clPower;

  @NonNull
  public final LinearLayout layoutGradient;

  @NonNull
  public final LinearLayout llPowerTitle;

  @NonNull
  public final ShapeLinearLayout llPowerTopBg;

  @NonNull
  public final RecyclerView rcvPackage;

  @NonNull
  public final RecyclerView rcvPay;

  @NonNull
  public final AutoHeightRecyclerView rcvPower;

  @NonNull
  public final ShapeView shapeBottomBg;

  @NonNull
  public final ShapeTextView tvPay;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ShapeTextView tvVipLevel2;

  @NonNull
  public final View viewPackageSplitTop;

  protected FragmentVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPower, LinearLayout layoutGradient, LinearLayout llPowerTitle,
      ShapeLinearLayout llPowerTopBg, RecyclerView rcvPackage, RecyclerView rcvPay,
      AutoHeightRecyclerView rcvPower, ShapeView shapeBottomBg, ShapeTextView tvPay,
      TextView tvTip, ShapeTextView tvVipLevel2, View viewPackageSplitTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPower = clPower;
    this.layoutGradient = layoutGradient;
    this.llPowerTitle = llPowerTitle;
    this.llPowerTopBg = llPowerTopBg;
    this.rcvPackage = rcvPackage;
    this.rcvPay = rcvPay;
    this.rcvPower = rcvPower;
    this.shapeBottomBg = shapeBottomBg;
    this.tvPay = tvPay;
    this.tvTip = tvTip;
    this.tvVipLevel2 = tvVipLevel2;
    this.viewPackageSplitTop = viewPackageSplitTop;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as an Object.
   */
  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater, R.layout.fragment_vip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater, R.layout.fragment_vip, null, false, component);
  }

  public static FragmentVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view inflated from fragment_vip; throws if its root tag names another layout.
   */
  public static FragmentVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVipBinding) bind(component, view, R.layout.fragment_vip);
  }
}
