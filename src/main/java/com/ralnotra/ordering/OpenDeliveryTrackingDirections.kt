/*
 * Navigation directions for the delivery tracking action, carrying one check-in code as a string
 * argument.
 */
package com.ralnotra.ordering

import android.os.Bundle
import androidx.navigation.NavDirections

class OpenDeliveryTrackingDirections(
    public val checkInCode: String
) : NavDirections {

    override val arguments: Bundle
        get() {
            // Built fresh on each read; the key must match the destination's argument name.
            val result = Bundle()
            result.putString("checkInCode", this.checkInCode)
            return result
        }

    override val actionId: Int
        get() = R.id.openDeliveryTracking

    /**
     * Equal exactly when checkInCode matches, which keeps equals consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenDeliveryTrackingDirections) return false

        if (checkInCode != other.checkInCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = checkInCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "OpenDeliveryTracking(checkInCode=$checkInCode)"
    }
}
