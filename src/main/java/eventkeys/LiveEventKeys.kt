package eventkeys

/**
 * All LiveEventBus keys. Each key's string equals its name, so a post and an observer of the
 * same key always meet.
 */
object LiveEventKeys {
    const val script_msg_send = "script_msg_send"
    const val script_msg_rewrite = "script_msg_rewrite"
    const val script_msg_revoke = "script_msg_revoke"
    const val script_msg_rebuild = "script_msg_rebuild"
    const val script_refresh = "script_refresh"
    const val script_script_like_refresh = "script_script_like_refresh"
    const val half_screen_mode_refresh = "half_screen_mode_refresh"
    const val script_user_info_refresh = "script_user_info_refresh"
    const val double_card_refresh = "double_card_refresh"
    const val pay_coin_pop_show = "pay_coin_pop_show"
    const val gift_wall_open = "gift_wall_open"
    const val gift_send_success = "gift_send_success"
    const val dark_mode_refresh = "dark_mode_refresh"
    const val pay_wechat_tip = "pay_wechat_tip"
    const val script_draft_save_success = "script_draft_save_success"
    const val script_save_success = "script_save_success"
    const val script_my_refresh = "script_my_refresh"
}
