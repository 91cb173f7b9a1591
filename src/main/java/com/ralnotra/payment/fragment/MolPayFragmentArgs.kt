/*
 * Carries the one required navigation argument, the Adyen payment-methods JSON string, between a
 * Bundle or a SavedStateHandle and a typed object. toBundle and toSavedStateHandle write it under
 * the key "adyenPaymentJson". fromBundle and fromSavedStateHandle read that same key back and
 * reject a missing key or a null value with IllegalArgumentException, so every instance built by
 * them holds a non-null string.
 */
package com.ralnotra.payment.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MolPayFragmentArgs(
    val adyenPaymentJson: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("adyenPaymentJson", this.adyenPaymentJson)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("adyenPaymentJson", this.adyenPaymentJson)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MolPayFragmentArgs {
            // The class loader is set before any read, so the Bundle's contents are unparcelled
            // with this class's loader.
            bundle.setClassLoader(MolPayFragmentArgs::class.java.classLoader)
            val __adyenPaymentJson : String?
            if (bundle.containsKey("adyenPaymentJson")) {
                __adyenPaymentJson = bundle.getString("adyenPaymentJson")
                if (__adyenPaymentJson == null) {
                    throw IllegalArgumentException("Argument \"adyenPaymentJson\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"adyenPaymentJson\" is missing and does not have an android:defaultValue")
            }
            return MolPayFragmentArgs(__adyenPaymentJson)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MolPayFragmentArgs {
            val __adyenPaymentJson : String?
            if (savedStateHandle.contains("adyenPaymentJson")) {
                __adyenPaymentJson = savedStateHandle["adyenPaymentJson"]
                if (__adyenPaymentJson == null) {
                    throw IllegalArgumentException("Argument \"adyenPaymentJson\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"adyenPaymentJson\" is missing and does not have an android:defaultValue")
            }
            return MolPayFragmentArgs(__adyenPaymentJson)
        }
    }
}
