/*
 * Navigation directions for the pickup order action, passing one check-in code under the key
 * checkInCode.
 */
package com.ralnotra.ordering

import android.os.Bundle
import androidx.navigation.NavDirections

class OpenPickupOrderDirections(
    public val checkInCode: String
) : NavDirections {

    override val arguments: Bundle
        get() {
            // Each access returns a new Bundle, so changing it leaves this object unchanged.
            val result = Bundle()
            result.putString("checkInCode", this.checkInCode)
            return result
        }

    override val actionId: Int
        get() = R.id.openPickupOrder

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenPickupOrderDirections) return false

        if (checkInCode != other.checkInCode) return false

        return true
    }

    /**
     * Hash from checkInCode alone, matching equals, which compares only that field.
     */
    override fun hashCode(): Int {
        var result = checkInCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "OpenPickupOrder(checkInCode=$checkInCode)"
    }
}
