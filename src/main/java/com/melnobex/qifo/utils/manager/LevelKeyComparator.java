/*
 * Orders Pairs by the number after the "lv" prefix of their first value, so "lv10" follows "lv2".
 * LevelManager.saveConfig uses this to order level thresholds.
 */
package com.melnobex.qifo.utils.manager;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.Pair;
import kotlin.text.StringsKt;

// 自定义比较逻辑（按 lvX 中的数字升序）
public final class LevelKeyComparator implements Comparator {

   @Override
   public final int compare(Object a, Object b) {
      // A key without a numeric suffix makes parseInt throw.
      int levelA = Integer.parseInt(StringsKt.removePrefix((String) ((Pair) a).getFirst(), "lv"));
      int levelB = Integer.parseInt(StringsKt.removePrefix((String) ((Pair) b).getFirst(), "lv"));
      return ComparisonsKt.compareValues(levelA, levelB);
   }
}
