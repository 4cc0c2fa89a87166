package com.melnobex.qifo.utils.manager;

import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

/**
 * 等级管理器
 * 负责管理等级范围、等级计算、等级阶段等功能
 * 
 * 功能：
 * - 管理等级范围配置（最大等级、等级积分等）
 * - 根据积分计算等级
 * - 管理等级阶段（如"初识"、"熟悉"等）
 */
public final class LevelManager {

    public static final LevelManager INSTANCE = new LevelManager();

    public static final List<Integer> DEFAULT_LEVEL_POINTS = CollectionsKt.listOf(
            10, 25, 50, 150, 450, 800, 1500, 2300, 3700, 5400,
            7600, 11000, 15000, 22000, 33000, 47000, 65000, 90000, 120000
    );

    public static final Map<Integer, String> DEFAULT_STAGE_MAP = MapsKt.mapOf(
            TuplesKt.to(1, "初识"),
            TuplesKt.to(2, "初识"),
            TuplesKt.to(3, "熟悉"),
            TuplesKt.to(4, "熟悉"),
            TuplesKt.to(5, "熟悉"),
            TuplesKt.to(6, "靠近"),
            TuplesKt.to(7, "靠近"),
            TuplesKt.to(8, "靠近"),
            TuplesKt.to(9, "默契"),
            TuplesKt.to(10, "默契"),
            TuplesKt.to(11, "默契"),
            TuplesKt.to(12, "信任"),
            TuplesKt.to(13, "信任"),
            TuplesKt.to(14, "信任"),
            TuplesKt.to(15, "亲密"),
            TuplesKt.to(16, "亲密"),
            TuplesKt.to(17, "亲密"),
            TuplesKt.to(18, "羁绊"),
            TuplesKt.to(19, "羁绊"),
            TuplesKt.to(20, "羁绊")
    );

    /**
     * Empty until updateLevelPoints runs. getLevelThreshold reads index 0, so it needs at least
     * one entry.
     */
    public static int[] levelThresholds = new int[0];

    public static Map<Integer, String> stageMap = MapsKt.emptyMap();

    public static int maxLevel = 1;

    /**
     * 更新等级积分表
     * 根据等级积分列表重新构建等级阈值数组并更新最大等级
     * 
     * @param levelPoints 等级积分列表，每个值对应等级的最低积分
     */
    public void updateLevelPoints(List<Integer> levelPoints) {
        // An empty list leaves the previous thresholds and maxLevel untouched.
        if (levelPoints.isEmpty()) return;
        List<Integer> sorted = CollectionsKt.toMutableList(CollectionsKt.sorted(CollectionsKt.distinct(levelPoints)));
        // Integer.MAX_VALUE is appended as the top boundary, so the highest configured value is
        // the floor of the top level and every int below MAX_VALUE falls inside a bracket.
        sorted.add(Integer.MAX_VALUE);

        List<Integer> combined = new ArrayList<>();
        // The leading 0 is the floor of level 1, so index i holds the lowest points of level i +
        // 1.
        combined.add(0);
        combined.addAll(sorted);
        levelThresholds = CollectionsKt.toIntArray(combined);
        // Every entry after the leading 0 is one level. For example, [10, 25] becomes {0, 10, 25,
        // MAX_VALUE} and gives maxLevel 3.
        maxLevel = levelThresholds.length - 1;
    }

    /**
     * 根据积分获取等级
     * 
     * 逻辑规则：
     * 1. 积分在 [levelThresholds[i], levelThresholds[i+1]) 区间内，对应等级就是 i+1
     * 2. 如果积分不足以达到 1 级，返回 1 级
     * 3. 如果没有匹配的区间，返回最大等级
     * 
     * @param points 当前积分
     * @return 等级，范围：1 到最大等级（根据配置）
     */
    public int getLevelForPoints(int points) {
        // With {0, 10, 25, MAX_VALUE}, 9 points gives level 1, 10 gives 2 and 30 gives 3. Negative
        // points fall into level 1.
        for (int i = 0; i < levelThresholds.length - 1; i++) {
            if (points < levelThresholds[i + 1]) {
                return i + 1;
            }
        }
        // Reached only when the array is empty or points equals Integer.MAX_VALUE.
        return maxLevel;
    }

    /**
     * 根据等级获取所需积分
     * 
     * @param level 等级
     * @return 该等级所需的积分，如果等级超出范围则返回Integer.MAX_VALUE
     */
    public int getPointsForLevel(int level) {
        // Index level holds the floor of level + 1, i.e. the points needed to leave the given
        // level. The top level lands on the MAX_VALUE entry.
        return (level >= 0 && level < levelThresholds.length) ? levelThresholds[level] : Integer.MAX_VALUE;
    }

    /**
     * 根据等级获取该等级的最低积分要求
     * 
     * 映射规则：
     * - levelThresholds[level - 1] 为该等级的最低积分要求
     * - levelThresholds[0] = 0 对应等级1的最低积分要求
     * - 等级超出范围时返回 0
     * 
     * @param level 等级
     * @return 该等级的最低积分要求
     */
    public int getLevelThreshold(int level) {
        // Levels above maxLevel + 1 give 0.
        if (level <= 1) return levelThresholds[0];
        return (level - 1 >= 0 && level - 1 < levelThresholds.length) ? levelThresholds[level - 1] : 0;
    }

