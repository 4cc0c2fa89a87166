package com.melnobex.qifo.utils.manager;

import java.util.Comparator;

import comparisons.Comparisons;
import kotlin.Pair;
import kotlin.text.I00li10O0i_2;

// 自定义比较逻辑（按 lvX 中的数字升序）
public final class StageLevelComparator implements Comparator {

   @Override
   public final int compare(Object a, Object b) {
      // A key that yields no whole number here makes parseInt throw NumberFormatException, which
      // stops the sort.
      int levelA = Integer.parseInt(I00li10O0i_2.I0IOi((String) ((Pair) a).getFirst(), "lv"));
      int levelB = Integer.parseInt(I00li10O0i_2.I0IOi((String) ((Pair) b).getFirst(), "lv"));
      return Comparisons.compareValues(levelA, levelB);
   }
}
