/*
 * Concrete binding for activity_script_bg_setting. A static table gives each view id a slot,
 * mapBindings fills an array from the inflated tree, and the constructor casts each slot into a
 * base-class field. With no variables or observable fields, rebinding only sets and clears a dirty
 * flag: invalidateAll marks work, requestRebind schedules executeBindings, and executeBindings
 * clears the mark without touching any view.
 */
package com.melnobex.qifo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnobex.qifo.R;

public class ActivityScriptBgSettingBindingImpl extends ActivityScriptBgSettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are fixed per view. For example, R.id.bg_stroke_default is slot 6, which
        // the second constructor casts to ShapeView and passes as bgStrokeDefault.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_bottom, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.gl_center, 4);
        sViewsWithIds.put(R.id.iv_bg_default, 5);
        sViewsWithIds.put(R.id.bg_stroke_default, 6);
        sViewsWithIds.put(R.id.iv_bg_user, 7);
        sViewsWithIds.put(R.id.iv_user_bg_replace, 8);
        sViewsWithIds.put(R.id.iv_user_bg_big, 9);
        sViewsWithIds.put(R.id.bg_stroke_user, 10);
        sViewsWithIds.put(R.id.fl_add, 11);
        sViewsWithIds.put(R.id.tv_save_bg, 12);
    }

    public ActivityScriptBgSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 13 holds the root at slot 0 plus the twelve ids at slots 1 to 12; a
        // new id needs a new slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityScriptBgSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeView) bindings[6]
            , (com.hjq.shape.view.ShapeView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (com.hjq.shape.view.ShapeTextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        // The root sits at slot 0 and becomes rootLayout. Its plain view tag is cleared after
        // mapBindings has read it, and setRootTag then attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers ran after super returned and left mDirtyFlags at all ones. This call
        // narrows it to 0x1 and schedules the first pass.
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
        // The flag is read under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id returns true and nothing is stored.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
