/*
 * Exposes the views of the activity_identity_setting layout as public final fields, set once by a
 * constructor that stores each argument and does nothing else. inflate and bind pass that layout
 * id to DataBindingUtil, which returns the binding built for the inflated or given view tree.
 */
package com.melnobex.qifo.databinding;

import android.view.*;
import android.widget.*;
import androidx.databinding.*;
import com.melnobex.qifo.R;

public abstract class ActivityIdentitySettingBinding extends ViewDataBinding {
  public final FrameLayout flContent10;
  public final ImageView ivUserImg10;
  public final TextView textRoleName10;
  public final EditText etUserName;
  /**
   * Six TextViews declared as three layout/check pairs for man, woman and other. They share one
   * type, so a swapped argument in the constructor would still compile.
   */
  public final TextView layoutMan10, ivCheckMan10, layoutWoman10, ivCheckWoman10, layoutOther10, ivCheckOther10;
  public final EditText etUserIntro;
  public final TextView textIntroCount10;
  public final FrameLayout actSubmitOpt10;
  public final LinearLayout layoutSubmit10;
  public final TextView textImgAi10;
  /**
   * Parameters follow the field order above, and a subclass must supply each view in that exact
   * position.
   */
  public ActivityIdentitySettingBinding(Object c, View root, int n, FrameLayout flContent10, ImageView ivUserImg10,
      TextView textRoleName10, EditText etUserName, TextView layoutMan10, TextView ivCheckMan10, TextView layoutWoman10,
      TextView ivCheckWoman10, TextView layoutOther10, TextView ivCheckOther10, EditText etUserIntro,
      TextView textIntroCount10, FrameLayout actSubmitOpt10, LinearLayout layoutSubmit10, TextView textImgAi10) {
    super(c, root, n);
    this.flContent10 = flContent10; this.ivUserImg10 = ivUserImg10; this.textRoleName10 = textRoleName10;
    this.etUserName = etUserName; this.layoutMan10 = layoutMan10; this.ivCheckMan10 = ivCheckMan10;
    this.layoutWoman10 = layoutWoman10; this.ivCheckWoman10 = ivCheckWoman10; this.layoutOther10 = layoutOther10;
    this.ivCheckOther10 = ivCheckOther10; this.etUserIntro = etUserIntro; this.textIntroCount10 = textIntroCount10;
    this.actSubmitOpt10 = actSubmitOpt10; this.layoutSubmit10 = layoutSubmit10; this.textImgAi10 = textImgAi10;
  }
  /**
   * Inflates with no parent and without attaching, so the caller adds getRoot() where it is
   * needed.
   */
  public static ActivityIdentitySettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  public static ActivityIdentitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_identity_setting, root, attach);
  }
  public static ActivityIdentitySettingBinding bind(View view) {
    return (ActivityIdentitySettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_identity_setting);
  }
}
