/*
 * Navigation arguments for the payment methods screen: an optional selected id and two flags that
 * default to false. Each value converts to and from a Bundle or a SavedStateHandle under the same
 * three keys. Reading fills in the default for any key that is absent, so an empty bundle gives
 * PaymentMethodsFragmentArgs(null, false, false), and a round trip through either container gives
 * back an equal value.
 */
package com.ralnotra.payment.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PaymentMethodsFragmentArgs(
    val currentSelectedId: String? = null,
    val isCheckoutFlow: Boolean = false,
    val selectMode: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null id is still stored under its key, so fromBundle reads it back as null through the
        // branch for a present key.
        result.putString("currentSelectedId", this.currentSelectedId)
        result.putBoolean("isCheckoutFlow", this.isCheckoutFlow)
        result.putBoolean("selectMode", this.selectMode)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // set stores null as well, so contains("currentSelectedId") is true after this even when
        // the id is null.
        result.set("currentSelectedId", this.currentSelectedId)
        result.set("isCheckoutFlow", this.isCheckoutFlow)
        result.set("selectMode", this.selectMode)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentMethodsFragmentArgs {
            bundle.classLoader = PaymentMethodsFragmentArgs::class.java.classLoader
            val __currentSelectedId : String?
            if (bundle.containsKey("currentSelectedId")) {
                __currentSelectedId = bundle.getString("currentSelectedId")
            } else {
                __currentSelectedId = null
            }
            val __isCheckoutFlow : Boolean
            if (bundle.containsKey("isCheckoutFlow")) {
                // A present key gives its stored boolean; getBoolean gives false if the value
                // stored there is not a boolean.
                __isCheckoutFlow = bundle.getBoolean("isCheckoutFlow")
            } else {
                __isCheckoutFlow = false
            }
            val __selectMode : Boolean
            if (bundle.containsKey("selectMode")) {
                __selectMode = bundle.getBoolean("selectMode")
            } else {
                __selectMode = false
            }
            return PaymentMethodsFragmentArgs(__currentSelectedId, __isCheckoutFlow, __selectMode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentMethodsFragmentArgs {
            val __currentSelectedId : String?
            if (savedStateHandle.contains("currentSelectedId")) {
                // Unlike the two flags, a stored null id is accepted here.
                __currentSelectedId = savedStateHandle["currentSelectedId"]
            } else {
                __currentSelectedId = null
            }
            val __isCheckoutFlow : Boolean?
            if (savedStateHandle.contains("isCheckoutFlow")) {
                __isCheckoutFlow = savedStateHandle.get<Boolean?>("isCheckoutFlow")
                // A key that is present but holds null fails here, while an absent key falls back
                // to false; for example, set("isCheckoutFlow", null) followed by this read throws.
                if (__isCheckoutFlow == null) {
                    throw IllegalArgumentException("Argument \"isCheckoutFlow\" of type boolean does not support null values")
                }
            } else {
                __isCheckoutFlow = false
            }
            val __selectMode : Boolean?
            if (savedStateHandle.contains("selectMode")) {
                __selectMode = savedStateHandle.get<Boolean?>("selectMode")
                if (__selectMode == null) {
                    throw IllegalArgumentException("Argument \"selectMode\" of type boolean does not support null values")
                }
            } else {
                __selectMode = false
            }
            return PaymentMethodsFragmentArgs(__currentSelectedId, __isCheckoutFlow, __selectMode)
        }
    }
}
