/*
 * Fills the identity-setting binding from a view tree. mapBindings puts the root in slot 0 and
 * each view whose id appears in sViewsWithIds in its listed slot, and the private constructor
 * casts them into the parent's fields in order. The root LinearLayout is kept in a private field
 * here rather than on the parent. The dirty flag goes to 1 on invalidation and back to 0 on
 * execution, and nothing is evaluated in between.
 */
package com.melnobex.qifo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.*;
import androidx.databinding.DataBindingComponent;
import com.melnobex.qifo.R;

public class ActivityIdentitySettingBindingImpl extends ActivityIdentitySettingBinding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot order matches the parent's parameter order, so b[1] through b[15] map straight to
        // flContent10 through textImgAi10.
        SparseIntArray m = sViewsWithIds; m.put(R.id.fl_content10, 1); m.put(R.id.iv_user_img10, 2);
        m.put(R.id.text_role_name10, 3); m.put(R.id.et_user_name, 4); m.put(R.id.layout_man10, 5);
        m.put(R.id.iv_check_man10, 6); m.put(R.id.layout_woman10, 7); m.put(R.id.iv_check_woman10, 8);
        m.put(R.id.layout_other10, 9); m.put(R.id.iv_check_other10, 10); m.put(R.id.et_user_intro, 11);
        m.put(R.id.text_intro_count10, 12); m.put(R.id.act_submit_opt10, 13); m.put(R.id.layout_submit10, 14);
        m.put(R.id.text_img_ai10, 15);
    }
    private final LinearLayout mboundView0;
    public ActivityIdentitySettingBindingImpl(DataBindingComponent c, View root) {
        // Sixteen slots: the root at 0 and the fifteen ids above.
        this(c, root, mapBindings(c, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityIdentitySettingBindingImpl(DataBindingComponent c, View root, Object[] b) {
        super(c, root, 0, (FrameLayout) b[1], (ImageView) b[2], (TextView) b[3], (EditText) b[4], (TextView) b[5],
            (TextView) b[6], (TextView) b[7], (TextView) b[8], (TextView) b[9], (TextView) b[10], (EditText) b[11],
            (TextView) b[12], (FrameLayout) b[13], (LinearLayout) b[14], (TextView) b[15]);
        mboundView0 = (LinearLayout) b[0];
        mboundView0.setTag(null); setRootTag(root); invalidateAll();
    }
    @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized(this) { return mDirtyFlags != 0; } }
    @Override public boolean setVariable(int id, Object v) { return true; }
    @Override public boolean onFieldChange(int id, Object o, int f) { return false; }
    @Override public void executeBindings() { synchronized(this) { mDirtyFlags = 0; } }
    public long mDirtyFlags = -1L;
}
