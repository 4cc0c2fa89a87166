/*
 * Binding for activity_splash with no view fields: only the root exists, reached through
 * getRoot(). The inflate and bind helpers delegate to DataBindingUtil with this layout id.
 */
package com.melnobex.qifo.databinding;

import android.view.*;
import androidx.databinding.*;
import com.melnobex.qifo.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  /**
   * n is forwarded as the observable-field count, and the Impl passes 0.
   */
  public ActivitySplashBinding(Object c, View root, int n) {
    super(c, root, n);
  }
  /**
   * Null parent and no attach, so the caller adds getRoot() itself.
   */
  public static ActivitySplashBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }
  public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_splash, root, attach);
  }
  public static ActivitySplashBinding bind(View view) {
    return (ActivitySplashBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_splash);
  }
}
