/*
 * Wires the ranking layout's two views into its binding. Their ids map to slots 1 and 2,
 * mapBindings fills a three-slot array with the root in slot 0, and the constructor casts the
 * slots into the superclass fields.
 */
package com.melnobex.qifo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.melnobex.qifo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentScriptRankingBindingImpl extends FragmentScriptRankingBinding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        SparseIntArray m = sViewsWithIds; m.put(R.id.refresh_layout, 1); m.put(R.id.recycler_view, 2);
    }
    private final FrameLayout mboundView0;
    public FragmentScriptRankingBindingImpl(DataBindingComponent c, View root) {
        this(c, root, mapBindings(c, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentScriptRankingBindingImpl(DataBindingComponent c, View root, Object[] b) {
        super(c, root, 0, (SmartRefreshLayout) b[1], (RecyclerView) b[2]);
        mboundView0 = (FrameLayout) b[0];
        // Clears the root's lookup tag, attaches this binding to the root view, and marks the
        // binding dirty so that a first rebind is scheduled.
        mboundView0.setTag(null); setRootTag(root); invalidateAll();
    }
    @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized(this) { return mDirtyFlags != 0; } }
    @Override public boolean setVariable(int id, Object v) { return true; }
    @Override public boolean onFieldChange(int id, Object o, int f) { return false; }
    @Override public void executeBindings() { synchronized(this) { mDirtyFlags = 0; } }
    /**
     * Starts with all bits set; invalidateAll in the constructor then sets it to 1, and it stays
     * so until executeBindings clears it.
     */
    public long mDirtyFlags = -1L;
}
