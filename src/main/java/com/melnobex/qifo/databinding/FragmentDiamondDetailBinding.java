/*
 * Exposes three views of fragment_diamond_detail as final fields: an empty-state LinearLayout, a
 * RecyclerView and a SmartRefreshLayout. A subclass sets them once. Instances come from the static
 * inflate overloads, which pass the layout id to DataBindingUtil, or from bind on an existing
 * root.
 */
package com.melnobex.qifo.databinding;

import android.view.*;
import android.widget.LinearLayout;
import androidx.databinding.*;
import androidx.recyclerview.widget.RecyclerView;
import com.melnobex.qifo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentDiamondDetailBinding extends ViewDataBinding {
  public final LinearLayout emptyView;
  public final RecyclerView recyclerView;
  public final SmartRefreshLayout refreshLayout;
  /**
   * Protected, so a subclass such as the Impl calls it. n is the observable-field count, and the
   * Impl passes 0.
   */
  protected FragmentDiamondDetailBinding(Object c, View root, int n, LinearLayout emptyView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(c, root, n);
    this.emptyView = emptyView; this.recyclerView = recyclerView; this.refreshLayout = refreshLayout;
  }
  /**
   * Null parent and no attach, so the caller adds getRoot() itself.
   */
  public static FragmentDiamondDetailBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }
  public static FragmentDiamondDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_diamond_detail, root, attach);
  }
  public static FragmentDiamondDetailBinding bind(View view) {
    return (FragmentDiamondDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_diamond_detail);
  }
}
