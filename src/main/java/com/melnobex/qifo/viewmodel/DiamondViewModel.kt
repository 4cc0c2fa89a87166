package com.melnobex.qifo.viewmodel

import androidx.lifecycle.MutableLiveData
import com.asjk.common.basic.BaseViewModel
import com.asjk.common.net.data.checkData
import com.melnobex.qifo.model.DiamondRecordBean
import com.melnobex.qifo.net.NetApi

/**
 * The diamond detail list of one kind, paged. Every finished load (success or not) posts a new
 * [loadToken]; the fragment then reads [nowPage], [materialList] and [lastLoadSuccess].
 */
class DiamondViewModel : BaseViewModel() {

    val pageSize = 20
    var nowPage = 1
    var lastLoadSuccess = false
    val materialList = MutableLiveData<List<DiamondRecordBean>>()
    val loadToken = MutableLiveData<Long>()

    private var token = 0L

    /**
     * Loads page 1 when [refresh], otherwise the next page; [offset] is the number of rows already
     * shown, so the next page starts after them.
     */
    fun loadMaterialList(refresh: Boolean, fileType: String, offset: Int = 0) {
        val page = if (refresh) 1 else nowPage + 1
        val start = if (refresh) 0 else offset
        launch({
            val list = checkData(NetApi.getDiamondRecords(fileType, page, pageSize, start)).data ?: emptyList()
            nowPage = page
            lastLoadSuccess = true
            materialList.postValue(list)
            loadToken.postValue(++token)
        }, {
            // nowPage still names the page asked for, so a failed load-more is rendered as a
            // load-more (which ends paging) and not as an empty first page.
            nowPage = page
            lastLoadSuccess = false
            materialList.postValue(emptyList())
            loadToken.postValue(++token)
        })
    }
}
