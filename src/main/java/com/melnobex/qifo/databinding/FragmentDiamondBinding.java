package com.melnobex.qifo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnobex.qifo.R;

/**
 * Views of fragment_diamond: balance texts, package and pay-type lists and the pay button.
 */
public abstract class FragmentDiamondBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView coinRecycler;

  @NonNull
  public final TextView coinTipButton;

  @NonNull
  public final TextView diamondDetailButton;

  @NonNull
  public final TextView limitTimeCoinText;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final RecyclerView payTypeRecycler;

  @NonNull
  public final TextView totalCoinText;

  protected FragmentDiamondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView coinRecycler,
      TextView coinTipButton,
      TextView diamondDetailButton,
      TextView limitTimeCoinText,
      TextView payButton,
      RecyclerView payTypeRecycler,
      TextView totalCoinText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinRecycler = coinRecycler;
    this.coinTipButton = coinTipButton;
    this.diamondDetailButton = diamondDetailButton;
    this.limitTimeCoinText = limitTimeCoinText;
    this.payButton = payButton;
    this.payTypeRecycler = payTypeRecycler;
    this.totalCoinText = totalCoinText;
  }

  @NonNull
  public static FragmentDiamondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as an Object.
   */
  @NonNull
  public static FragmentDiamondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDiamondBinding>inflateInternal(inflater, R.layout.fragment_diamond, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDiamondBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDiamondBinding>inflateInternal(inflater, R.layout.fragment_diamond, null, false, component);
  }

  public static FragmentDiamondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view inflated from fragment_diamond; throws if its root tag names another layout.
   */
  public static FragmentDiamondBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDiamondBinding) bind(component, view, R.layout.fragment_diamond);
  }
}
