/*
 * Wraps the Adyen Google Pay component behind the GooglePayHelper interface as suspend functions
 * and a Flow. isGooglePayAvailable and startGooglePayScreen both parse a payment-methods JSON with
 * the Adyen serializer, take its first method, and build a CheckoutConfiguration through
 * fetchGooglePayConfiguration. startGooglePayScreen stores the component it creates in a shared
 * field and suspends until one of that component's callbacks resumes it with a success, details or
 * error result. handleGooglePayScreenResult must run after that call, because it passes the screen
 * result to the stored component, whose callback then resumes the waiting start call.
 */
package com.ralnotra.payment

import android.app.Activity
import android.app.Application
import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import app.gmal.mop.mcd.wallet.clientmodels.PreReqAction
import app.gmal.mop.mcd.wallet.clientmodels.TokenPaymentMethod

import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.components.core.ComponentAvailableCallback
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.googlepay.GooglePayComponent
import com.adyen.checkout.googlepay.GooglePayComponentState
import com.adyen.checkout.googlepay.googlePay

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.googlepay.GooglePayData
import mcdonalds.dataprovider.googlepay.GooglePayDataDetails
import mcdonalds.dataprovider.googlepay.GooglePayDataError
import mcdonalds.dataprovider.googlepay.GooglePayDataSuccess
import mcdonalds.dataprovider.googlepay.GooglePayDataUserCancelled
import mcdonalds.dataprovider.googlepay.GooglePayHelper
import mcdonalds.dataprovider.payment.AdyenPaymentsProvider

import org.json.JSONObject
import org.koin.core.component.KoinComponent

