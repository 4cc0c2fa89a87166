package com.melnobex.qifo.exts

import androidx.lifecycle.LifecycleOwner
import com.asjk.base.bean.UserInfo
import com.melnobex.qifo.utils.UserInfoUtils
import java.math.BigDecimal

/**
 * Calls [block] with the current user now and after every save of it, while [owner] is at least
 * started (LiveData rules).
 */
fun observeUserInfo(owner: LifecycleOwner, block: (UserInfo?) -> Unit) {
    UserInfoUtils.userInfoLiveData.observe(owner) { block(it) }
}

/** Coin amounts as the app stores them: plain decimal text without trailing zeros ("12.50" -> "12.5"). */
object CoinFormatter {
    fun format(coin: Any): String {
        val number = coin.toString().trim().toBigDecimalOrNull() ?: return coin.toString()
        return number.stripTrailingZeros().toPlainString()
    }
}

/** A coin amount for display: below 10 000 as is, from 10 000 in units of 万 ("12345" -> "1.2w"). */
fun String.formatCoin(): CharSequence {
    val number = trim().toBigDecimalOrNull() ?: return this
    if (number < TEN_THOUSAND) return CoinFormatter.format(this)
    val tenThousands = number.divide(TEN_THOUSAND).setScale(1, java.math.RoundingMode.DOWN)
    return CoinFormatter.format(tenThousands) + "w"
}

private val TEN_THOUSAND = BigDecimal(10000)
