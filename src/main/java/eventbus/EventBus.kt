package eventbus

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

/**
 * Short names over LiveEventBus: every call returns LiveEventBus's own Observable for the key.
 */
object EventBus {
    fun get(key: String): Observable<Any> = LiveEventBus.get(key)

    fun <T> with(key: String): Observable<T> = LiveEventBus.get(key)

    fun <T> with(key: String, type: Class<T>): Observable<T> = LiveEventBus.get(key, type)
}
