/*
 * Stand-in for the Adyen checkout 5.x payment components' common part (the SDK 5.x is not served
 * here; a payment service is not rebuilt): a component holds its payment method, configuration and
 * callback, and submit() hands the callback its current state if valid; actions go through
 * RedirectActionHandler. The stand-in collects no card or account input itself, so a method that
 * needs input stays invalid; one that needs none is valid.
 */
package com.adyen.checkout.components.core.internal

import android.app.Application
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.adyen.checkout.action.core.internal.ActionHandlingComponent
import com.adyen.checkout.action.core.internal.RedirectActionHandler
import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.components.core.ComponentAvailableCallback
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.PaymentComponentState
import com.adyen.checkout.components.core.PaymentMethod

abstract class PaymentComponent<S : PaymentComponentState<*>>(
    val paymentMethod: PaymentMethod,
    val configuration: CheckoutConfiguration,
    private val callback: ComponentCallback<S>,
) : ActionHandlingComponent by RedirectActionHandler(callback::onAdditionalDetails, callback::onError) {
    abstract val state: S

    /** Set by the component view it is attached to: marks the fields whose input is not valid. */
    var highlightValidationErrors: () -> Unit = {}

    /** A valid input goes to the callback; an invalid one does not, and the attached view marks its fields instead. */
    fun submit() {
        val state = state
        if (state.isInputValid) callback.onSubmit(state) else highlightValidationErrors()
    }

    /** A redirect's return to the prerequisite forms, handled as handleIntent handles it. */
    fun makeDetailsCall(intent: Intent) = handleIntent(intent)
}

class PaymentComponentProvider<C : PaymentComponent<S>, S : PaymentComponentState<*>>(
    private val create: (PaymentMethod, CheckoutConfiguration, ComponentCallback<S>) -> C,
    private val available: (PaymentMethod) -> Boolean = { true },
) {
    fun get(
        savedStateRegistryOwner: SavedStateRegistryOwner,
        viewModelStoreOwner: ViewModelStoreOwner,
        lifecycleOwner: LifecycleOwner,
        paymentMethod: PaymentMethod,
        checkoutConfiguration: CheckoutConfiguration,
        application: Application,
        componentCallback: ComponentCallback<S>,
        order: Any? = null,
        key: String? = null,
    ): C = create(paymentMethod, checkoutConfiguration, componentCallback)

    fun get(
        fragment: Fragment,
        paymentMethod: PaymentMethod,
        checkoutConfiguration: CheckoutConfiguration,
        componentCallback: ComponentCallback<S>,
    ): C = create(paymentMethod, checkoutConfiguration, componentCallback)

    fun isAvailable(
        application: Application,
        paymentMethod: PaymentMethod,
        checkoutConfiguration: CheckoutConfiguration,
        callback: ComponentAvailableCallback,
    ) = callback.onAvailabilityResult(available(paymentMethod), paymentMethod)
}
