/*
 * Builds the feedback binding from an inflated tree. mapBindings walks the root and puts each view
 * whose id is in sViewsWithIds into the slot that map names, with the root in slot 0. The private
 * constructor casts those slots into the parent's fields. There are no variables or observed
 * fields, so a rebind only clears the dirty flag.
 */
package com.melnobex.qifo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.*;
import androidx.constraintlayout.widget.*;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.melnobex.qifo.R;

public class ActivityFeedBackBindingImpl extends ActivityFeedBackBinding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow this map, not the field order: tv_thank is 1, so b[1] becomes tvThank, the
        // last constructor argument, while after_submit is 19 and becomes the first.
        SparseIntArray m = sViewsWithIds; m.put(R.id.tv_thank, 1); m.put(R.id.tv_no_content, 2); m.put(R.id.et_ime, 3);
        m.put(R.id.tv_description_count, 4); m.put(R.id.iv1, 5); m.put(R.id.iv2, 6); m.put(R.id.iv3, 7);
        m.put(R.id.iv_opinion_image, 8); m.put(R.id.iv_delete_image1, 9); m.put(R.id.iv4, 10);
        m.put(R.id.iv_opinion_image2, 11); m.put(R.id.iv_delete_image2, 12); m.put(R.id.iv5, 13);
        m.put(R.id.iv_opinion_image3, 14); m.put(R.id.iv_delete_image3, 15); m.put(R.id.iv_add_image, 16);
        m.put(R.id.et_phone, 17); m.put(R.id.rv_history, 18); m.put(R.id.after_submit, 19);
    }
    public ActivityFeedBackBindingImpl(DataBindingComponent c, View root) {
        // Twenty slots: the root at 0 plus the nineteen ids mapped above, numbered 1 to 19.
        this(c, root, mapBindings(c, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityFeedBackBindingImpl(DataBindingComponent c, View root, Object[] b) {
        super(c, root, 0, (TextView) b[19], (EditText) b[3], (EditText) b[17], (Guideline) b[5], (Guideline) b[6],
            (FrameLayout) b[7], (FrameLayout) b[10], (FrameLayout) b[13], (ImageView) b[16], (ImageView) b[9],
            (ImageView) b[12], (ImageView) b[15], (ImageView) b[8], (ImageView) b[11], (ImageView) b[14],
            (ConstraintLayout) b[0], (RecyclerView) b[18], (TextView) b[4], (TextView) b[2], (TextView) b[1]);
        // main is b[0], the root; its tag is cleared and setRootTag ties it to this binding before
        // invalidateAll queues the first rebind.
        main.setTag(null); setRootTag(root); invalidateAll();
    }
    @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized(this) { return mDirtyFlags != 0; } }
    @Override public boolean setVariable(int id, Object v) { return true; }
    @Override protected boolean onFieldChange(int id, Object o, int f) { return false; }
    @Override protected void executeBindings() { synchronized(this) { mDirtyFlags = 0; } }
    private long mDirtyFlags = -1L;
}
