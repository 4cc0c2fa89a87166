package com.melnobex.qifo.viewmodel

import androidx.lifecycle.MutableLiveData
import com.asjk.common.basic.BaseViewModel
import com.asjk.common.net.data.checkData
import com.melnobex.qifo.model.HomeTab
import com.melnobex.qifo.model.ScriptBean
import com.melnobex.qifo.net.NetApi

/**
 * The role library: its category tabs and config (LibraryFragment) and one tab's paged role list
 * (HomeImageFragment, one view model per tab).
 */
class LibraryViewModel : BaseViewModel() {

    val categoryGroups = MutableLiveData<List<HomeTab>>()
    val showRanking = MutableLiveData<Boolean>()
    val showBanner = MutableLiveData<Boolean>()

    var homeTab: HomeTab? = null
    var nowPage = 1
    var pageSize = 10
    val scriptBeanList = MutableLiveData<List<ScriptBean>>()
    val getHomeScriptListSuccess = MutableLiveData<Boolean>()

    // Whether the latest list load was a refresh (page 1), which scrolls the list back to the top.
    private var refresh = true

    fun getHomeIndexCategory() {
        launch({
            val tabs = checkData(NetApi.getHomeIndexCategory()).data ?: emptyList()
            // An unchanged list is posted as well: the observer stops the refresh spinner and
            // keeps its pages when the list is the same.
            categoryGroups.postValue(tabs)
        }, {
            // On failure the observer still runs with the list it has, so the spinner stops.
            categoryGroups.postValue(categoryGroups.value ?: emptyList())
        })
    }

    fun getRoleConfig() {
        launch({
            val config = checkData(NetApi.getRoleConfig()).data
            showRanking.postValue(config?.show_ranking == true)
            showBanner.postValue(config?.show_banner == true)
        }, {
            // Without a config neither the ranking nor the banner is offered.
            showRanking.postValue(false)
            showBanner.postValue(false)
        })
    }

    /** Loads page 1 of the current tab when [isRefresh], otherwise the page after the last one. */
    fun loadHomeScriptList(isRefresh: Boolean) {
        refresh = isRefresh
        val page = if (isRefresh) 1 else nowPage + 1
        val categoryId = homeTab?.id
        launch({
            val list = checkData(NetApi.getCategoryScriptList(categoryId, page, pageSize)).data ?: emptyList()
            // The page only advances once it has arrived, so a failed load-more asks the same page
            // again next time.
            nowPage = page
            scriptBeanList.postValue(list)
            getHomeScriptListSuccess.postValue(true)
        }, {
            getHomeScriptListSuccess.postValue(false)
        })
    }

    fun needScrollToTop(): Boolean = refresh
}
