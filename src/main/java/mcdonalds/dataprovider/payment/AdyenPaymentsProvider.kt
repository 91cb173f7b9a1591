/*
 * Declares a factory for Adyen Checkout components and the Adyen settings they need, plus a
 * Koin-backed way to get an implementation. Each create method binds a component to an owner that
 * is both a SavedStateRegistryOwner and a ViewModelStoreOwner, and the component reports its state
 * through the supplied callback. getInstance reads the client key from PaymentRepository and
 * rejects an empty one. It then reads the environment and merchant name and hands all three values
 * to Koin.
 */
package mcdonalds.dataprovider.payment

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.adyen.checkout.action.core.GenericActionComponent
import com.adyen.checkout.blik.BlikComponent
import com.adyen.checkout.blik.BlikComponentState
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.card.CardComponentState
import com.adyen.checkout.components.core.ActionComponentCallback
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.core.Environment
import com.adyen.checkout.instant.InstantComponentState
import com.adyen.checkout.instant.InstantPaymentComponent
import com.adyen.checkout.mbway.MBWayComponent
import com.adyen.checkout.mbway.MBWayComponentState
import com.adyen.checkout.molpay.MolpayComponent
import com.adyen.checkout.molpay.MolpayComponentState
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

interface AdyenPaymentsProvider {

    /**
     * The intersection bound is met by a Fragment or a ComponentActivity, since both implement
     * these two owner interfaces.
     */
    fun <T> createBlikComponent(
        owner: T,
        paymentMethod: PaymentMethod,
        callback: ComponentCallback<BlikComponentState>
    ): BlikComponent where T : SavedStateRegistryOwner, T : ViewModelStoreOwner

    fun <T> createMolpayComponent(
        owner: T,
        paymentMethod: PaymentMethod,
        callback: ComponentCallback<MolpayComponentState>
    ): MolpayComponent where T : SavedStateRegistryOwner, T : ViewModelStoreOwner

    fun <T> createInstantPaymentComponent(
        owner: T,
        paymentMethod: PaymentMethod,
        callback: ComponentCallback<InstantComponentState>
    ): InstantPaymentComponent where T : SavedStateRegistryOwner, T : ViewModelStoreOwner

    /**
     * Only this factory takes no PaymentMethod, because the action component handles actions
     * returned for a payment rather than collecting payment details.
     */
    fun <T> createActionComponent(
        owner: T,
        callback: ActionComponentCallback
    ): GenericActionComponent where T : SavedStateRegistryOwner, T : ViewModelStoreOwner

    fun <T> createMBWayComponent(
        owner: T,
        paymentMethod: PaymentMethod,
        callback: ComponentCallback<MBWayComponentState>
    ): MBWayComponent where T : SavedStateRegistryOwner, T : ViewModelStoreOwner

    fun <T> createCardComponent(
        owner: T,
        paymentMethod: PaymentMethod,
        enableStoreCardConsent: Boolean,
        callback: ComponentCallback<CardComponentState>
    ): CardComponent where T : SavedStateRegistryOwner, T : ViewModelStoreOwner

    fun adyenEnvironment(): Environment
    fun adyenClientKey(): String
    fun getGooglePlayEnvironment(): Int

    companion object : KoinComponent {
        suspend fun getInstance(paymentRepository: PaymentRepository): AdyenPaymentsProvider {
            // The key is read first. An empty key throws before the environment or merchant name
            // is fetched, and neither of those values is checked.
            paymentRepository.getAdyenClientKey().let { key ->
                if (key.isEmpty()) {
                    throw IllegalStateException("Adyen Key must not be empty")
                } else {
                    val environment = paymentRepository.getEnvironment()
                    val merchantName = paymentRepository.getMerchantName()
                    // inject is lazy, so Koin resolves the definition only when the delegate is
                    // read at the return. The values go in by position as key, environment,
                    // merchantName, and the Koin definition decides whether a fresh instance comes
                    // back.
                    val adyenPaymentsProvider: AdyenPaymentsProvider by inject {
                        parametersOf(key, environment, merchantName)
                    }
                    return adyenPaymentsProvider
                }
            }

        }
    }
}
