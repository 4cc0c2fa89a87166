package com.melnobex.qifo.net

import com.asjk.base.AppContext
import com.asjk.base.bean.UserInfo
import com.asjk.common.net.RetrofitClient
import com.asjk.common.net.data.BaseResponse
import com.melnobex.qifo.model.ChatMessage
import com.melnobex.qifo.model.DiamondRecordBean
import com.melnobex.qifo.model.DiamondTotal
import com.melnobex.qifo.model.DoubleCardBean
import com.melnobex.qifo.model.EntryPackageBean
import com.melnobex.qifo.model.FeedbackBean
import com.melnobex.qifo.model.HomeTab
import com.melnobex.qifo.model.IntimacyConfig
import com.melnobex.qifo.model.IntimacyStageBean
import com.melnobex.qifo.model.OrdersInfoBean
import com.melnobex.qifo.model.RoleConfigBean
import com.melnobex.qifo.model.RuleBean
import com.melnobex.qifo.model.ScriptBean
import com.melnobex.qifo.model.ScriptSaveModel
import com.melnobex.qifo.model.ScriptUserInfoBean
import com.melnobex.qifo.model.VersionData
import com.melnobex.qifo.model.VipPackageAllBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The app's server API. Every answer is `{"code":200,"msg":"ok","data":...}`; a code other than 200
 * is an error the callers turn into ApiException(code, msg). The user is known by the "token"
 * header the client adds. Pages count from 1; a page shorter than pageSize (or empty) is the last.
 */
interface NetService {

    // ---------------- app start, account, reports ----------------

    // Newest app version: data = VersionData {version, url, content, force} (or null).
    @GET("api/version/index")
    suspend fun getVersionIndex(): BaseResponse<VersionData?>

    // Reports the device's first start: data = a short text (or null). Answers 401 when the token
    // is unknown (the caller then ignores it).
    @POST("api/device/activation")
    suspend fun postActivation(): BaseResponse<String?>

    // Logs the device in and creates its user if new: data = UserInfo with a fresh token.
    @POST("api/device/login")
    suspend fun deviceLogin(): BaseResponse<UserInfo?>

    // The current user (by token): data = UserInfo (coin, nickname, head_img, modelCode...).
    @GET("api/user/info")
    suspend fun getUserInfo(): BaseResponse<UserInfo>

    // The member-entry offer: data = EntryPackageBean, over_time = seconds left (null = none).
    @GET("api/member/entry")
    suspend fun getEntryPackage(): BaseResponse<EntryPackageBean>

    // The user closed the member-entry offer: data = null.
    @POST("api/member/entry/close")
    suspend fun postEntryClose(): BaseResponse<Any?>

    // Reports a login (app start with a token): data = null; 401 when the token is unknown.
    @POST("api/user/login/report")
    suspend fun postLoginReport(): BaseResponse<Any?>

    // Domains that failed, comma-joined: data = null.
    @FormUrlEncoded
    @POST("api/domain/fail")
    suspend fun postDomainFail(@Field("domains") domains: String): BaseResponse<Any?>

    // Spare server domains: data = ["http://...", ...].
    @GET("api/domain/list")
    suspend fun getDomains(): BaseResponse<List<String>>

    // ---------------- role library ----------------

    // Home list of roles, newest first: data = [ScriptBean...] of page `page` (from 1).
    @GET("api/script/home/list")
    suspend fun getHomeScriptList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<List<ScriptBean>>

    // The library's category tabs: data = [HomeTab {name, id}...] in display order.
    @GET("api/script/category")
    suspend fun getHomeIndexCategory(): BaseResponse<List<HomeTab>>

    // What the library shows besides the tabs: data = RoleConfigBean {show_ranking, show_banner}.
    @GET("api/script/role/config")
    suspend fun getRoleConfig(): BaseResponse<RoleConfigBean>

