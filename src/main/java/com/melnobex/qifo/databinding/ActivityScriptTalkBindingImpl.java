/*
 * Concrete binding for activity_script_talk. A static table gives each of 57 view ids a slot from
 * 1 to 57, and mapBindings walks the inflated tree into a 58-slot array whose slot 0 is the root.
 * The second constructor casts each slot into the matching base-class field and keeps the root
 * FrameLayout itself, because the base class has no field for it. The layout declares no variables
 * or observable fields, so the rebind cycle only sets the dirty flag in invalidateAll and clears
 * it in executeBindings.
 */
package com.melnobex.qifo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnobex.qifo.R;

public class ActivityScriptTalkBindingImpl extends ActivityScriptTalkBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow the layout's id order. For example, R.id.status_bar is slot 1 and ends up
        // in statusBar, and R.id.cl_input is slot 19 and ends up in clInput.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.iv_script_bg, 2);
        sViewsWithIds.put(R.id.iv_script_bg_top, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_script_role_name, 5);
        sViewsWithIds.put(R.id.ll_diamond, 6);
        sViewsWithIds.put(R.id.tv_diamond_count, 7);
        sViewsWithIds.put(R.id.iv_diamond_count_add, 8);
        sViewsWithIds.put(R.id.iv_author_center, 9);
        sViewsWithIds.put(R.id.refresh_layout, 10);
        sViewsWithIds.put(R.id.cl_script_talk, 11);
        sViewsWithIds.put(R.id.iv_script_bg_bottom, 12);
        sViewsWithIds.put(R.id.view_input_bootom, 13);
        sViewsWithIds.put(R.id.rcv, 14);
        sViewsWithIds.put(R.id.hsv_bottom_area, 15);
        sViewsWithIds.put(R.id.ll_bottom_area, 16);
        sViewsWithIds.put(R.id.tv_identity_setting, 17);
        sViewsWithIds.put(R.id.tv_talk_mode_btn, 18);
        sViewsWithIds.put(R.id.cl_input, 19);
        sViewsWithIds.put(R.id.input_bg, 20);
        sViewsWithIds.put(R.id.et_content, 21);
        sViewsWithIds.put(R.id.iv_bracket, 22);
        sViewsWithIds.put(R.id.iv_tip, 23);
        sViewsWithIds.put(R.id.iv_add, 24);
        sViewsWithIds.put(R.id.iv_send, 25);
        sViewsWithIds.put(R.id.view_intimacy_show, 26);
        sViewsWithIds.put(R.id.ll_rewrite, 27);
        sViewsWithIds.put(R.id.view_rewrite, 28);
        sViewsWithIds.put(R.id.iv_rewrite_close, 29);
        sViewsWithIds.put(R.id.et_rewrite, 30);
        sViewsWithIds.put(R.id.iv_rewrite_send, 31);
        sViewsWithIds.put(R.id.ll_bottom, 32);
        // The three tip sets use five slots each: row 1 covers 33 to 37, row 2 covers 38 to 42 and
        // row 3 covers 43 to 47, always in the order container, bar, copy, text, detail.
        sViewsWithIds.put(R.id.ll_content_1, 33);
        sViewsWithIds.put(R.id.v_bar_1, 34);
        sViewsWithIds.put(R.id.iv_tip_copy_1, 35);
        sViewsWithIds.put(R.id.tv_tip_content_1, 36);
        sViewsWithIds.put(R.id.iv_tip_detail_1, 37);
        sViewsWithIds.put(R.id.ll_content_2, 38);
        sViewsWithIds.put(R.id.v_bar_2, 39);
        sViewsWithIds.put(R.id.iv_tip_copy_2, 40);
        sViewsWithIds.put(R.id.tv_tip_content_2, 41);
        sViewsWithIds.put(R.id.iv_tip_detail_2, 42);
        sViewsWithIds.put(R.id.ll_content_3, 43);
        sViewsWithIds.put(R.id.v_bar_3, 44);
        sViewsWithIds.put(R.id.iv_tip_copy_3, 45);
        sViewsWithIds.put(R.id.tv_tip_content_3, 46);
        sViewsWithIds.put(R.id.iv_tip_detail_3, 47);
        sViewsWithIds.put(R.id.ll_pag_tip, 48);
        sViewsWithIds.put(R.id.pag_tip1, 49);
        sViewsWithIds.put(R.id.pag_tip2, 50);
        sViewsWithIds.put(R.id.pag_tip3, 51);
        sViewsWithIds.put(R.id.ll_more_function_content, 52);
        sViewsWithIds.put(R.id.tv_more_refresh, 53);
        sViewsWithIds.put(R.id.tv_more_gift, 54);
        sViewsWithIds.put(R.id.tv_more_bg, 55);
        sViewsWithIds.put(R.id.view_dark_mode_bg, 56);
        // 57 is the highest slot, which is why the mapped array is sized 58.
        sViewsWithIds.put(R.id.pag_update_success, 57);
    }
    // root view
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ActivityScriptTalkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 58 must be one more than the highest slot in sViewsWithIds; a smaller count
        // would leave no room for the last views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    public ActivityScriptTalkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, so the slot numbers jump
        // around. The first, clInput, takes bindings[19], and the last, viewRewrite, takes
        // bindings[28].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[21]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[30]
            , (android.widget.HorizontalScrollView) bindings[15]
            , (com.hjq.shape.view.ShapeView) bindings[20]
            , (com.hjq.shape.view.ShapeImageView) bindings[24]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[2]
            , (com.hjq.shape.view.ShapeView) bindings[12]
            , (com.hjq.shape.view.ShapeView) bindings[3]
            , (com.hjq.shape.view.ShapeImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[16]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[33]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[38]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[43]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[27]
            , (org.libpag.PAGImageView) bindings[49]
            , (org.libpag.PAGImageView) bindings[50]
            , (org.libpag.PAGImageView) bindings[51]
            , (org.libpag.PAGImageView) bindings[57]
            , (com.melnobex.qifo.widget.FadeTopRecyclerView) bindings[14]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (com.asjk.base.StatusBarView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.hjq.shape.view.ShapeTextView) bindings[17]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[55]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[54]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[53]
            , (android.widget.TextView) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[18]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[46]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[13]
            , (com.melnobex.qifo.widget.IntimacyShowView) bindings[26]
            , (android.view.View) bindings[28]
            );
        // Slot 0 is the root, a FrameLayout that mapBindings always places first.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain view tag after mapBindings has read it, before setRootTag stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers ran after super and left mDirtyFlags at all ones; this narrows it to
        // 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the next executeBindings; the lock matches the one
            // used by both writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id returns true without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so a field change never triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work, since no view gets values from expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
