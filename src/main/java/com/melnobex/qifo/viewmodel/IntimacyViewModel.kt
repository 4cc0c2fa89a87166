package com.melnobex.qifo.viewmodel

import com.asjk.common.basic.BaseViewModel
import com.asjk.common.net.data.checkData
import com.melnobex.qifo.model.DoubleCardBean
import com.melnobex.qifo.model.LevelUi
import com.melnobex.qifo.model.RuleBean
import com.melnobex.qifo.net.NetApi
import com.melnobex.qifo.utils.manager.LevelManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The intimacy page: one [LevelUi] per stage of the level rules in LevelManager, the rules and
 * the double card.
 */
class IntimacyViewModel : BaseViewModel() {

    /** Built at once, so the page can draw its timeline as soon as its views exist. */
    var levelUiList: List<LevelUi>? = null
        private set

    init {
        loadIntimacy()
    }

    /** Rebuilds [levelUiList] from LevelManager's rules (the stored or default ones if none yet). */
    fun loadIntimacy() {
        if (LevelManager.levelThresholds.isEmpty() || LevelManager.stageMap.isEmpty()) {
            LevelManager.INSTANCE.loadFromHawk()
        }
        val thresholds = LevelManager.levelThresholds
        val stages = if (LevelManager.stageMap.isEmpty()) LevelManager.DEFAULT_STAGE_MAP else LevelManager.stageMap
        // Stages are numbered in the order LevelManager.getStageIndex numbers them: the map's
        // order, one stage per distinct name.
        val names = stages.values.distinct()
        levelUiList = names.mapIndexed { index, name ->
            val levels = stages.filterValues { it == name }.keys
            val start = levels.minOrNull() ?: 1
            val end = levels.maxOrNull() ?: start
            LevelUi(
                stageIndex = index + 1,
                stageName = name,
                startLevel = start,
                endLevel = end,
                minPoints = thresholds.getOrNull(start - 1) ?: 0,
                tagColor = STAGE_COLORS[index % STAGE_COLORS.size],
                bgResName = "bg_intimacy_level_${index % STAGE_COLORS.size + 1}"
            )
        }
    }

    /** Fetches the rules (rules page and double-card offer) and hands them to [cb]. */
    fun onRuleClick(cb: (RuleBean?) -> Unit) {
        launch({
            val rule = checkData(NetApi.getIntimacyRule()).data
            withContext(Dispatchers.Main) { cb(rule) }
        })
    }

    /** Fetches the double-card times of the role and hands them to [cb] (null on failure). */
    fun loadDoubleCard(scriptId: String?, cb: (DoubleCardBean?) -> Unit) {
        launch({
            val card = checkData(NetApi.getDoubleCard(scriptId)).data
            withContext(Dispatchers.Main) { cb(card) }
        }, {
            cb(null)
        })
    }

    companion object {
        /** Tag colour of stages 1..7 (keys of IntimacyActivity's tag backgrounds). */
        private val STAGE_COLORS = listOf("#3DD1FF", "#A6B0FF", "#6FA9FF", "#DFAFFF", "#FFDA7C", "#FF9DD0", "#FF6C6C")
    }
}
