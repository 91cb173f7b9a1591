package mcdonalds.dataprovider.me.account

import com.c11
import com.r11

internal object ActivityTokenErrorIgnorer : (Throwable) -> r11 {
    /**
     * Every throwable, of any type, maps to the same c11.a value.
     */
    override fun invoke(it: Throwable): r11 = c11.a
}
