/*
 * Carries the two navigation arguments of the product customize screen and converts them to and
 * from a Bundle and a SavedStateHandle under the same two string keys. The companion's read
 * methods require "productUUID" to be present and non-null, throwing IllegalArgumentException
 * otherwise, and fall back to -1 when the index key is absent. A value written by toBundle or
 * toSavedStateHandle reads back equal through the matching read method.
 */
package com.ralnotra.ordering.productcustomize

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductCustomizeFragmentArgs(
    val productUUID: String,
    val indexOfChildProductToCustomize: Int = -1
) : NavArgs {
    /**
     * Both keys are always written, so an index of -1 is stored explicitly rather than left out.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("productUUID", this.productUUID)
        result.putInt("indexOfChildProductToCustomize",
                this.indexOfChildProductToCustomize)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("productUUID", this.productUUID)
        result.set("indexOfChildProductToCustomize",
                this.indexOfChildProductToCustomize)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductCustomizeFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = ProductCustomizeFragmentArgs::class.java.classLoader
            val tmpProductUUID : String?
            if (bundle.containsKey("productUUID")) {
                tmpProductUUID = bundle.getString("productUUID")
                // A key that is present but holds null is rejected just like a missing key, so
                // productUUID is never null in the result.
                if (tmpProductUUID == null) {
                    throw IllegalArgumentException("Argument \"productUUID\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productUUID\" is missing and does not have an android:defaultValue")
            }
            // Bundle.getInt returns 0 for a missing key, so this containsKey check is what keeps
            // the default at -1 rather than 0.
            val tmpIndexOfChildProductToCustomize = if (bundle.containsKey("indexOfChildProductToCustomize")) {
                bundle.getInt("indexOfChildProductToCustomize")
            } else {
                -1
            }
            return ProductCustomizeFragmentArgs(tmpProductUUID,
                    tmpIndexOfChildProductToCustomize)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ProductCustomizeFragmentArgs {
            val tmpProductUUID : String?
            if (savedStateHandle.contains("productUUID")) {
                tmpProductUUID = savedStateHandle["productUUID"]
                if (tmpProductUUID == null) {
                    throw IllegalArgumentException("Argument \"productUUID\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productUUID\" is missing and does not have an android:defaultValue")
            }
            val tmpIndexOfChildProductToCustomize = if (savedStateHandle.contains("indexOfChildProductToCustomize")) {
                // A present key holding null is rejected here instead of defaulting, so the index
                // is either the stored number or -1.
                val tmp = savedStateHandle.get<Int>("indexOfChildProductToCustomize")
                if (tmp == null) {
                    throw IllegalArgumentException("Argument \"indexOfChildProductToCustomize\" of type integer does not support null values")
                }
                tmp
            } else {
                -1
            }
            return ProductCustomizeFragmentArgs(tmpProductUUID,
                    tmpIndexOfChildProductToCustomize)
        }
    }
}
