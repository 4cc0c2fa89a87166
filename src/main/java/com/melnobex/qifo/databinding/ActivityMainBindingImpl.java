/*
 * Builds the main-screen binding: mapBindings gives a five-slot array with the FrameLayout root at
 * 0 and the pager, the two tabs and the member entry at 1 to 4. The private constructor casts them
 * in the same order as the parent's parameters, and the root goes only to a private field.
 * Invalidation sets the dirty flag to 1, and execution resets it to 0 with nothing else to bind.
 */
package com.melnobex.qifo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.*;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.melnobex.qifo.R;
import com.melnobex.qifo.widget.MemberEntryView;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        SparseIntArray m = sViewsWithIds; m.put(R.id.view_pager, 1); m.put(R.id.tv_tab_home, 2);
        m.put(R.id.tv_tab_library, 3); m.put(R.id.member_entry_view, 4);
    }
    private final FrameLayout mboundView0;
    public ActivityMainBindingImpl(DataBindingComponent c, View root) {
        this(c, root, mapBindings(c, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent c, View root, Object[] b) {
        super(c, root, 0, (ViewPager2) b[1], (TextView) b[2], (TextView) b[3], (MemberEntryView) b[4]);
        mboundView0 = (FrameLayout) b[0];
        // Clearing the root's tag and calling setRootTag link the root view to this binding before
        // the first rebind is queued.
        mboundView0.setTag(null); setRootTag(root); invalidateAll();
    }
    @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized(this) { return mDirtyFlags != 0; } }
    @Override public boolean setVariable(int id, Object v) { return true; }
    @Override public boolean onFieldChange(int id, Object o, int f) { return false; }
    @Override public void executeBindings() { synchronized(this) { mDirtyFlags = 0; } }
    public long mDirtyFlags = -1L;
}
