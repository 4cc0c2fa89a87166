/*
 * Fills the feedback row binding. The time, content and reply ids take slots 1 to 3, mapBindings
 * returns a four-slot array with the root LinearLayout in slot 0, and the constructor hands the
 * slots to the superclass in its own order.
 */
package com.melnobex.qifo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.*;
import androidx.databinding.DataBindingComponent;
import com.melnobex.qifo.R;

public class ItemSystemFeedbackItemBindingImpl extends ItemSystemFeedbackItemBinding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        SparseIntArray m = sViewsWithIds; m.put(R.id.tv_time, 1); m.put(R.id.tv_content, 2); m.put(R.id.tv_reply, 3);
    }
    public final LinearLayout mboundView0;
    public ItemSystemFeedbackItemBindingImpl(DataBindingComponent c, View root) {
        this(c, root, mapBindings(c, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSystemFeedbackItemBindingImpl(DataBindingComponent c, View root, Object[] b) {
        // The superclass order is content, reply, time, so slot 2 goes first, then slot 3, and
        // slot 1 (tv_time) last.
        super(c, root, 0, (TextView) b[2], (TextView) b[3], (TextView) b[1]);
        mboundView0 = (LinearLayout) b[0];
        mboundView0.setTag(null); setRootTag(root); invalidateAll();
    }
    @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
    /**
     * True from construction until executeBindings clears the flag.
     */
    @Override public boolean hasPendingBindings() { synchronized(this) { return mDirtyFlags != 0; } }
    @Override public boolean setVariable(int id, Object v) { return true; }
    @Override protected boolean onFieldChange(int id, Object o, int f) { return false; }
    @Override protected void executeBindings() { synchronized(this) { mDirtyFlags = 0; } }
    private long mDirtyFlags = -1L;
}
