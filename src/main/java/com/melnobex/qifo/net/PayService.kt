package com.melnobex.qifo.net

import com.asjk.common.net.data.BaseResponse
import com.melnobex.qifo.model.PayTypeBean
import retrofit2.http.GET

/**
 * Pay endpoints, a Retrofit interface of its own (built by RetrofitClient.getDefault).
 */
interface PayService {

    // The pay methods the member centre offers: data = [PayTypeBean...] in display order, the one
    // with checked = true preselected.
    @GET("api/pay/ways")
    suspend fun getPayWays(): BaseResponse<List<PayTypeBean>>
}
