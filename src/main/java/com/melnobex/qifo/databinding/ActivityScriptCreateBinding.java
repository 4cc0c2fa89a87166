/*
 * Holds final, typed references to every id-bearing view of the activity_script_create layout, so
 * callers reach each view without looking it up by id. A concrete subclass maps the inflated tree
 * into an array and passes each view to the constructor, which only stores them; nothing in this
 * class binds data. Callers get an instance in one of two ways: inflating the layout through the
 * static inflate overloads, which hand off to DataBindingUtil, or wrapping an already inflated
 * root with bind.
 */
package com.melnobex.qifo.databinding;

import android.view.*;
import android.widget.*;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.*;
import com.melnobex.qifo.R;
import com.melnobex.qifo.widget.NameInputView;
import com.melnobex.qifo.widget.SmartTagTransferView;

public abstract class ActivityScriptCreateBinding extends ViewDataBinding {
  /**
   * ActivityScriptCreateBindingImpl fills this with the root view itself (array slot 0). The
   * layout's root is therefore reachable as a typed field as well as through getRoot().
   */
  public final FrameLayout rootLayout;
  public final ConstraintLayout clImg;
  public final ImageView ivAvatar;
  public final ConstraintLayout clAddImg;
  public final TextView tvDeleteImg;
  public final ConstraintLayout clReason;
  public final TextView tvReason;
  public final ConstraintLayout clNotice;
  public final TextView tvAuthorNotice;
  public final ImageView ivCloseNotice;
  public final TextView tvNameCount;
  public final EditText etName;
  public final NameInputView nameInputView;
  /**
   * There are three option containers, and each has its own separate "checked" counterpart view.
   * They are listed in male, female, other order and match slots 13 to 18 in the Impl.
   */
  public final ConstraintLayout clMale, clMaleChecked, clFemale, clFemaleChecked, clOther, clOtherChecked;
  public final TextView tvIntroCount;
  public final EditText etIntro;
  public final TextView tvRoleSettingCount;
  public final EditText etRoleSetting;
  public final TextView tvOpenRemarkCount;
  public final EditText etOpenRemark;
  /**
   * These are two instances of the same widget type. They differ only in which layout id the Impl
   * assigns to them: category_tag_view is slot 25 and role_tag_view is slot 26.
   */
  public final SmartTagTransferView categoryTagView, roleTagView;
  public final ConstraintLayout clTip;
  public final TextView tvOpen, tvClose, tvOpenHint;
  public final ImageView ivBack;
  public final TextView tvSaveDraft;
  public final ConstraintLayout clSubmit;
  public final View viewSubmitBg;
  public final TextView tvSubmit;
  /**
   * Each view reference is kept exactly as passed, with no null check. The value n is forwarded to
   * ViewDataBinding as the number of observable fields the binding tracks; the Impl passes 0.
   */
  public ActivityScriptCreateBinding(Object c, View root, int n, FrameLayout rootLayout, ConstraintLayout clImg,
      ImageView ivAvatar, ConstraintLayout clAddImg, TextView tvDeleteImg, ConstraintLayout clReason, TextView tvReason,
      ConstraintLayout clNotice, TextView tvAuthorNotice, ImageView ivCloseNotice, TextView tvNameCount,
      EditText etName, NameInputView nameInputView, ConstraintLayout clMale, ConstraintLayout clMaleChecked,
      ConstraintLayout clFemale, ConstraintLayout clFemaleChecked, ConstraintLayout clOther,
      ConstraintLayout clOtherChecked, TextView tvIntroCount, EditText etIntro, TextView tvRoleSettingCount,
      EditText etRoleSetting, TextView tvOpenRemarkCount, EditText etOpenRemark, SmartTagTransferView categoryTagView,
      SmartTagTransferView roleTagView, ConstraintLayout clTip, TextView tvOpen, TextView tvClose, TextView tvOpenHint,
      ImageView ivBack, TextView tvSaveDraft, ConstraintLayout clSubmit, View viewSubmitBg, TextView tvSubmit) {
    // The super call must come first, so no field is assigned before ViewDataBinding has stored
    // the component and root.
    super(c, root, n);
    this.rootLayout = rootLayout; this.clImg = clImg; this.ivAvatar = ivAvatar; this.clAddImg = clAddImg;
    this.tvDeleteImg = tvDeleteImg; this.clReason = clReason; this.tvReason = tvReason; this.clNotice = clNotice;
    this.tvAuthorNotice = tvAuthorNotice; this.ivCloseNotice = ivCloseNotice; this.tvNameCount = tvNameCount;
    this.etName = etName; this.nameInputView = nameInputView; this.clMale = clMale; this.clMaleChecked = clMaleChecked;
    this.clFemale = clFemale; this.clFemaleChecked = clFemaleChecked; this.clOther = clOther;
    this.clOtherChecked = clOtherChecked; this.tvIntroCount = tvIntroCount; this.etIntro = etIntro;
    this.tvRoleSettingCount = tvRoleSettingCount; this.etRoleSetting = etRoleSetting;
    this.tvOpenRemarkCount = tvOpenRemarkCount; this.etOpenRemark = etOpenRemark;
    this.categoryTagView = categoryTagView; this.roleTagView = roleTagView; this.clTip = clTip; this.tvOpen = tvOpen;
    this.tvClose = tvClose; this.tvOpenHint = tvOpenHint; this.ivBack = ivBack; this.tvSaveDraft = tvSaveDraft;
    this.clSubmit = clSubmit; this.viewSubmitBg = viewSubmitBg; this.tvSubmit = tvSubmit;
  }
  /**
   * This overload inflates with a null parent and attach set to false. The returned tree is not
   * added anywhere, so the caller must place getRoot() into a container or window itself.
   */
  public static ActivityScriptCreateBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }
  /**
   * Returns the binding that DataBindingUtil creates for the activity_script_create layout id.
   * When attach is true, the inflated tree is also added to root.
   */
  public static ActivityScriptCreateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_script_create, root, attach);
  }
  /**
   * Use this for a view already inflated from activity_script_create; the default component is
   * used. The cast is needed because ViewDataBinding.bind is typed to return the base class.
   */
  public static ActivityScriptCreateBinding bind(View view) {
    return (ActivityScriptCreateBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_script_create);
  }
}
