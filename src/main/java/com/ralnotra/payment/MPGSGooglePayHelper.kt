/*
 * Runs the Google Pay flow through the gateway SDK. A single PaymentsClient, set to production or
 * test by the release flag, serves both the readiness check and the payment-sheet request.
 * startGooglePayScreen launches the sheet and returns GooglePayDataPending at once. The real
 * outcome arrives later in the host's activity result, which the caller passes to
 * handleGooglePayScreenResult. That method wraps the gateway's result handling in a callback flow,
 * where GooglePayCallbackAdapter sends cancellation, errors or payment data into the flow.
 */
package com.ralnotra.payment

import android.app.Application
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.gmal.mop.mcd.wallet.clientmodels.PreReqAction
import app.gmal.mop.mcd.wallet.clientmodels.TokenPaymentMethod
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.sylatix.gateway.android.sdk.Gateway
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import mcdonalds.dataprovider.ApplicationBuildConfig
import mcdonalds.dataprovider.googlepay.GooglePayData
import mcdonalds.dataprovider.googlepay.GooglePayDataError
import mcdonalds.dataprovider.googlepay.GooglePayDataPending
import mcdonalds.dataprovider.googlepay.GooglePayHelper
import mcdonalds.dataprovider.payment.PaymentRepository
import org.json.JSONException
import org.json.JSONObject

const val REQUEST_GOOGLE_PAY_LOAD_PAYMENT_DATA = 10001

internal class MPGSGooglePayHelper(
    application: Application,
    buildConfig: ApplicationBuildConfig,
    val paymentRepository: PaymentRepository
): GooglePayHelper {

    private val paymentsClient: PaymentsClient = Wallet.getPaymentsClient(
        application,
        Wallet.WalletOptions.Builder().
            setEnvironment(
                if (buildConfig.isReleaseBuild()) {
                    WalletConstants.ENVIRONMENT_PRODUCTION
                } else {
                    WalletConstants.ENVIRONMENT_TEST
                }
            )
            .build()
    )

    override suspend fun isGooglePayAvailable(availablePaymentMethod: TokenPaymentMethod): Boolean {
        // Turns the task-based isReadyToPay into a suspending call. The request JSON comes from
        // the repository. A malformed request resumes with false, and so does a task that fails
        // with ApiException, so neither of those exceptions reaches the caller.
        return suspendCoroutine {
            try {
                val jsonRequest = IsReadyToPayRequest.fromJson(paymentRepository.googlePayGetIsReadyToPayRequest())
                paymentsClient.isReadyToPay(jsonRequest)
                    .addOnCompleteListener { completedTask ->
                        try {
                            it.resume(completedTask.getResult(ApiException::class.java))
                        } catch (exception: ApiException) {
                            it.resume(false)
                        }
                    }
            } catch (e: JSONException) {
                it.resume(false)
            }
        }
    }

    override fun onGooglePayCallback(
        scope: ProducerScope<GooglePayData>,
        jsonObject: JSONObject?
    ) {
        // Delegates to the GooglePayHelper default implementation. GooglePayCallbackAdapter
        // reaches this method when payment data arrives.
        super.onGooglePayCallback(scope, jsonObject)
    }

    override suspend fun startGooglePayScreen(
        action: PreReqAction,
        fragment: Fragment,
        requestCode: Int
    ): GooglePayData {
        return try {
            // The cast expects a MasterCardGooglePay action. Any other PreReqAction throws
            // ClassCastException, which the catch turns into GooglePayDataError, just like a JSON
            // or gateway failure.
            val data = PaymentDataRequest.fromJson((action as PreReqAction.MasterCardGooglePay).googlePayPayload)
            Gateway.requestGooglePayData(paymentsClient, data, fragment.activity)
            return GooglePayDataPending
        } catch (e: java.lang.Exception) {
            GooglePayDataError(e)
        }
    }

    override fun handleGooglePayScreenResult(
        lifecycleOwner: LifecycleOwner,
        resultCode: Int,
        data: Intent?
    ): Flow<GooglePayData> {
        return callbackFlow {
            // The request code given to the gateway is always the
            // REQUEST_GOOGLE_PAY_LOAD_PAYMENT_DATA constant, regardless of any code the caller
            // used.
            Gateway.handleGooglePayResult(
                REQUEST_GOOGLE_PAY_LOAD_PAYMENT_DATA,
                resultCode,
                data,
                GooglePayCallbackAdapter(this@MPGSGooglePayHelper, this)
            )
            // Suspends until the channel is closed or the collector cancels. This lets results
            // that the adapter sends during or after handleGooglePayResult still reach the
            // collector.
            awaitClose()
        }
    }
}
