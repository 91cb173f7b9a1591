/*
 * Stand-in for the Adyen checkout 5.x Google Pay component (the SDK 5.x and the Google Pay wallet
 * library are not served here; a payment service is not rebuilt): Google Pay is reported as not
 * available on this device, and a started screen ends with an error.
 */
package com.adyen.checkout.googlepay

import android.app.Activity
import android.content.Intent
import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.PaymentComponentState
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.internal.PaymentComponent
import com.adyen.checkout.components.core.internal.PaymentComponentProvider
import com.adyen.checkout.components.core.paymentmethod.GooglePayPaymentMethod
import com.adyen.checkout.core.exception.CheckoutException
import com.google.android.gms.wallet.PaymentData

data class GooglePayComponentState(
    override val data: PaymentComponentData<GooglePayPaymentMethod>,
    override val isInputValid: Boolean,
    override val isReady: Boolean,
    val paymentData: PaymentData?,
) : PaymentComponentState<GooglePayPaymentMethod>

class GooglePayComponent internal constructor(
    paymentMethod: PaymentMethod,
    configuration: CheckoutConfiguration,
    private val callback: ComponentCallback<GooglePayComponentState>,
) : PaymentComponent<GooglePayComponentState>(paymentMethod, configuration, callback) {
    override val state: GooglePayComponentState
        get() = GooglePayComponentState(PaymentComponentData(GooglePayPaymentMethod(type = paymentMethod.type)), false, true, null)

    fun startGooglePayScreen(activity: Activity, requestCode: Int) {
        callback.onError(ComponentError(CheckoutException("Google Pay is not available")))
    }

    fun handleActivityResult(resultCode: Int, data: Intent?) {
        callback.onError(ComponentError(CheckoutException("Google Pay is not available")))
    }

    companion object {
        @JvmField
        val PROVIDER = PaymentComponentProvider(::GooglePayComponent) { false }
    }
}

/** The Google Pay settings the app sets. */
class GooglePaySettings {
    private var account: String? = null
    private var authMethods: List<String>? = null

    fun setMerchantAccount(merchantAccount: String) = apply { account = merchantAccount }

    fun setAllowedAuthMethods(allowedAuthMethods: List<String>) = apply { authMethods = allowedAuthMethods }
}

fun CheckoutConfiguration.googlePay(configuration: GooglePaySettings.() -> Unit = {}): CheckoutConfiguration = apply {
    addConfiguration("googlepay", GooglePaySettings().apply(configuration))
}
