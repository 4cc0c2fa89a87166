/*
 * Builds the detail-screen binding. mapBindings walks the root using the static id table: it puts
 * the root in slot 0 and each listed id in its numbered slot. The constructor then casts slots 1
 * to 19 into the parent's fields in parameter order and keeps the root FrameLayout privately. With
 * no variables, the rebind methods only track a dirty flag.
 */
package com.melnobex.qifo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.*;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.appbar.AppBarLayout;
import com.melnobex.qifo.R;
import com.melnobex.qifo.widget.TagFlowLayout;

public class ActivityScriptDetailBindingImpl extends ActivityScriptDetailBinding {
    public static final IncludedLayouts sIncludes = null;
    /**
     * Ids are numbered 1 to 19 in the same order as the parent constructor's view parameters, so
     * slot n feeds the n-th view argument.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        SparseIntArray m = sViewsWithIds; m.put(R.id.iv_bg, 1); m.put(R.id.app_bar_layout, 2);
        m.put(R.id.view_header_bg, 3); m.put(R.id.iv_cover, 4); m.put(R.id.tv_name, 5); m.put(R.id.tv_msg_num, 6);
        m.put(R.id.tv_fans_num, 7); m.put(R.id.tv_chat_num, 8); m.put(R.id.tv_intro, 9); m.put(R.id.layout_content, 10);
        m.put(R.id.ll_author, 11); m.put(R.id.iv_avatar, 12); m.put(R.id.tv_author, 13); m.put(R.id.fl_tag, 14);
        m.put(R.id.tv_intro_detail, 15); m.put(R.id.tv_open_remark, 16); m.put(R.id.iv_back, 17);
        m.put(R.id.iv_collect, 18); m.put(R.id.fl_chat, 19);
    }
    /**
     * This is the root view. It is kept here rather than in the parent, whose fields have no entry
     * for the root.
     */
    private final FrameLayout mboundView0;
    public ActivityScriptDetailBindingImpl(DataBindingComponent c, View root) {
        // The array has 20 slots: the root plus 19 ids. For example, R.id.fl_chat maps to 19 and
        // becomes the final flChat argument.
        this(c, root, mapBindings(c, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityScriptDetailBindingImpl(DataBindingComponent c, View root, Object[] b) {
        super(c, root, 0, (ImageView) b[1], (AppBarLayout) b[2], (View) b[3], (ImageView) b[4], (TextView) b[5],
            (TextView) b[6], (TextView) b[7], (TextView) b[8], (TextView) b[9], (LinearLayout) b[10],
            (LinearLayout) b[11], (ImageView) b[12], (TextView) b[13], (TagFlowLayout) b[14], (TextView) b[15],
            (TextView) b[16], (ImageView) b[17], (ImageView) b[18], (FrameLayout) b[19]);
        mboundView0 = (FrameLayout) b[0];
        // After this line mDirtyFlags is 1, having been -1 from its initializer, and a rebind has
        // been requested.
        mboundView0.setTag(null); setRootTag(root); invalidateAll();
    }
    /**
     * Sets the flag to 1 under the lock, then schedules executeBindings through requestRebind.
     */
    @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized(this) { return mDirtyFlags != 0; } }
    /**
     * Every id is accepted and its value discarded.
     */
    @Override public boolean setVariable(int id, Object v) { return true; }
    /**
     * Nothing is observed, so a field change never causes a rebind.
     */
    @Override public boolean onFieldChange(int id, Object o, int f) { return false; }
    /**
     * Only resets the flag. hasPendingBindings then reports false until the next invalidateAll.
     */
    @Override public void executeBindings() { synchronized(this) { mDirtyFlags = 0; } }
    public long mDirtyFlags = -1L;
}
