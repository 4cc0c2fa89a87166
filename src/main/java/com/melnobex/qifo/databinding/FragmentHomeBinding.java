/*
 * Exposes the SmartRefreshLayout and RecyclerView of fragment_home as final fields, which a
 * subclass sets once. The static inflate overloads and bind delegate to DataBindingUtil with this
 * layout id.
 */
package com.melnobex.qifo.databinding;

import android.view.*;
import androidx.databinding.*;
import androidx.recyclerview.widget.RecyclerView;
import com.melnobex.qifo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  public final SmartRefreshLayout refreshLayout;
  public final RecyclerView recyclerView;
  /**
   * Stores both views as passed. n is forwarded as the observable-field count, and the Impl passes
   * 0.
   */
  public FragmentHomeBinding(Object c, View root, int n, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(c, root, n);
    this.refreshLayout = refreshLayout; this.recyclerView = recyclerView;
  }
  /**
   * Null parent and no attach, so the caller adds getRoot() itself.
   */
  public static FragmentHomeBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }
  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attach);
  }
  public static FragmentHomeBinding bind(View view) {
    return (FragmentHomeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home);
  }
}
