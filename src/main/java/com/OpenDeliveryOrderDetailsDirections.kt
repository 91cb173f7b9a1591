/*
 * Navigation directions for the openDeliveryOrderDetails action that carry a single checkInCode.
 * Equality, hash and string form depend only on that code.
 */
package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.mds.R

class OpenDeliveryOrderDetailsDirections(
    val checkInCode: String
) : NavDirections {
    override val actionId: Int = R.id.openDeliveryOrderDetails

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read of arguments, so a caller changing one does not
            // affect later reads.
            return Bundle().apply {
                putString("checkInCode", this@OpenDeliveryOrderDetailsDirections.checkInCode)
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other === null || other !is OpenDeliveryOrderDetailsDirections) {
            return false
        }
        if (this.checkInCode != other.checkInCode) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = checkInCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "OpenDeliveryOrderDetails(checkInCode=$checkInCode)"
    }
}
