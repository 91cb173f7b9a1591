/*
 * Declares a Google Pay helper for a particular payment provider, resolved through Koin by the
 * provider type's name. It starts the Google Pay screen, turns the screen's activity result into a
 * Flow of GooglePayData, and checks whether Google Pay is available. The default
 * onGooglePayCallback converts a Google Pay payment JSON into a success or error result and sends
 * it to a producer scope.
 */
package mcdonalds.dataprovider.googlepay

import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.clientmodels.PreReqAction
import app.gmal.mop.mcd.wallet.clientmodels.TokenPaymentMethod

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

import mcdonalds.dataprovider.payment.PaymentRepository

import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

interface GooglePayHelper {
    
    suspend fun startGooglePayScreen(
        action: PreReqAction,
        fragment: Fragment,
        requestCode: Int,
    ): GooglePayData

    fun handleGooglePayScreenResult(
        lifecycleOwner: LifecycleOwner,
        resultCode: Int,
        data: Intent?,
    ): Flow<GooglePayData>

    suspend fun isGooglePayAvailable(availablePaymentMethod: TokenPaymentMethod): Boolean

    /**
     * Any exception thrown while the JSON is read is sent as GooglePayDataError. trySend does not
     * suspend and its outcome is ignored, so if the channel is closed or full the result is
     * dropped.
     */
    fun onGooglePayCallback(scope: ProducerScope<GooglePayData>, paymentData: JSONObject?): Unit = with(scope) {
        try {
            val paymentMethodData = paymentData?.optJSONObject("paymentMethodData")
            val token = paymentMethodData
                ?.optJSONObject("tokenizationData")
                ?.optString("token")
            val assuranceDetails = paymentMethodData?.optJSONObject("info")
                ?.optJSONObject("assuranceDetails")
            val accountVerified = assuranceDetails
                ?.optBoolean("accountVerified")
            val cardHolderAuthenticated = assuranceDetails
                ?.optBoolean("cardHolderAuthenticated")
            // The token comes from paymentMethodData.tokenizationData.token. The assurance flags
            // stay null unless info.assuranceDetails exists; for example, a payload that holds
            // only a token gives a success with both flags null.
            if (token != null) {
                trySend(
                    GooglePayDataSuccess(
                        token = token,
                        accountVerified = accountVerified,
                        cardHolderAuthenticated = cardHolderAuthenticated,
                        bin = null,
                        lastFour = null,
                        brand = null,
                    ),
                )
            } else {
                trySend(GooglePayDataError(Throwable("Missing Google Pay token")))
            }
        } catch (exc: Exception) {
            trySend(GooglePayDataError(exc))
        }
    }

    companion object : KoinComponent {
        const val GOOGLE_PAY_REQUEST_CODE = 2849

        suspend fun getInstance(
            paymentRepository: PaymentRepository,
            paymentProviderType: PaymentProviderType,
        ): GooglePayHelper {
            // Both repository values are fetched before resolution and passed as Koin parameters
            // in this order, client key then environment. Calling .value resolves the lazy
            // injection at once.
            val clientKey = paymentRepository.getAdyenClientKey()
            val environment = paymentRepository.getEnvironment()
            return inject<GooglePayHelper>(named(paymentProviderType.name)) {
                parametersOf(clientKey, environment)
            }.value
        }
    }
}
