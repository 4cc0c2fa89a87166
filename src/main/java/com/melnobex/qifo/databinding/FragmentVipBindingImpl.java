/*
 * Data-binding class for the VIP fragment layout that looks up its twelve tagged views once and
 * hands them to the superclass as fields. The static table maps each view id to a slot in the
 * bindings array, and slot 0 is the root ConstraintLayout. The layout declares no variables and no
 * observed fields, so binding only clears the dirty flags. Construction marks the binding dirty
 * and requests a rebind, and executeBindings later resets the flags.
 */
package com.melnobex.qifo.databinding;

import android.view.View;

import com.melnobex.qifo.R;

public class FragmentVipBindingImpl extends FragmentVipBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The values 1 to 12 are slot indexes, not view counts, so with slot 0 for the root the
        // array needs 13 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_power, 1);
        sViewsWithIds.put(R.id.ll_power_top_bg, 2);
        sViewsWithIds.put(R.id.rcv_power, 3);
        sViewsWithIds.put(R.id.ll_power_title, 4);
        sViewsWithIds.put(R.id.tv_tip, 5);
        sViewsWithIds.put(R.id.tv_vip_level_2, 6);
        sViewsWithIds.put(R.id.layout_gradient, 7);
        sViewsWithIds.put(R.id.shape_bottom_bg, 8);
        sViewsWithIds.put(R.id.view_package_split_top, 9);
        sViewsWithIds.put(R.id.rcv_package, 10);
        sViewsWithIds.put(R.id.rcv_pay, 11);
        sViewsWithIds.put(R.id.tv_pay, 12);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills a 13-slot array using
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order; for example, slot 7
        // comes second. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.melnobex.qifo.widget.AutoHeightRecyclerView) bindings[3]
            , (com.hjq.shape.view.ShapeView) bindings[8]
            , (com.hjq.shape.view.ShapeTextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables whose changes need separate
                // flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings resets the flags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and stores nothing, since the layout has no variables.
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
            // There are no expressions to evaluate, so clearing the flags is the whole bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
