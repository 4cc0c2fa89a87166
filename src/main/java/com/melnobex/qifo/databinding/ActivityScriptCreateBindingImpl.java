/*
 * Concrete binding for activity_script_create. A static id-to-slot table tells mapBindings where
 * to put each view it finds under the root, and the constructor casts every slot to its expected
 * type and passes it up. There are no variables and no observable fields, so the rebind cycle only
 * moves a dirty flag. That flag is -1 from its initializer, becomes 1 after invalidateAll, and
 * returns to 0 after executeBindings.
 */
package com.melnobex.qifo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.*;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.melnobex.qifo.R;
import com.melnobex.qifo.widget.NameInputView;
import com.melnobex.qifo.widget.SmartTagTransferView;

public class ActivityScriptCreateBindingImpl extends ActivityScriptCreateBinding {
    /**
     * A null value means the layout has no included sub-layouts to map.
     */
    public static final IncludedLayouts sIncludes = null;
    /**
     * Slots run from 1 to 35 in the same order as the parent constructor's view parameters,
     * because slot 0 is reserved for the root. Adding an id therefore needs both a new slot and a
     * matching constructor argument.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        SparseIntArray m = sViewsWithIds; m.put(R.id.cl_img, 1); m.put(R.id.iv_avatar, 2); m.put(R.id.cl_add_img, 3);
        m.put(R.id.tv_delete_img, 4); m.put(R.id.cl_reason, 5); m.put(R.id.tv_reason, 6); m.put(R.id.cl_notice, 7);
        m.put(R.id.tv_author_notice, 8); m.put(R.id.iv_close_notice, 9); m.put(R.id.tv_name_count, 10);
        m.put(R.id.et_name, 11); m.put(R.id.name_input_view, 12); m.put(R.id.cl_male, 13);
        m.put(R.id.cl_male_checked, 14); m.put(R.id.cl_female, 15); m.put(R.id.cl_female_checked, 16);
        m.put(R.id.cl_other, 17); m.put(R.id.cl_other_checked, 18); m.put(R.id.tv_intro_count, 19);
        m.put(R.id.et_intro, 20); m.put(R.id.tv_role_setting_count, 21); m.put(R.id.et_role_setting, 22);
        m.put(R.id.tv_open_remark_count, 23); m.put(R.id.et_open_remark, 24); m.put(R.id.category_tag_view, 25);
        m.put(R.id.role_tag_view, 26); m.put(R.id.cl_tip, 27); m.put(R.id.tv_open, 28); m.put(R.id.tv_close, 29);
        m.put(R.id.tv_open_hint, 30); m.put(R.id.iv_back, 31); m.put(R.id.tv_save_draft, 32); m.put(R.id.cl_submit, 33);
        m.put(R.id.view_submit_bg, 34); m.put(R.id.tv_submit, 35);
    }
    public ActivityScriptCreateBindingImpl(DataBindingComponent c, View root) {
        // The array size is 36: the root at slot 0 plus the 35 mapped ids. For example,
        // R.id.tv_submit is registered as 35, so it lands at b[35] and becomes the last
        // constructor argument.
        this(c, root, mapBindings(c, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityScriptCreateBindingImpl(DataBindingComponent c, View root, Object[] b) {
        // Each cast must match the widget type the layout declares for that id; a mismatch throws
        // ClassCastException during construction. The 0 tells ViewDataBinding that no observable
        // fields are tracked.
        super(c, root, 0, (FrameLayout) b[0], (ConstraintLayout) b[1], (ImageView) b[2], (ConstraintLayout) b[3],
            (TextView) b[4], (ConstraintLayout) b[5], (TextView) b[6], (ConstraintLayout) b[7], (TextView) b[8],
            (ImageView) b[9], (TextView) b[10], (EditText) b[11], (NameInputView) b[12], (ConstraintLayout) b[13],
            (ConstraintLayout) b[14], (ConstraintLayout) b[15], (ConstraintLayout) b[16], (ConstraintLayout) b[17],
            (ConstraintLayout) b[18], (TextView) b[19], (EditText) b[20], (TextView) b[21], (EditText) b[22],
            (TextView) b[23], (EditText) b[24], (SmartTagTransferView) b[25], (SmartTagTransferView) b[26],
            (ConstraintLayout) b[27], (TextView) b[28], (TextView) b[29], (TextView) b[30], (ImageView) b[31],
            (TextView) b[32], (ConstraintLayout) b[33], (View) b[34], (TextView) b[35]);
        // These steps clear the root's plain tag, record this binding on the root, and mark the
        // binding dirty while requesting a rebind. Java runs the mDirtyFlags initializer right
        // after super returns, so the flag is -1 just before this line and 1 after it.
        rootLayout.setTag(null); setRootTag(root); invalidateAll();
    }
    /**
     * The flag is written under the lock on this, so it stays consistent with hasPendingBindings
     * and executeBindings. requestRebind is called outside the lock.
     */
    @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
    /**
     * Returns true for both -1 and 1; only executeBindings brings the flag back to 0.
     */
    @Override public boolean hasPendingBindings() { synchronized(this) { return mDirtyFlags != 0; } }
    /**
     * Accepts any variable id, discards the value and reports it as handled.
     */
    @Override public boolean setVariable(int id, Object v) { return true; }
    /**
     * No observable field is ever registered (the local field count is 0), so this never asks for
     * a rebind.
     */
    @Override public boolean onFieldChange(int id, Object o, int f) { return false; }
    /**
     * There is nothing to write into views, so this only clears the dirty state, after which
     * hasPendingBindings returns false.
     */
    @Override public void executeBindings() { synchronized(this) { mDirtyFlags = 0; } }
    public long mDirtyFlags = -1L;
}
