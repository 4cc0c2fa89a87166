package com.melnobex.qifo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnobex.qifo.R;
import com.melnobex.qifo.widget.PillTabSwitch;

/**
 * Views of activity_member_center: the tab switch, the fragment container and the debug panel.
 */
public abstract class ActivityMemberCenterBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout debugPanel;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PillTabSwitch tabLayout;

  @NonNull
  public final TextView testCountdownView;

  @NonNull
  public final TextView testScenarioView;

  protected ActivityMemberCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout debugPanel,
      FrameLayout fragmentContainer,
      ConstraintLayout rootLayout,
      PillTabSwitch tabLayout,
      TextView testCountdownView,
      TextView testScenarioView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.debugPanel = debugPanel;
    this.fragmentContainer = fragmentContainer;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.testCountdownView = testCountdownView;
    this.testScenarioView = testScenarioView;
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as an Object.
   */
  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberCenterBinding>inflateInternal(inflater, R.layout.activity_member_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberCenterBinding>inflateInternal(inflater, R.layout.activity_member_center, null, false, component);
  }

  public static ActivityMemberCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view inflated from activity_member_center; throws if its root tag names another layout.
   */
  public static ActivityMemberCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMemberCenterBinding) bind(component, view, R.layout.activity_member_center);
  }
}
