/*
 * Binds the activity_share layout. A static table assigns slots 1 to 7 to the seven ids,
 * mapBindings places the root LinearLayout at slot 0, and the constructor casts each slot into the
 * parent's fields. The methods for variables and field changes do nothing beyond moving a dirty
 * flag.
 */
package com.melnobex.qifo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.*;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.melnobex.qifo.R;

public class ActivityShareBindingImpl extends ActivityShareBinding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers follow the parent constructor's parameter order. For example, iv_qr_code is
        // 3 and becomes ivQrCode.
        SparseIntArray m = sViewsWithIds; m.put(R.id.cl_poster, 1); m.put(R.id.tv_reward, 2); m.put(R.id.iv_qr_code, 3);
        m.put(R.id.tv_code, 4); m.put(R.id.iv_copy, 5); m.put(R.id.fl_save, 6); m.put(R.id.tv_save, 7);
    }
    /**
     * The root is kept privately because the parent class has no field for it.
     */
    private final LinearLayout mboundView0;
    public ActivityShareBindingImpl(DataBindingComponent c, View root) {
        // Eight slots: the root plus seven ids.
        this(c, root, mapBindings(c, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityShareBindingImpl(DataBindingComponent c, View root, Object[] b) {
        // Each cast must match the type declared in the layout for that id, otherwise construction
        // throws ClassCastException.
        super(c, root, 0, (ConstraintLayout) b[1], (TextView) b[2], (ImageView) b[3], (TextView) b[4], (ImageView) b[5],
            (FrameLayout) b[6], (TextView) b[7]);
        mboundView0 = (LinearLayout) b[0];
        // The dirty flag ends at 1 here, after starting at -1 from its initializer.
        mboundView0.setTag(null); setRootTag(root); invalidateAll();
    }
    @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized(this) { return mDirtyFlags != 0; } }
    /**
     * Returns true for every id and stores nothing.
     */
    @Override public boolean setVariable(int id, Object v) { return true; }
    @Override public boolean onFieldChange(int id, Object o, int f) { return false; }
    /**
     * Only clears the dirty flag, since nothing is bound into views.
     */
    @Override public void executeBindings() { synchronized(this) { mDirtyFlags = 0; } }
    public long mDirtyFlags = -1L;
}
