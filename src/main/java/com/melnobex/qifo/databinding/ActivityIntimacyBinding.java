/*
 * Holds the activity_intimacy layout's views: a plain background View, a NestedScrollView, a
 * RecyclerView, a TitleBar and two IntimacyProgressView instances, intimacyProgress and
 * stickyHeader. The protected constructor only stores the arguments, and inflate and bind get the
 * binding for that layout id through DataBindingUtil.
 */
package com.melnobex.qifo.databinding;

import android.view.*;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.*;
import androidx.recyclerview.widget.RecyclerView;
import com.melnobex.qifo.R;
import com.melnobex.qifo.widget.IntimacyProgressView;
import com.melnobex.qifo.widget.TitleBar;

public abstract class ActivityIntimacyBinding extends ViewDataBinding {
  public final View backgroundView;
  public final IntimacyProgressView intimacyProgress;
  public final NestedScrollView scrollView;
  /**
   * Has the same type as intimacyProgress, so passing the two swapped would still compile; the
   * constructor takes intimacyProgress second and stickyHeader fourth.
   */
  public final IntimacyProgressView stickyHeader;
  public final RecyclerView timelineRecycler;
  public final TitleBar titleBar;
  protected ActivityIntimacyBinding(Object c, View root, int n, View backgroundView,
      IntimacyProgressView intimacyProgress, NestedScrollView scrollView, IntimacyProgressView stickyHeader,
      RecyclerView timelineRecycler, TitleBar titleBar) {
    super(c, root, n);
    this.backgroundView = backgroundView; this.intimacyProgress = intimacyProgress; this.scrollView = scrollView;
    this.stickyHeader = stickyHeader; this.timelineRecycler = timelineRecycler; this.titleBar = titleBar;
  }
  /**
   * Inflates with no parent and does not attach.
   */
  public static ActivityIntimacyBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }
  public static ActivityIntimacyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_intimacy, root, attach);
  }
  public static ActivityIntimacyBinding bind(View view) {
    return (ActivityIntimacyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_intimacy);
  }
}
