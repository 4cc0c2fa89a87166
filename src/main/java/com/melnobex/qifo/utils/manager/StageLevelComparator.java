/*
 * Orders Pairs by the number after "lv" in their first value. saveConfig sorts stage names with it
 * before renumbering them from 1.
 */
package com.melnobex.qifo.utils.manager;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.Pair;
import kotlin.text.StringsKt;

// 自定义比较逻辑（按 lvX 中的数字升序）
public final class StageLevelComparator implements Comparator {

   @Override
   public final int compare(Object a, Object b) {
      // "lv12" becomes 12; a non-numeric remainder throws.
      int levelA = Integer.parseInt(StringsKt.removePrefix((String) ((Pair) a).getFirst(), "lv"));
      int levelB = Integer.parseInt(StringsKt.removePrefix((String) ((Pair) b).getFirst(), "lv"));
      return ComparisonsKt.compareValues(levelA, levelB);
   }
}
