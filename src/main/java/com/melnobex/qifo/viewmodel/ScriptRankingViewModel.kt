package com.melnobex.qifo.viewmodel

import androidx.lifecycle.MutableLiveData
import com.asjk.common.basic.BaseViewModel
import com.asjk.common.net.data.checkData
import com.melnobex.qifo.model.ScriptBean
import com.melnobex.qifo.net.NetApi

/** The role ranking of the library's ranking tab. */
class ScriptRankingViewModel : BaseViewModel() {

    val rankingList = MutableLiveData<List<ScriptBean>>()

    /** Loads the ranking for [period] ("day", "week" or "month"); a failure posts an empty list. */
    fun loadRanking(period: String) {
        launch({
            rankingList.postValue(checkData(NetApi.getScriptRanking(period)).data ?: emptyList())
        }, {
            rankingList.postValue(rankingList.value ?: emptyList())
        })
    }
}
