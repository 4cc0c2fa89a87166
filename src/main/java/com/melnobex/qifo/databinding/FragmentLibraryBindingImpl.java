/*
 * Builds the library screen binding from an inflated root. A static table gives each view id a
 * slot, mapBindings fills a ten-slot array from the view tree, and the private constructor casts
 * those slots into the superclass fields. The layout binds no variables, so a rebind only clears
 * the dirty flag.
 */
package com.melnobex.qifo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.*;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.melnobex.qifo.R;
import com.melnobex.qifo.widget.NestedRefreshLayout;
import com.melnobex.qifo.widget.PillTabSwitch;

public class FragmentLibraryBindingImpl extends FragmentLibraryBinding {
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 holds the root, so nine
     * ids plus the root give the size 10 passed below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        SparseIntArray m = sViewsWithIds; m.put(R.id.refresh_layout, 1); m.put(R.id.app_bar_layout, 2);
        m.put(R.id.pill_tab_switch, 3); m.put(R.id.iv_search, 4); m.put(R.id.iv_banner, 5); m.put(R.id.tab_layout, 6);
        m.put(R.id.view_pager, 7); m.put(R.id.ranking_container, 8); m.put(R.id.ll_empty, 9);
    }
    private final FrameLayout mboundView0;
    public FragmentLibraryBindingImpl(DataBindingComponent c, View root) {
        this(c, root, mapBindings(c, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLibraryBindingImpl(DataBindingComponent c, View root, Object[] b) {
        // Each cast must match the view class in the layout file, or construction fails with a
        // ClassCastException.
        super(c, root, 0, (NestedRefreshLayout) b[1], (AppBarLayout) b[2], (PillTabSwitch) b[3], (ImageView) b[4],
            (ImageView) b[5], (TabLayout) b[6], (ViewPager2) b[7], (FrameLayout) b[8], (LinearLayout) b[9]);
        mboundView0 = (FrameLayout) b[0];
        mboundView0.setTag(null); setRootTag(root); invalidateAll();
    }
    @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized(this) { return mDirtyFlags != 0; } }
    @Override public boolean setVariable(int id, Object v) { return true; }
    @Override public boolean onFieldChange(int id, Object o, int f) { return false; }
    @Override public void executeBindings() { synchronized(this) { mDirtyFlags = 0; } }
    public long mDirtyFlags = -1L;
}