    /**
     * 获取到下一等级还需要的积分
     * 
     * @param currentPoints 当前积分
     * @return 到下一等级还需要的积分，如果已经是最高等级则返回0
     */
    public int getPointsToNextLevel(int currentPoints) {
        int currentLevel = getLevelForPoints(currentPoints);
        int nextLevelPoints = getPointsForLevel(currentLevel);
        // MAX_VALUE marks the top level, so 0 is returned there. With {0, 10, 25, MAX_VALUE}, 12
        // points is level 2 and needs 25 - 12 = 13 more.
        return (nextLevelPoints == Integer.MAX_VALUE) ? 0 : RangesKt.coerceAtLeast(nextLevelPoints - currentPoints, 0);
    }

    /**
     * 获取阶段索引
     * 
     * @param level 等级
     * @return 阶段索引，从1开始（1=第1阶段，2=第2阶段，以此类推）
     *         如果找不到对应阶段，返回1
     */
    public int getStageIndex(int level) {
        String stageName = stageMap.get(level);
        if (stageName == null) {
            return 1;
        }
        // 在去重后的阶段名称列表中，找到stageName的位置
        List<String> values = CollectionsKt.distinct(stageMap.values());
        // The index follows the iteration order of stageMap.values(). Stage numbers only rise with
        // level if the map iterates in level order.
        int index = values.indexOf(stageName);
        return index + 1; // 从1开始
    }

    /**
     * 根据等级获取阶段名称
     * 
     * @param level 等级
     * @return 阶段名称，如果找不到则返回"初识"
     */
    public String getStageName(int level) {
        String stageName = stageMap.get(level);
        // Falls back to 初识 here, while getStageNameForLevel falls back to an empty string.
        return stageName == null ? "初识" : stageName;
    }

    /**
     * 根据积分获取等级阶段（如"初识"、"熟悉"等）
     * 
     * @param points 当前积分
     * @return 等级阶段名称
     */
    public String getStageNameForLevel(int points) {
        // The argument is points, not a level, and is turned into a level first.
        int level = getLevelForPoints(points);
        String stageName = stageMap.get(level);
        return stageName == null ? "" : stageName;
    }

    /**
     * 从 Hawk 中读取等级积分配置和等级阶段配置
     * 如果配置为空，使用默认配置
     */
    public void loadFromHawk() {
        // 读取等级积分配置（List<Integer>）
        List<Integer> levelPoints = Hawk.get("hawk_key_level_points");
        // 读取等级阶段配置（Map<Integer, String>）
        Map<Integer, String> stageMapFromHawk = Hawk.get("hawk_key_stage_map");
        
        // 更新等级积分配置并计算等级阈值数组
        if (levelPoints == null || levelPoints.isEmpty()) {
            // A null or empty stored list falls back to the defaults. For stages, only a null map
            // falls back, so an empty stored stage map is kept.
            updateLevelPoints(DEFAULT_LEVEL_POINTS);
        } else {
            updateLevelPoints(levelPoints);
        }
        
        // 更新等级阶段配置
        stageMap = stageMapFromHawk == null ? DEFAULT_STAGE_MAP : stageMapFromHawk;
    }

    /**
     * 保存配置到 Hawk
     * 从解析好的Map中提取level和stage数据，保存到Hawk，并使用updateLevelPoints来设置LevelManager的字段
     * 
     * @param levelThresholds 等级阈值Map，key是"lv1", "lv2", ...，value是等级阈值积分
     * @param stageNames 阶段名称Map，key是"lv1", "lv2", ...，value是阶段名称
     */
    public void saveConfig(Map<String, Integer> levelThresholds, Map<String, String> stageNames) {
        // Both maps must be non-empty. Otherwise nothing is saved and the in-memory state is
        // unchanged.
        if (levelThresholds == null || levelThresholds.isEmpty() || 
            stageNames == null || stageNames.isEmpty()) {
            return;
        }
        
        // 保存等级积分配置
        Iterable sortedLevels = CollectionsKt.sortedWith(MapsKt.toList(levelThresholds), new LevelKeyComparator());
        List<Integer> levelPointsList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedLevels, 10));
        // Values are taken in numeric key order, so "lv10" comes after "lv2". The key numbers
        // themselves are dropped.
        for (Pair pair : (Iterable<Pair>) sortedLevels) {
            levelPointsList.add(((Number) pair.getSecond()).intValue());
        }
        // Points are stored and applied before the stage map is sorted. A stage key that fails to
        // parse therefore leaves new points with the old stages.
        Hawk.put("hawk_key_level_points", levelPointsList);
        
        // 使用updateLevelPoints来设置LevelManager的levelThresholds和maxLevel字段
        updateLevelPoints(levelPointsList);
        
        // 保存等级阶段配置，按排序后的顺序从1开始重新编号
        Iterable sortedStages = CollectionsKt.sortedWith(MapsKt.toList(stageNames), new StageLevelComparator());
        Collection stageMapList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedStages, 10));
        int index = 0;
        for (Object item : sortedStages) {
            // Stages are renumbered 1..n by sorted position, so gaps vanish: {"lv1": A, "lv3": B}
            // is saved as {1: A, 2: B}.
            int level = index + 1;
            Pair pair = (Pair) item;
            stageMapList.add(TuplesKt.to(level, pair.getSecond()));
            index = level;
        }
        
        Map<Integer, String> stageMapToSave = MapsKt.toMap(stageMapList);
        // 更新LevelManager的stageMap字段
        stageMap = stageMapToSave;
        Hawk.put("hawk_key_stage_map", stageMapToSave);
    }

    /**
     * 获取最大等级
     * 
     * @return 最大等级
     */
    public int getMaxLevel() {
        return maxLevel;
    }

    /**
     * 获取阶段数量（用于进度条显示）
     * 
     * @return 阶段数量（已去重）
     */
    public int getStageCount() {
        return CollectionsKt.distinct(stageMap.values()).size();
    }
}
