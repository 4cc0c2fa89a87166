package com.melnobex.qifo.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.asjk.common.basic.BaseViewModel
import com.asjk.common.net.data.checkData
import com.blankj.utilcode.util.UriUtils
import com.melnobex.qifo.model.FeedbackBean
import com.melnobex.qifo.net.NetApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/** The user's feedback history and the sending of new feedback with up to three images. */
class FeedBackViewModel : BaseViewModel() {

    val feedbackList = MutableLiveData<List<FeedbackBean>?>()
    val feedbackSuccess = MutableLiveData<Boolean>()

    fun getFeedBackList() {
        launch({
            feedbackList.postValue(checkData(NetApi.getFeedbackList()).data)
        }, {
            // Without history the screen shows its empty state and the form.
            feedbackList.postValue(null)
        })
    }

    /** Uploads [text], [phone] and the chosen images as one multipart post. */
    fun submitFeedback(text: String, phone: String, images: MutableList<Uri>) {
        val uris = images.toList()
        launch({
            val textType = MediaType.parse("text/plain; charset=utf-8")
            val imageParts = withContext(Dispatchers.IO) {
                // Each picked image is copied to a file (blankj); one that cannot be read is left out.
                uris.mapNotNull { uri ->
                    val file = UriUtils.uri2File(uri) ?: return@mapNotNull null
                    MultipartBody.Part.createFormData(
                        "images", file.name, RequestBody.create(MediaType.parse("image/*"), file)
                    )
                }
            }
            checkData(
                NetApi.submitFeedback(
                    RequestBody.create(textType, text),
                    RequestBody.create(textType, phone),
                    imageParts
                )
            )
            feedbackSuccess.postValue(true)
        }, {
            feedbackSuccess.postValue(false)
        })
    }
}
