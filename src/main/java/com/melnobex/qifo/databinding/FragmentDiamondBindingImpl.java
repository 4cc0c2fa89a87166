/*
 * Binds fragment_diamond. The static table numbers the ids in layout order, mapBindings fills an
 * 8-slot array with the root at slot 0, and the constructor picks each slot by index for the
 * matching field. No variables or observed fields exist, so the rebind methods only move a dirty
 * flag.
 */
package com.melnobex.qifo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.melnobex.qifo.R;

public class FragmentDiamondBindingImpl extends FragmentDiamondBinding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow layout order, starting with diamond_detail_button as 1, not the field order
        // of the constructor.
        SparseIntArray m = sViewsWithIds; m.put(R.id.diamond_detail_button, 1); m.put(R.id.total_coin_text, 2);
        m.put(R.id.limit_time_coin_text, 3); m.put(R.id.coin_tip_button, 4); m.put(R.id.coin_recycler, 5);
        m.put(R.id.pay_type_recycler, 6); m.put(R.id.pay_button, 7);
    }
    public final ConstraintLayout mboundView0;
    public FragmentDiamondBindingImpl(DataBindingComponent c, View root) {
        this(c, root, mapBindings(c, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDiamondBindingImpl(DataBindingComponent c, View root, Object[] b) {
        // Slot order and parameter order differ, so each index is chosen per field. coinRecycler
        // takes b[5], coinTipButton b[4], diamondDetailButton b[1], limitTimeCoinText b[3],
        // payButton b[7], payTypeRecycler b[6] and totalCoinText b[2]. Swapping two indices hands
        // a view to the wrong field or fails its cast.
        super(c, root, 0, (RecyclerView) b[5], (TextView) b[4], (TextView) b[1], (TextView) b[3], (TextView) b[7],
            (RecyclerView) b[6], (TextView) b[2]);
        // Slot 0 is the root ConstraintLayout, held in this class rather than the parent.
        mboundView0 = (ConstraintLayout) b[0];
        // Here mDirtyFlags goes from its initializer value -1 to 1 and a rebind is requested.
        mboundView0.setTag(null); setRootTag(root); invalidateAll();
    }
    @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized(this) { return mDirtyFlags != 0; } }
    /**
     * Any id is accepted and its value discarded.
     */
    @Override public boolean setVariable(int id, Object v) { return true; }
    @Override protected boolean onFieldChange(int id, Object o, int f) { return false; }
    /**
     * Only clears the flag, since no data is written to views.
     */
    @Override protected void executeBindings() { synchronized(this) { mDirtyFlags = 0; } }
    private long mDirtyFlags = -1L;
}
