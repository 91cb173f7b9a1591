/*
 * Maps each upstream store-payment-method result to a PaymentAction. It reads the provider list
 * once, picks the provider whose type matches the response's pspId and asks it for an action,
 * recording a wallet event and a log line when there is one. Any throwable becomes
 * PaymentAction.Error, so each upstream value yields one downstream emit.
 */
package app.gmal.mop.mcd.wallet

import app.gmal.mop.mcd.wallet.api.util.PartialContent
import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import app.gmal.mop.mcd.wallet.internalmodels.StorePaymentMethodResponse
import app.gmal.mop.mcd.wallet.internalmodels.WalletErrorResponse
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.errorhandlers.WalletError
import app.gmal.mop.mcd.wallet.providers.AdyenProvider
import app.gmal.mop.mcd.wallet.providers.MastercardProvider

import com.ralnotra.core.errors.GmalMopException

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class PaymentActionCollector(
    private val collector: FlowCollector<@JvmSuppressWildcards PaymentAction?>,
    private val walletImplementation: WalletImplementation
) : FlowCollector<@JvmSuppressWildcards PartialContent<StorePaymentMethodResponse, WalletErrorResponse>?> {

    override suspend fun emit(value: PartialContent<StorePaymentMethodResponse, WalletErrorResponse>?) {
        collector.emit(
            try {
                // first() suspends until the providers flow yields a list and reads only that
                // list. An empty flow throws NoSuchElementException, which the catch turns into an
                // UnknownError action.
                walletImplementation.walletProviders
                    .first()
                    .let { providers ->
                        val response = value?.data
                        // A present response whose pspId is null yields the string "null"
                        val pspId = response?.response?.let { it.pspId.toString() }
                        // A null value, null data, null response or unmatched pspId selects null.
                        // So does a matching pspId whose provider type is absent from the list.
                        when (pspId) {
                            PaymentProviderType.Adyen.pspId -> providers.filterIsInstance<AdyenProvider>().firstOrNull()?.adyenAction()
                            PaymentProviderType.MastercardGateway.pspId -> providers.filterIsInstance<MastercardProvider>().firstOrNull()
                                ?.mastercardAction()
                            else -> null
                        }
                    }
                    .let { action ->
                        if (action != null) {
                            // The event is set and then the log is written, only for a non-null
                            // action. Null passes through with neither side effect.
                            walletImplementation.walletStateHolder.setWalletEvent(
                                with(walletImplementation) { action.toCreatePaymentActionEvent() }
                            )
                            walletImplementation.crashlytics.log("create_payment_action_emitted")
                        }
                        action
                    }
            } catch (exception: Throwable) {
                // A GmalMopException keeps its metadata and error type. Other throwables get empty
                // metadata and WalletError.UnknownError, and the message is passed through even if
                // it is null.
                when (exception) {
                    is GmalMopException -> {
                        PaymentAction.Error(
                            message = exception.message,
                            metadata = exception.metadata,
                            errorType = exception.error
                        )
                    }
                    else -> PaymentAction.Error(
                        message = exception.message,
                        metadata = emptyMap(),
                        errorType = WalletError.UnknownError
                    )
                }
            }
        )
    }
}
