/*
 * Fills the intimacy binding from an inflated tree: mapBindings puts the FrameLayout root in slot
 * 0 and the six listed ids in slots 1 to 6. The private constructor reorders those slots into the
 * parent's parameter order. Rebinds do no work, and the dirty flag only moves between 1 and 0.
 */
package com.melnobex.qifo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.melnobex.qifo.R;
import com.melnobex.qifo.widget.IntimacyProgressView;
import com.melnobex.qifo.widget.TitleBar;

public class ActivityIntimacyBindingImpl extends ActivityIntimacyBinding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Map order is not constructor order: scroll_view is slot 2 but the third argument, while
        // intimacy_progress is slot 3 and goes second.
        SparseIntArray m = sViewsWithIds; m.put(R.id.background_view, 1); m.put(R.id.scroll_view, 2);
        m.put(R.id.intimacy_progress, 3); m.put(R.id.timeline_recycler, 4); m.put(R.id.title_bar, 5);
        m.put(R.id.sticky_header, 6);
    }
    public final FrameLayout mboundView0;
    public ActivityIntimacyBindingImpl(DataBindingComponent c, View root) {
        // Seven slots: the root plus the six mapped views.
        this(c, root, mapBindings(c, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityIntimacyBindingImpl(DataBindingComponent c, View root, Object[] b) {
        super(c, root, 0, (View) b[1], (IntimacyProgressView) b[3], (NestedScrollView) b[2],
            (IntimacyProgressView) b[6], (RecyclerView) b[4], (TitleBar) b[5]);
        mboundView0 = (FrameLayout) b[0];
        // The tag is cleared and the root is tagged with this binding before the first rebind is
        // queued.
        mboundView0.setTag(null); setRootTag(root); invalidateAll();
    }
    @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized(this) { return mDirtyFlags != 0; } }
    @Override public boolean setVariable(int id, Object v) { return true; }
    @Override protected boolean onFieldChange(int id, Object o, int f) { return false; }
    @Override protected void executeBindings() { synchronized(this) { mDirtyFlags = 0; } }
    private long mDirtyFlags = -1L;
}
