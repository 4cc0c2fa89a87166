package com.melnobex.qifo.model

/**
 * One chat row. `type` picks the row layout ("msg" for a user text with the role's reply, other
 * types for the intro and opening-remark rows); `normalMsg` is the user's text, `aiMsg` the role's
 * text. The send reply also carries `reply` (the role's answer), `user_coin` (diamonds left),
 * `intimacy` (new intimacy points) and `note_type` (which tip to show under it).
 */
data class ChatMessage(
    var type: String = "msg",
    var normalMsg: String = "",
    var aiMsg: String = "",
    var id: String? = null,
    var reply: String? = null,
    var msg: String? = null,
    var user_coin: String? = null,
    var intimacy: Int? = null,
    var note_type: Int? = null,
    var needShowTip: Boolean? = null,
    var keepLoadingSpace: Boolean = false,
    var isNew: Boolean = false,
    var error: Boolean = false
)