class AdyenGooglePayHelperImpl(
    private val application: Application,
    private val adyenPaymentsProvider: AdyenPaymentsProvider
) : GooglePayHelper, KoinComponent {

    /**
     * Assigned only in startGooglePayScreen, and each call replaces it. Reading it before the
     * first call throws UninitializedPropertyAccessException.
     */
    private lateinit var googlePayComponent: GooglePayComponent
    /**
     * Read once, when the helper is constructed, and defaults to false when the key is absent.
     * Later configuration changes do not reach this instance.
     */
    private val enableGooglePayPanOnlyAuth: Boolean = ConfigurationManager.getInstance()
            .getBooleanForKey(GOOGLE_PAY_PAN_ONLY_AUTH_CONFIG, false)
    private val merchantAccount: String = "ExampleMerchantAccount"

    private companion object {
        private const val GOOGLE_PAY_PAN_ONLY_AUTH_CONFIG: String = "order.sharedlibSettings.paymentMethods.enableGooglePayPanOnlyAuth"

        const val KEY_PAYMENT_METHOD_DATA = "paymentMethodData" //Google Pay's paymentMethodData of Payment Data
        const val KEY_INFO = "info" //Google Pay's card info of Payment Data
        const val KEY_CARD_DETAILS = "cardDetails" //Google Pay's last four of Payment Data
    }

    /**
     * The flow emits at most one GooglePayDataUserCancelled and then completes. For any other
     * result code it emits nothing, and the outcome arrives through the continuation held by
     * startGooglePayScreen.
     */
    override fun handleGooglePayScreenResult(
        lifecycleOwner: LifecycleOwner,
        resultCode: Int,
        data: Intent?
    ): Flow<GooglePayDataUserCancelled> = callbackFlow {
        // A cancelled screen is reported here, any other result goes to the component's callback
        if (resultCode == Activity.RESULT_CANCELED) {
            send(GooglePayDataUserCancelled())
        } else {
            googlePayComponent.handleActivityResult(resultCode, data)
        }
        // The flow is closed right after the optional send, so collectors finish after one value
        // or none.
        close()
        // callbackFlow requires awaitClose, or it throws IllegalStateException. Because the
        // channel is already closed, it returns at once.
        awaitClose()
    }

    /**
     * suspendCoroutine is not cancellable, so the caller stays suspended until the availability
     * callback or the empty-list branch resumes it.
     */
    override suspend fun isGooglePayAvailable(availablePaymentMethod: TokenPaymentMethod): Boolean =
        suspendCoroutine { continuation ->

            val paymentMethodList =
                    PaymentMethodsApiResponse.SERIALIZER.deserialize(
                        JSONObject(availablePaymentMethod.json!!)
                    ).paymentMethods
            // Only the first returned method is checked. A null or empty list resolves to false.
            val paymentMethod = paymentMethodList?.firstOrNull()
            if (paymentMethod != null) {
                // No amount is passed here because only availability is checked, not a payment.
                GooglePayComponent.PROVIDER.isAvailable(
                    application,
                    paymentMethod,
                    fetchGooglePayConfiguration(null),
                    object : ComponentAvailableCallback {
                        override fun onAvailabilityResult(
                            isAvailable: Boolean,
                            paymentMethod: PaymentMethod
                        ) {
                            continuation.resume(isAvailable)
                        }
                    }
                )
            } else {
                continuation.resume(false)
            }
        }

    override suspend fun startGooglePayScreen(
        action: PreReqAction,
        fragment: Fragment,
        requestCode: Int
    ) = suspendCancellableCoroutine<GooglePayData> { continuation ->
        val paymentMethod = action.json?.let {
            val paymentMethodList = PaymentMethodsApiResponse.SERIALIZER.deserialize(
                JSONObject(it)
            ).paymentMethods
            // A null action json, or null or empty paymentMethods, ends as "Payment method is
            // missing".
            paymentMethodList?.firstOrNull()
        }

        if (paymentMethod != null) {
            // The callback object below is the only path by which the suspended call is resumed
            // after the sheet is shown.
            googlePayComponent = GooglePayComponent.PROVIDER.get(
                fragment,
                paymentMethod,
                fetchGooglePayConfiguration(action.toAmount()),
                object : ComponentCallback<GooglePayComponentState> {
                    override fun onSubmit(state: GooglePayComponentState) {
                        val paymentDetails = state.data.paymentMethod
                        val token = paymentDetails?.googlePayToken
                        val paymentMethod = state.data.paymentMethod
                        val cardNetwork = paymentMethod?.googlePayCardNetwork
                        // Reads the raw Google Pay payment data. For example,
                        // {"paymentMethodData":{"info":{"cardDetails":"1234"}}} yields "1234", and
                        // missing data yields null.
                        val lastFour = state.paymentData?.toJson()?.extractLastFour()
                        // Only the token decides success. The card network and last four digits
                        // may each be null without turning the result into an error.
                        if (token != null) {
                            continuation.resume(
                                GooglePayDataSuccess(token, brand = cardNetwork, lastFour = lastFour)
                            )
                        } else {
                            continuation.resume(GooglePayDataError(Throwable("Missing Google Pay token")))
                        }
                    }

                    // Action data that needs further handling is passed through unchanged for the
                    // caller to process.
                    override fun onAdditionalDetails(actionComponentData: ActionComponentData) {
                        continuation.resume(GooglePayDataDetails(actionComponentData))
                    }

                    override fun onError(componentError: ComponentError) {
                        continuation.resume(GooglePayDataError(Throwable("Invalid Google Pay state")))
                    }
                })
            // Opens the sheet through the hosting activity. The result returns with requestCode to
            // the screen's activity-result handler, which is expected to forward it to
            // handleGooglePayScreenResult.
            googlePayComponent.startGooglePayScreen(fragment.requireActivity(), requestCode)
            continuation.invokeOnCancellation { continuation.cancel(it) }
        } else {
            continuation.resume(GooglePayDataError(Throwable("Payment method is missing")))
        }
    }

    /**
     * The environment and client key are fetched from the provider on every call. The amount is
     * null for the availability check and comes from the action when paying.
     */
    private fun fetchGooglePayConfiguration(amount: Amount?): CheckoutConfiguration {
        return CheckoutConfiguration(
            environment = adyenPaymentsProvider.adyenEnvironment(),
            clientKey = adyenPaymentsProvider.adyenClientKey(),
            amount = amount
        ) {
            googlePay {
                setMerchantAccount(merchantAccount)
                // With the flag on, only PAN_ONLY is allowed as an auth method. Otherwise the
                // library's default auth methods apply.
                if (enableGooglePayPanOnlyAuth) {
                    setAllowedAuthMethods(listOf("PAN_ONLY"))
                }
            }
        }
    }

    /**
     * Missing googlePayValues or amount gives a value of 0L, and the currency may then be null.
     */
    private fun PreReqAction.toAmount(): Amount {
        return Amount(
            currency = googlePayValues?.currencyCode,
            value = googlePayValues?.amount?.toLong() ?: 0L
        )
    }

    private fun String.extractLastFour(): String? {
        // runCatching turns a JSONException from non-JSON input into a failure, which getOrNull
        // below maps to null.
        val lastFour = runCatching {
            JSONObject(this)
                .optJSONObject(KEY_PAYMENT_METHOD_DATA)
                ?.optJSONObject(KEY_INFO)
                ?.optString(KEY_CARD_DETAILS)
        }
        // optString returns "" for a missing key, so the empty check also yields null in that
        // case. For example, an info object without cardDetails gives null rather than "".
        return lastFour.getOrNull()?.takeIf { it.isNotEmpty() }
    }

}
