/*
 * Maps the five ids of activity_script_tag_create to slots 1 to 5, with the root LinearLayout at
 * slot 0. It then casts each slot into the parent's fields in declaration order. Rebind handling
 * only toggles a dirty flag, because there is nothing to bind.
 */
package com.melnobex.qifo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.*;
import androidx.databinding.DataBindingComponent;
import com.melnobex.qifo.R;

public class ActivityScriptTagCreateBindingImpl extends ActivityScriptTagCreateBinding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        SparseIntArray m = sViewsWithIds; m.put(R.id.iv_back, 1); m.put(R.id.tv_save, 2); m.put(R.id.et_tag, 3);
        m.put(R.id.tv_add, 4); m.put(R.id.ll_tags, 5);
    }
    private final LinearLayout mboundView0;
    public ActivityScriptTagCreateBindingImpl(DataBindingComponent c, View root) {
        // Six slots: the root plus five ids.
        this(c, root, mapBindings(c, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityScriptTagCreateBindingImpl(DataBindingComponent c, View root, Object[] b) {
        // Slot order equals parameter order here; for example, R.id.et_tag is slot 3 and becomes
        // etTag.
        super(c, root, 0, (ImageView) b[1], (TextView) b[2], (EditText) b[3], (TextView) b[4], (LinearLayout) b[5]);
        mboundView0 = (LinearLayout) b[0];
        // From here until executeBindings runs, mDirtyFlags is 1 (it was -1 from its initializer),
        // so hasPendingBindings is true.
        mboundView0.setTag(null); setRootTag(root); invalidateAll();
    }
    @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized(this) { return mDirtyFlags != 0; } }
    /**
     * Any id is accepted and its value ignored.
     */
    @Override public boolean setVariable(int id, Object v) { return true; }
    @Override public boolean onFieldChange(int id, Object o, int f) { return false; }
    /**
     * Only clears the flag, since no view receives bound data.
     */
    @Override public void executeBindings() { synchronized(this) { mDirtyFlags = 0; } }
    public long mDirtyFlags = -1L;
}
