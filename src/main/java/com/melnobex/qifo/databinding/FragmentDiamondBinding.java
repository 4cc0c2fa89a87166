/*
 * Exposes the seven id-bearing views of fragment_diamond, two RecyclerViews and five TextViews, as
 * final fields set once by a subclass. The static inflate overloads hand the layout id to
 * DataBindingUtil, and bind wraps an existing root.
 */
package com.melnobex.qifo.databinding;

import android.view.*;
import android.widget.TextView;
import androidx.databinding.*;
import androidx.recyclerview.widget.RecyclerView;
import com.melnobex.qifo.R;

public abstract class FragmentDiamondBinding extends ViewDataBinding {
  public final RecyclerView coinRecycler;
  /**
   * Four TextViews in one declaration; the constructor takes them in this order.
   */
  public final TextView coinTipButton, diamondDetailButton, limitTimeCoinText, payButton;
  public final RecyclerView payTypeRecycler;
  public final TextView totalCoinText;
  /**
   * This constructor is protected, so it is called from a subclass such as
   * FragmentDiamondBindingImpl. Its view parameters are in alphabetical order by field name, not
   * in the layout slot order the Impl uses.
   */
  protected FragmentDiamondBinding(Object c, View root, int n, RecyclerView coinRecycler, TextView coinTipButton,
      TextView diamondDetailButton, TextView limitTimeCoinText, TextView payButton, RecyclerView payTypeRecycler,
      TextView totalCoinText) {
    super(c, root, n);
    this.coinRecycler = coinRecycler; this.coinTipButton = coinTipButton;
    this.diamondDetailButton = diamondDetailButton; this.limitTimeCoinText = limitTimeCoinText;
    this.payButton = payButton; this.payTypeRecycler = payTypeRecycler; this.totalCoinText = totalCoinText;
  }
  /**
   * Null parent and no attach, so the caller attaches getRoot() itself.
   */
  public static FragmentDiamondBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }
  public static FragmentDiamondBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_diamond, root, attach);
  }
  /**
   * The cast narrows the base type returned for a root inflated from fragment_diamond.
   */
  public static FragmentDiamondBinding bind(View view) {
    return (FragmentDiamondBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_diamond);
  }
}
