/*
 * Holds the activity_member_center layout's views: a PillTabSwitch, a FrameLayout container, a
 * LinearLayout panel, two TextViews and the ConstraintLayout rootLayout. The protected constructor
 * stores each argument once, and inflate and bind get the binding for that layout id from
 * DataBindingUtil.
 */
package com.melnobex.qifo.databinding;

import android.view.*;
import android.widget.*;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.*;
import com.melnobex.qifo.R;
import com.melnobex.qifo.widget.PillTabSwitch;

public abstract class ActivityMemberCenterBinding extends ViewDataBinding {
  public final LinearLayout debugPanel;
  public final FrameLayout fragmentContainer;
  public final ConstraintLayout rootLayout;
  public final PillTabSwitch tabLayout;
  /**
   * These two share a type, and the constructor takes testCountdownView before testScenarioView,
   * so a subclass must pass them in that order.
   */
  public final TextView testCountdownView, testScenarioView;
  protected ActivityMemberCenterBinding(Object c, View root, int n, LinearLayout debugPanel,
      FrameLayout fragmentContainer, ConstraintLayout rootLayout, PillTabSwitch tabLayout, TextView testCountdownView,
      TextView testScenarioView) {
    super(c, root, n);
    this.debugPanel = debugPanel; this.fragmentContainer = fragmentContainer; this.rootLayout = rootLayout;
    this.tabLayout = tabLayout; this.testCountdownView = testCountdownView; this.testScenarioView = testScenarioView;
  }
  /**
   * Inflates without a parent and without attaching the root.
   */
  public static ActivityMemberCenterBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }
  public static ActivityMemberCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_member_center, root, attach);
  }
  public static ActivityMemberCenterBinding bind(View view) {
    return (ActivityMemberCenterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_member_center);
  }
}
