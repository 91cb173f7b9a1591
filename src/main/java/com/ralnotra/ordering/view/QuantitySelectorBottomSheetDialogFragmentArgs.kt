/*
 * Carries the single required productUuid argument for the quantity selector bottom sheet and
 * converts it to and from a Bundle or a SavedStateHandle under the same "productUuid" key. Both
 * factory methods reject a missing key and a null value with IllegalArgumentException, so every
 * instance they build holds a non-null id. toBundle and toSavedStateHandle write exactly what the
 * matching factory reads back.
 */
package com.ralnotra.ordering.view

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 1)
data class QuantitySelectorBottomSheetDialogFragmentArgs(
    val productUuid: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("productUuid", this.productUuid)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["productUuid"] = this.productUuid
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuantitySelectorBottomSheetDialogFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = QuantitySelectorBottomSheetDialogFragmentArgs::class.java.classLoader
            val __productUuid : String?
            if (bundle.containsKey("productUuid")) {
                __productUuid = bundle.getString("productUuid")
                if (__productUuid == null) {
                    throw IllegalArgumentException("Argument \"productUuid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productUuid\" is missing and does not have an android:defaultValue")
            }
            return QuantitySelectorBottomSheetDialogFragmentArgs(__productUuid)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                QuantitySelectorBottomSheetDialogFragmentArgs {
            val __productUuid : String?
            if (savedStateHandle.contains("productUuid")) {
                // Same checks as fromBundle, applied to the value stored in the handle.
                __productUuid = savedStateHandle["productUuid"]
                if (__productUuid == null) {
                    throw IllegalArgumentException(
                        "Argument \"productUuid\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"productUuid\" is missing and does not have an android:defaultValue")
            }
            return QuantitySelectorBottomSheetDialogFragmentArgs(__productUuid)
        }
    }

    /**
     * Prints the id, e.g. productUuid "abc" gives
     * QuantitySelectorBottomSheetDialogFragmentArgs(productUuid=abc).
     */
    override fun toString() = "QuantitySelectorBottomSheetDialogFragmentArgs(productUuid=$productUuid)"

}
