/*
 * Describes one navigation action by its resource id and carries a single nickName argument. Two
 * instances are equal, and hash alike, exactly when their nickName strings match.
 */
package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.payment.R

class ActionPaymentMethodToPaymentKlarna(val nickName: String) : NavDirections {
    override val actionId: Int = R.id.action_payment_method_to_payment_klarna

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("nickName", this.nickName)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionPaymentMethodToPaymentKlarna) return false
        // Equality uses only nickName, the same field hashCode uses, so equal actions always share
        // a hash.
        if (this.nickName != other.nickName) return false
        return true
    }

    override fun hashCode(): Int {
        return nickName.hashCode()
    }

    override fun toString(): String {
        return ComparisonIdUtil.concatThreeStrings("ActionPaymentMethodToPaymentKlarna(nickName=", this.nickName, ")")
    }
}
