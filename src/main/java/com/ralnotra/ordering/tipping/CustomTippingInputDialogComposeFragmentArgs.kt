/*
 * Holds the custom tip dialog's navigation arguments: a required prefilled value, a currency
 * symbol, and whether that symbol leads. toBundle and toSavedStateHandle write the three values
 * under fixed keys, and fromBundle and fromSavedStateHandle read them back under those same keys,
 * so the key strings must stay identical across all four methods. Both readers throw when the
 * prefilled value is absent or null. Otherwise they fall back to an empty symbol and leading
 * placement.
 */
package com.ralnotra.ordering.tipping

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The defaults here match the fallbacks used by both readers, so writing an instance and reading
 * it back through either form gives an equal object.
 */
data class CustomTippingInputDialogComposeFragmentArgs(
    val prefilledValue: String,
    val currencySymbol: String = "",
    val currencySymbolLeading: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("prefilledValue", this.prefilledValue)
        result.putString("currencySymbol", this.currencySymbol)
        result.putBoolean("currencySymbolLeading", this.currencySymbolLeading)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("prefilledValue", this.prefilledValue)
        result.set("currencySymbol", this.currencySymbol)
        result.set("currencySymbolLeading", this.currencySymbolLeading)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomTippingInputDialogComposeFragmentArgs {
            // Sets the bundle's class loader before any value is read, so unparcelling uses this
            // app's loader.
            bundle.classLoader = CustomTippingInputDialogComposeFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("prefilledValue")) {
                throw IllegalArgumentException("Required argument \"prefilledValue\" is missing and does not have an android:defaultValue")
            } else {
                val prefilledValue = bundle.getString("prefilledValue")
                    ?: throw IllegalArgumentException("Argument \"prefilledValue\" is marked as non-null but was passed a null value.")
                // An absent symbol becomes an empty string, but a key that is present with a null
                // value throws. For example, a bundle holding only prefilledValue "5" yields ("5",
                // "", true).
                val currencySymbol: String = if (bundle.containsKey("currencySymbol")) {
                    bundle.getString("currencySymbol") ?: throw IllegalArgumentException("Argument \"currencySymbol\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
                val currencySymbolLeading: Boolean = if (bundle.containsKey("currencySymbolLeading")) {
                    // The key is checked first because getBoolean returns false for a missing key,
                    // which would override the true default.
                    bundle.getBoolean("currencySymbolLeading")
                } else {
                    true
                }
                return CustomTippingInputDialogComposeFragmentArgs(prefilledValue, currencySymbol, currencySymbolLeading)
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CustomTippingInputDialogComposeFragmentArgs {
            if (!savedStateHandle.contains("prefilledValue")) {
                throw IllegalArgumentException("Required argument \"prefilledValue\" is missing and does not have an android:defaultValue")
            } else {
                val prefilledValue = savedStateHandle.get<String>("prefilledValue")
                    ?: throw IllegalArgumentException("Argument \"prefilledValue\" is marked as non-null but was passed a null value")
                val currencySymbol: String = if (savedStateHandle.contains("currencySymbol")) {
                    savedStateHandle.get<String>("currencySymbol")
                        ?: throw IllegalArgumentException("Argument \"currencySymbol\" is marked as non-null but was passed a null value")
                } else {
                    ""
                }
                // A present key holding null throws, because the Boolean field cannot be null.
                val currencySymbolLeading: Boolean = if (savedStateHandle.contains("currencySymbolLeading")) {
                    savedStateHandle.get<Boolean>("currencySymbolLeading")
                        ?: throw IllegalArgumentException("Argument \"currencySymbolLeading\" of type boolean does not support null values")
                } else {
                    true
                }
                return CustomTippingInputDialogComposeFragmentArgs(prefilledValue, currencySymbol, currencySymbolLeading)
            }
        }
    }
}
