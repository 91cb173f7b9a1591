/*
 * Holds the single navigation argument marginTop, default 0, and converts it to and from a Bundle
 * or a SavedStateHandle under the same "marginTop" key, so either form round-trips.
 */
package com.ralnotra.ordering.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RestaurantAutoSelectedDialogFragmentArgs(val marginTop: Int = 0) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle() = Bundle().apply {
        putInt("marginTop", this@RestaurantAutoSelectedDialogFragmentArgs.marginTop)
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["marginTop"] = marginTop
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RestaurantAutoSelectedDialogFragmentArgs {
            // The class loader is set before reading; a missing key gives the default 0.
            bundle.classLoader = RestaurantAutoSelectedDialogFragmentArgs::class.java.classLoader
            val __marginTop : Int
            if (bundle.containsKey("marginTop")) {
                __marginTop = bundle.getInt("marginTop")
            } else {
                __marginTop = 0
            }
            return RestaurantAutoSelectedDialogFragmentArgs(__marginTop)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RestaurantAutoSelectedDialogFragmentArgs {
            val __marginTop : Int?
            if (savedStateHandle.contains("marginTop")) {
                // A value that is present but null is rejected with IllegalArgumentException,
                // while an absent key gives 0.
                __marginTop = savedStateHandle["marginTop"]
                if (__marginTop == null) {
                    throw IllegalArgumentException("Argument \"marginTop\" of type integer does " +
                            "not support null values")
                }
            } else {
                __marginTop = 0
            }
            return RestaurantAutoSelectedDialogFragmentArgs(__marginTop)
        }
    }
}
