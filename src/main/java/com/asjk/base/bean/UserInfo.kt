package com.asjk.base.bean

/** The current user as the server sends it (stored in Hawk under "user_info"). */
data class UserInfo(
    val token: String? = null,
    val uid: String? = null,
    val nickname: String? = null,
    val head_img: String? = null,
    var coin: String? = null,
    val modelName: String? = null,
    val modelCode: String? = null
)
