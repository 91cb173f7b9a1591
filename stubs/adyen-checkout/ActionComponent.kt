/*
 * Stand-in for the Adyen checkout 5.x generic action component (the SDK 5.x is not served here; a
 * payment service is not rebuilt): handles the actions the backend returns (see
 * RedirectActionHandler) and reports their details or errors to the app's callback.
 */
package com.adyen.checkout.action.core

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.adyen.checkout.action.core.internal.ActionHandlingComponent
import com.adyen.checkout.action.core.internal.RedirectActionHandler
import com.adyen.checkout.components.core.ActionComponentCallback
import com.adyen.checkout.components.core.CheckoutConfiguration

class GenericActionComponent internal constructor(
    val configuration: CheckoutConfiguration,
    callback: ActionComponentCallback,
) : ActionHandlingComponent by RedirectActionHandler(callback::onAdditionalDetails, callback::onError) {
    class Provider {
        fun get(
            savedStateRegistryOwner: SavedStateRegistryOwner,
            viewModelStoreOwner: ViewModelStoreOwner,
            lifecycleOwner: LifecycleOwner,
            application: Application,
            checkoutConfiguration: CheckoutConfiguration,
            callback: ActionComponentCallback,
            key: String? = null,
        ) = GenericActionComponent(checkoutConfiguration, callback)

        fun get(fragment: Fragment, checkoutConfiguration: CheckoutConfiguration, callback: ActionComponentCallback) =
            GenericActionComponent(checkoutConfiguration, callback)
    }

    companion object {
        @JvmField
        val PROVIDER = Provider()
    }
}
