package com.melnobex.qifo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnobex.qifo.R;

/**
 * The layout activity_script_create declares no variables, so binding only tracks one dirty flag and the
 * views are just exposed for direct use.
 */
public class ActivityScriptCreateBindingImpl extends ActivityScriptCreateBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_img, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.cl_add_img, 3);
        sViewsWithIds.put(R.id.tv_delete_img, 4);
        sViewsWithIds.put(R.id.cl_reason, 5);
        sViewsWithIds.put(R.id.tv_reason, 6);
        sViewsWithIds.put(R.id.cl_notice, 7);
        sViewsWithIds.put(R.id.tv_author_notice, 8);
        sViewsWithIds.put(R.id.iv_close_notice, 9);
        sViewsWithIds.put(R.id.tv_name_count, 10);
        sViewsWithIds.put(R.id.et_name, 11);
        sViewsWithIds.put(R.id.name_input_view, 12);
        sViewsWithIds.put(R.id.cl_male, 13);
        sViewsWithIds.put(R.id.cl_male_checked, 14);
        sViewsWithIds.put(R.id.cl_female, 15);
        sViewsWithIds.put(R.id.cl_female_checked, 16);
        sViewsWithIds.put(R.id.cl_other, 17);
        sViewsWithIds.put(R.id.cl_other_checked, 18);
        sViewsWithIds.put(R.id.tv_intro_count, 19);
        sViewsWithIds.put(R.id.et_intro, 20);
        sViewsWithIds.put(R.id.tv_role_setting_count, 21);
        sViewsWithIds.put(R.id.et_role_setting, 22);
        sViewsWithIds.put(R.id.tv_open_remark_count, 23);
        sViewsWithIds.put(R.id.et_open_remark, 24);
        sViewsWithIds.put(R.id.category_tag_view, 25);
        sViewsWithIds.put(R.id.role_tag_view, 26);
        sViewsWithIds.put(R.id.cl_tip, 27);
        sViewsWithIds.put(R.id.tv_open, 28);
        sViewsWithIds.put(R.id.tv_close, 29);
        sViewsWithIds.put(R.id.tv_open_hint, 30);
        sViewsWithIds.put(R.id.iv_back, 31);
        sViewsWithIds.put(R.id.tv_save_draft, 32);
        sViewsWithIds.put(R.id.cl_submit, 33);
        sViewsWithIds.put(R.id.view_submit_bg, 34);
        sViewsWithIds.put(R.id.tv_submit, 35);
    }

    public ActivityScriptCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count: the root plus the 35 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityScriptCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (com.melnobex.qifo.widget.NameInputView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.EditText) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.EditText) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.EditText) bindings[24]
            , (com.melnobex.qifo.widget.SmartTagTransferView) bindings[25]
            , (com.melnobex.qifo.widget.SmartTagTransferView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.view.View) bindings[34]
            , (android.widget.TextView) bindings[35]
            );
        // Clears the tag the layout used to locate the root. setRootTag then stores this binding
        // on root so DataBindingUtil.getBinding(root) can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply; clearing the flag makes hasPendingBindings report false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
