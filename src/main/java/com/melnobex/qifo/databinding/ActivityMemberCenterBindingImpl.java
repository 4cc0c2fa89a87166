/*
 * Fills the member-center binding: mapBindings collects six slots, the root at 0 and the five
 * mapped ids at 1 to 5, and the private constructor reorders them into the parent's parameters.
 * The root ConstraintLayout is the parent's rootLayout, so no separate root field is kept. Rebinds
 * evaluate nothing and only clear the dirty flag.
 */
package com.melnobex.qifo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.*;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.melnobex.qifo.R;
import com.melnobex.qifo.widget.PillTabSwitch;

public class ActivityMemberCenterBindingImpl extends ActivityMemberCenterBinding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tab_layout is slot 1 but the fourth argument, and debug_panel is slot 3 but the first;
        // the constructor call puts them in parameter order.
        SparseIntArray m = sViewsWithIds; m.put(R.id.tab_layout, 1); m.put(R.id.fragment_container, 2);
        m.put(R.id.debug_panel, 3); m.put(R.id.test_scenario_view, 4); m.put(R.id.test_countdown_view, 5);
    }
    public ActivityMemberCenterBindingImpl(DataBindingComponent c, View root) {
        this(c, root, mapBindings(c, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMemberCenterBindingImpl(DataBindingComponent c, View root, Object[] b) {
        super(c, root, 0, (LinearLayout) b[3], (FrameLayout) b[2], (ConstraintLayout) b[0], (PillTabSwitch) b[1],
            (TextView) b[5], (TextView) b[4]);
        // rootLayout is b[0]; its tag is cleared and the root is tagged with this binding before
        // invalidateAll queues the first rebind.
        rootLayout.setTag(null); setRootTag(root); invalidateAll();
    }
    @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized(this) { return mDirtyFlags != 0; } }
    @Override public boolean setVariable(int id, Object v) { return true; }
    @Override protected boolean onFieldChange(int id, Object o, int f) { return false; }
    @Override protected void executeBindings() { synchronized(this) { mDirtyFlags = 0; } }
    private long mDirtyFlags = -1L;
}
