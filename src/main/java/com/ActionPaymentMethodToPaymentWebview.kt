/*
 * Describes a single navigation action to the payment web view destination, carrying nine required
 * values. When the action is used, `arguments` copies those values into a new Bundle, one entry
 * per property. `equals`, `hashCode` and `toString` compare, hash and print all nine values, so
 * two actions built from the same inputs count as the same action.
 */
package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.payment.R

class ActionPaymentMethodToPaymentWebview(
    public val redirectUrl: String,
    public val finishWebViewUrl: String,
    public val enableBackNavigation: Boolean,
    public val enableToolbar: Boolean,
    public val enableRestoring: Boolean,
    public val requestKey: String,
    public val psp: String,
    public val hideCancelButtonUrl: String,
    public val timeout: Int,
) : NavDirections {
    /**
     * Resource id the navigation graph uses to match this action to its target destination.
     */
    override val actionId: Int = R.id.action_payment_method_to_payment_webview

    override val arguments: Bundle
        get() {
            // A fresh Bundle is built on every read, so editing a returned Bundle never changes
            // this object or later reads.
            val result = Bundle()
            // Each key is the property's own name. The put order differs from constructor order,
            // which is harmless because Bundle entries are looked up by key.
            result.putString("redirectUrl", this.redirectUrl)
            result.putString("finishWebViewUrl", this.finishWebViewUrl)
            result.putString("hideCancelButtonUrl", this.hideCancelButtonUrl)
            result.putBoolean("enableBackNavigation", this.enableBackNavigation)
            result.putBoolean("enableToolbar", this.enableToolbar)
            result.putBoolean("enableRestoring", this.enableRestoring)
            result.putString("requestKey", this.requestKey)
            result.putString("psp", this.psp)
            result.putInt("timeout", this.timeout)
            return result
        }

    override fun hashCode(): Int {
        // Standard 31-multiplier fold over every field, so equal actions always hash alike. Int
        // overflow simply wraps. Booleans contribute 1231 for true and 1237 for false.
        var result = redirectUrl.hashCode()
        result = 31 * result + finishWebViewUrl.hashCode()
        result = 31 * result + enableBackNavigation.hashCode()
        result = 31 * result + enableToolbar.hashCode()
        result = 31 * result + enableRestoring.hashCode()
        result = 31 * result + requestKey.hashCode()
        result = 31 * result + psp.hashCode()
        result = 31 * result + hideCancelButtonUrl.hashCode()
        // An Int is its own hash, so the timeout is added directly.
        result = 31 * result + timeout
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this `is` check only accepts exactly this type.
        if (other !is ActionPaymentMethodToPaymentWebview) return false

        // Fields are compared with structural `!=`. The first mismatch returns false, and check
        // order only changes how soon that happens.
        if (this.redirectUrl != other.redirectUrl) return false
        if (this.finishWebViewUrl != other.finishWebViewUrl) return false
        if (this.enableBackNavigation != other.enableBackNavigation) return false
        if (this.enableToolbar != other.enableToolbar) return false
        if (this.enableRestoring != other.enableRestoring) return false
        if (this.requestKey != other.requestKey) return false
        if (this.psp != other.psp) return false
        if (this.hideCancelButtonUrl != other.hideCancelButtonUrl) return false
        if (this.timeout != other.timeout) return false

        return true
    }

    override fun toString(): String {
        // 181 is only an initial buffer size. Longer URLs make the builder grow, and the output is
        // unchanged.
        return buildString(capacity = 181) {
            append("ActionPaymentMethodToPaymentWebview(")
            append("redirectUrl=")
            append(redirectUrl)
            append(", ")
            append("finishWebViewUrl=")
            append(finishWebViewUrl)
            append(", ")
            append("enableBackNavigation=")
            append(enableBackNavigation)
            append(", ")
            append("enableToolbar=")
            append(enableToolbar)
            append(", ")
            append("enableRestoring=")
            append(enableRestoring)
            append(", ")
            append("requestKey=")
            append(requestKey)
            append(", ")
            append("psp=")
            append(psp)
            append(", ")
            append("hideCancelButtonUrl=")
            append(hideCancelButtonUrl)
            append(", ")
            append("timeout=")
            append(timeout)
            append(')')
        }
    }
}
