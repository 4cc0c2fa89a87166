/*
 * Keeps the refresh container and the list of the script ranking layout, and creates the binding
 * either by inflating that layout or by binding an existing root view.
 */
package com.melnobex.qifo.databinding;

import android.view.*;
import androidx.databinding.*;
import androidx.recyclerview.widget.RecyclerView;
import com.melnobex.qifo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentScriptRankingBinding extends ViewDataBinding {
  public final SmartRefreshLayout refreshLayout;
  public final RecyclerView recyclerView;
  public FragmentScriptRankingBinding(Object c, View root, int n, SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView) {
    super(c, root, n);
    this.refreshLayout = refreshLayout; this.recyclerView = recyclerView;
  }
  /**
   * Passes no parent and attach false, so the root gets no parent layout params and the caller
   * adds it itself.
   */
  public static FragmentScriptRankingBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }
  public static FragmentScriptRankingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_script_ranking, root, attach);
  }
  public static FragmentScriptRankingBinding bind(View view) {
    return (FragmentScriptRankingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_script_ranking);
  }
}
