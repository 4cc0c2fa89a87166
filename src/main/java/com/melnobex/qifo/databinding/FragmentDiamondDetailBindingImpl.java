/*
 * Binds fragment_diamond_detail. The static table numbers refresh_layout, recycler_view and
 * empty_view as slots 1 to 3, mapBindings puts the root FrameLayout at slot 0, and the constructor
 * hands those slots to the parent in its own parameter order. The rebind methods only track a
 * dirty flag, because nothing is bound.
 */
package com.melnobex.qifo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.*;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.melnobex.qifo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentDiamondDetailBindingImpl extends FragmentDiamondDetailBinding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot order is the reverse of the parent's parameter order. For example, refresh_layout
        // is slot 1 but is the last constructor argument.
        SparseIntArray m = sViewsWithIds; m.put(R.id.refresh_layout, 1); m.put(R.id.recycler_view, 2);
        m.put(R.id.empty_view, 3);
    }
    public final FrameLayout mboundView0;
    public FragmentDiamondDetailBindingImpl(DataBindingComponent c, View root) {
        // Four slots: the root plus three ids.
        this(c, root, mapBindings(c, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDiamondDetailBindingImpl(DataBindingComponent c, View root, Object[] b) {
        // b[3] feeds emptyView, b[2] feeds recyclerView and b[1] feeds refreshLayout; each cast
        // must match the layout's type for that id.
        super(c, root, 0, (LinearLayout) b[3], (RecyclerView) b[2], (SmartRefreshLayout) b[1]);
        mboundView0 = (FrameLayout) b[0];
        // The flag ends at 1 here, after starting at -1 from its initializer.
        mboundView0.setTag(null); setRootTag(root); invalidateAll();
    }
    @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized(this) { return mDirtyFlags != 0; } }
    /**
     * Every id is accepted and ignored.
     */
    @Override public boolean setVariable(int id, Object v) { return true; }
    @Override protected boolean onFieldChange(int id, Object o, int f) { return false; }
    /**
     * Resets the flag so hasPendingBindings returns false.
     */
    @Override protected void executeBindings() { synchronized(this) { mDirtyFlags = 0; } }
    private long mDirtyFlags = -1L;
}