    // Roles of one category tab: data = [ScriptBean...] of page `page` (from 1); an unknown or
    // empty category_id means all roles.
    @GET("api/script/list")
    suspend fun getCategoryScriptList(
        @Query("category_id") categoryId: String?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<List<ScriptBean>>

    // Role ranking for period "day" | "week" | "month": data = [ScriptBean...] best first (at
    // most 50), ranked by chat_num.
    @GET("api/script/ranking")
    suspend fun getScriptRanking(@Query("period") period: String): BaseResponse<List<ScriptBean>>

    // ---------------- role detail and chat ----------------

    // One role: data = ScriptBean with follow = 1 when this user collected it; 404 if unknown.
    @GET("api/script/detail")
    suspend fun getScriptDetail(@Query("id") id: String): BaseResponse<ScriptBean>

    // Collects (follow = 1) or un-collects (follow = 0) a role: data = null; the role's fans_num
    // changes with it.
    @FormUrlEncoded
    @POST("api/script/follow")
    suspend fun setScriptFollow(
        @Field("script_id") scriptId: String,
        @Field("follow") follow: Int
    ): BaseResponse<Any?>

    // Reply suggestions for the role's last message `msg`: data = ["...", ...] (3 short texts; an
    // empty list when msg is empty).
    @GET("api/script/tips")
    suspend fun getScriptTips(@Query("msg") msg: String?): BaseResponse<List<String>>

    // This user's settings for a role: data = ScriptUserInfoBean {role_id, name, gender, setting,
    // userBg}; fields the user never set are null.
    @GET("api/script/user/setting")
    suspend fun getScriptUserSetting(@Query("script_id") scriptId: String): BaseResponse<ScriptUserInfoBean>

    // Saves the identity the role talks to (role_id = script id): data = the stored
    // ScriptUserInfoBean.
    @FormUrlEncoded
    @POST("api/script/user/setting/save")
    suspend fun saveScriptUserSetting(
        @Field("role_id") roleId: String?,
        @Field("name") name: String?,
        @Field("gender") gender: String?,
        @Field("setting") setting: String?
    ): BaseResponse<ScriptUserInfoBean>

    // Chat history, oldest first: without next_down_id the newest `pageSize` rows (the intro and
    // opening-remark rows first when the chat is new); with it the `pageSize` rows before that
    // message id (empty when none). data = [ChatMessage {id, type, normalMsg, aiMsg, msg}...];
    // a "msg" row's msg repeats the user's text (重新生成 sends it again).
    @GET("api/chat/history")
    suspend fun getTalkHistory(
        @Query("script_id") scriptId: String?,
        @Query("next_down_id") nextDownId: String?,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<List<ChatMessage>>

    // Unpaid order of the user: data = OrdersInfoBean {code, msg}: code "0" an unpaid order that
    // can be paid at once, "40022" only a message, other codes a message to confirm; data = null
    // when there is none.
    @GET("api/order/unpaid")
    suspend fun getUnPayOrder(): BaseResponse<OrdersInfoBean>

    // The user's intimacy with a role: data = IntimacyStageBean {intimacy, double_card_time,
    // server_time} (times in seconds; double_card_time <= server_time when no double card runs).
    @GET("api/script/contact")
    suspend fun getRoleContactInfo(@Query("script_id") scriptId: String): BaseResponse<IntimacyStageBean>

    // Removes message `id` (a user text with its reply) and every later one from the role's chat
    // (used to revoke a message and to rebuild a reply): data = null. An id not in the chat
    // changes nothing.
    @FormUrlEncoded
    @POST("api/chat/rebuild")
    suspend fun rebuildMsg(
        @Field("script_id") scriptId: String?,
        @Field("id") id: String?
    ): BaseResponse<Any?>

    // Restarts the role's chat (its history goes back to the intro and the opening remark) and
    // stores the chat's night mode (1 night, 0 normal). data = null.
    @FormUrlEncoded
    @POST("api/script/night_mode")
    suspend fun setNightMode(
        @Field("script_id") scriptId: String,
        @Field("mode") mode: Int
    ): BaseResponse<Any?>

    // Replaces the role's reply of message msg_id with `msg`: data = null. Costs diamonds like a
    // send: code 40021 when the user's diamonds run out.
    @FormUrlEncoded
    @POST("api/chat/rewrite")
    suspend fun rewriteMsg(
        @Field("msg_id") msgId: String?,
        @Field("msg") msg: String?
    ): BaseResponse<Any?>

    // Sends the user's text (msg null with user_input false = "continue": the role goes on
    // talking) and answers with the role's reply: data = ChatMessage {id, type "msg", normalMsg,
    // aiMsg, reply, user_coin (diamonds left), intimacy (new points), note_type}. Each send costs
    // diamonds: code 40021 (msg "钻石不足") when the user's diamonds run out; nothing is stored then.
    @FormUrlEncoded
    @POST("api/chat/send")
    suspend fun sendMessage(
        @Field("script_id") scriptId: String?,
        @Field("model_code") modelCode: String?,
        @Field("msg") msg: String?,
        @Field("user_input") userInput: Boolean?,
        @Field("pageSize") pageSize: Int
    ): BaseResponse<ChatMessage>

    // ---------------- intimacy ----------------

    // Intimacy rules: data = IntimacyConfig {level: {"lv1": 0, "lv2": 10, ...}, stage:
    // {"lv1": "初识", ...}}.
    @GET("api/intimacy/config")
    suspend fun getIntimacyConfig(): BaseResponse<IntimacyConfig>

    // The rules page and the double-card offer: data = RuleBean {title, route, url, double_card}.
    @GET("api/intimacy/rule")
    suspend fun getIntimacyRule(): BaseResponse<RuleBean>

    // Double-card state for a role: data = DoubleCardBean {double_card_time, server_time} (seconds).
    @GET("api/intimacy/double_card")
    suspend fun getDoubleCard(@Query("script_id") scriptId: String?): BaseResponse<DoubleCardBean>

    // ---------------- create role ----------------

    // Categories a new role can be put in: data = ["古风", "校园", ...].
    @GET("api/script/role/category")
    suspend fun getScriptRoleCategory(): BaseResponse<List<String>>

    // Uploads one image (part "file"): data = its url on the server.
    @Multipart
    @POST("api/upload/image")
    suspend fun uploadImage(@Part file: MultipartBody.Part): BaseResponse<String>

    // Saves a role the user made (fields of ScriptSaveModel; with id an existing role of the user
    // is changed, without id a new one is made; is_caogao 1 keeps it as a draft): data = the stored
    // ScriptSaveModel with its id. Code 40031 when a required field (name, img_url, open_remark)
    // is missing in a non-draft save.
    @FormUrlEncoded
    @POST("api/script/save")
    suspend fun saveScript(@FieldMap fields: Map<String, String>): BaseResponse<ScriptSaveModel>

    // ---------------- member centre, diamonds ----------------

    // Everything the member centre shows: data = VipPackageAllBean {tips, package, coin,
    // middle_banner}.
    @GET("api/member/packages")
    suspend fun getVipPackages(): BaseResponse<VipPackageAllBean>

    // The user's diamonds: data = DiamondTotal {total_coin, limit_time_coin}.
    @GET("api/user/coin/total")
    suspend fun getDiamondTotal(): BaseResponse<DiamondTotal>

    // Diamond records of kind type ("all" | "income" | "expend"), newest first: data =
    // [DiamondRecordBean...] of `pageSize` rows starting at row `offset` (offset 0 = first page).
    @GET("api/user/coin/log")
    suspend fun getDiamondRecords(
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("offset") offset: Int
    ): BaseResponse<List<DiamondRecordBean>>

    // ---------------- feedback ----------------

    // The user's earlier feedback, newest first: data = [FeedbackBean...] (empty when none).
    @GET("api/feedback/list")
    suspend fun getFeedbackList(): BaseResponse<List<FeedbackBean>>

    // New feedback: parts "content", "phone" and up to three image files "images": data = null.
    // Code 40041 when content is empty or the phone is not 11 digits starting with 1.
    @Multipart
    @POST("api/feedback/submit")
    suspend fun submitFeedback(
        @Part("content") content: RequestBody,
        @Part("phone") phone: RequestBody,
        @Part images: List<MultipartBody.Part>
    ): BaseResponse<Any?>
}

/**
 * The one NetService instance (a Retrofit proxy made on first use). `NetApi.ApiService` is the
 * same service, as some callers name it.
 */
object NetApi : NetService by RetrofitClient.getInstance(AppContext.context).getDefault(NetService::class.java) {

    val ApiService: NetService
        get() = this
}
// NetApi complete
