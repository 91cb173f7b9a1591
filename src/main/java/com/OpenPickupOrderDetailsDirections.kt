/*
 * A navigation action that carries a checkInCode. It targets R.id.openPickupOrderDetails and
 * supplies the code in a Bundle under the key "checkInCode". Equality and hashing use only that
 * code.
 */
package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.ordering.R

class OpenPickupOrderDetailsDirections(val checkInCode: String) : NavDirections {
    override val actionId: Int
        get() = R.id.openPickupOrderDetails

    /**
     * Builds a new Bundle on every read, so changes to one returned bundle don't reach the next.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("checkInCode", this.checkInCode)
            return result
        }

    /**
     * Two instances with the same code are equal, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is OpenPickupOrderDetailsDirections && checkInCode == other.checkInCode)

    override fun hashCode(): Int = checkInCode.hashCode()

    override fun toString(): String = "OpenPickupOrderDetails(checkInCode=$checkInCode)"
}
