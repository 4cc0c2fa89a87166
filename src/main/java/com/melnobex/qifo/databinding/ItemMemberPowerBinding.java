package com.melnobex.qifo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnobex.qifo.R;

/**
 * Views of item_member_power: one power row (title, then the value for level 0, 1 and 2).
 */
public abstract class ItemMemberPowerBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvLv0;

  @NonNull
  public final TextView tvLv1;

  @NonNull
  public final TextView tvLv2;

  @NonNull
  public final TextView tvTitle;

  protected ItemMemberPowerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLv0,
      TextView tvLv1,
      TextView tvLv2,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLv0 = tvLv0;
    this.tvLv1 = tvLv1;
    this.tvLv2 = tvLv2;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemMemberPowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as an Object.
   */
  @NonNull
  public static ItemMemberPowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMemberPowerBinding>inflateInternal(inflater, R.layout.item_member_power, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemberPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMemberPowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMemberPowerBinding>inflateInternal(inflater, R.layout.item_member_power, null, false, component);
  }

  public static ItemMemberPowerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view inflated from item_member_power; throws if its root tag names another layout.
   */
  public static ItemMemberPowerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMemberPowerBinding) bind(component, view, R.layout.item_member_power);
  }
}
