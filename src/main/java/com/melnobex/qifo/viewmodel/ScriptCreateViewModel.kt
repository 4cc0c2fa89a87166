package com.melnobex.qifo.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.asjk.common.basic.BaseViewModel
import com.asjk.common.net.data.checkData
import com.blankj.utilcode.util.UriUtils
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melnobex.qifo.model.ScriptSaveModel
import com.melnobex.qifo.net.NetApi
import com.melnobex.qifo.utils.DraftStore
import eventkeys.LiveEventKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/** Creating or editing a role: its category choices, its tags and the save (with its image). */
class ScriptCreateViewModel : BaseViewModel() {

    /** The role tags shown as chosen; filled from the edited role and by the tag editor. */
    val initialSelectedTags: MutableList<String> = mutableListOf()

    val roleCategory = MutableLiveData<List<String>>()

    /** Posted when an edited role has been saved, so the screen closes. */
    val needFinish = MutableLiveData<Boolean>()

    fun getScriptRoleData() {
        launch({
            roleCategory.postValue(checkData(NetApi.getScriptRoleCategory()).data ?: emptyList())
        }, {
            // Without categories the form asks for none.
            roleCategory.postValue(emptyList())
        })
    }

    /**
     * Uploads the picked image ([uri], null when the role keeps its http image) into
     * `model.img_url`, then saves the role. A draft (`is_caogao` 1) posts script_draft_save_success,
     * a submitted role script_save_success; an edited role also closes the screen.
     */
    fun saveScript(isEdit: Boolean?, uri: Uri?, model: ScriptSaveModel) {
        launch({
            if (uri != null) {
                val part = withContext(Dispatchers.IO) {
                    val file = UriUtils.uri2File(uri)
                    file?.let {
                        MultipartBody.Part.createFormData(
                            "file", it.name, RequestBody.create(MediaType.parse("image/*"), it)
                        )
                    }
                }
                if (part != null) {
                    model.img_url = checkData(NetApi.uploadImage(part)).data
                }
            }
            // Every set field of the model goes as a form field; unset ones are left out.
            val fields = Gson().toJsonTree(model).asJsonObject.entrySet()
                .filter { !it.value.isJsonNull }
                .associate { it.key to it.value.asString }
            val saved = checkData(NetApi.saveScript(fields)).data
            saved?.id?.let { model.id = it }
            if (model.is_caogao == 1) {
                DraftStore.saveDraft(model)
                LiveEventBus.get<Boolean>(LiveEventKeys.script_draft_save_success).post(true)
            } else {
                LiveEventBus.get<Boolean>(LiveEventKeys.script_save_success).post(true)
                if (isEdit == true) needFinish.postValue(true)
            }
        })
    }
}
