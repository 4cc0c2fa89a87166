package com.melnobex.qifo.widget

/**
 * 会员状态枚举
 *
 * - NONE            兜底：未开通会员，展示"立即开通"
 * - EXPIRED         已过期，展示"重新开通"
 * - TRIAL           体验会员，可续费
 * - VIP             正式会员，可续费
 * - FOREVER         永久会员，只显示永久卡，隐藏普通卡片
 */
enum class MemberState { NONE, EXPIRED, TRIAL, VIP, FOREVER }
