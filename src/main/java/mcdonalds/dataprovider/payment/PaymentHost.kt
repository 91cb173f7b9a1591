/*
 * Host side of a payment flow: it takes an attached PaymentPresenter, receives Google Pay results
 * and Adyen intents, and reports wallet refreshes as a Flow.
 */
package mcdonalds.dataprovider.payment

import android.content.Intent
import kotlinx.coroutines.flow.Flow

interface PaymentHost {
    fun isSinglePaymentMethodProvider(): Boolean

    suspend fun attachPresenter(presenter: PaymentPresenter)

    suspend fun continueGooglePayPayment(pair: Pair<Int, Intent?>)

    suspend fun continueAdyenThreeDSFlow(intent: Intent)

    fun isWalletRefreshed(): Flow<Boolean>

    suspend fun onPaymentResult()
}
