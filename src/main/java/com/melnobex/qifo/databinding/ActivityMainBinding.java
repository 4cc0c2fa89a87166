/*
 * Exposes four views of the activity_main layout: a ViewPager2, two tab TextViews and a
 * MemberEntryView. The constructor stores them, and inflate and bind get the binding for that
 * layout id from DataBindingUtil. The root has no field here and is reached through getRoot.
 */
package com.melnobex.qifo.databinding;

import android.view.*;
import android.widget.TextView;
import androidx.databinding.*;
import androidx.viewpager2.widget.ViewPager2;
import com.melnobex.qifo.R;
import com.melnobex.qifo.widget.MemberEntryView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public final ViewPager2 viewPager;
  /**
   * Both TextViews share a type, so callers must keep their constructor order, home then library.
   */
  public final TextView tvTabHome, tvTabLibrary;
  public final MemberEntryView memberEntryView;
  public ActivityMainBinding(Object c, View root, int n, ViewPager2 viewPager, TextView tvTabHome,
      TextView tvTabLibrary, MemberEntryView memberEntryView) {
    super(c, root, n);
    this.viewPager = viewPager; this.tvTabHome = tvTabHome; this.tvTabLibrary = tvTabLibrary;
    this.memberEntryView = memberEntryView;
  }
  public static ActivityMainBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }
  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attach);
  }
  public static ActivityMainBinding bind(View view) {
    return (ActivityMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
  }
}
