package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.payment.R

/** The navigation action action_add_mastercard_credit_card_to_payment_webview with its arguments. */
data class PaymentWebviewDirections(
    val redirectUrl: String,
    val finishWebViewUrl: String,
    val enableBackNavigation: Boolean,
    val enableToolbar: Boolean,
    val enableRestoring: Boolean,
    val requestKey: String,
    val psp: String,
    val hideCancelButtonUrl: String,
    val timeout: Int,
) : NavDirections {
    override val actionId: Int = R.id.action_add_mastercard_credit_card_to_payment_webview

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("redirectUrl", redirectUrl)
            result.putString("finishWebViewUrl", finishWebViewUrl)
            result.putBoolean("enableBackNavigation", enableBackNavigation)
            result.putBoolean("enableToolbar", enableToolbar)
            result.putBoolean("enableRestoring", enableRestoring)
            result.putString("requestKey", requestKey)
            result.putString("psp", psp)
            result.putString("hideCancelButtonUrl", hideCancelButtonUrl)
            result.putInt("timeout", timeout)
            return result
        }
}
