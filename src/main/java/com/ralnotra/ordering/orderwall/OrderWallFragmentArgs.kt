/*
 * Carries the order wall screen's single boolean argument and converts it to and from a Bundle or
 * a SavedStateHandle under the same key. A missing key reads back as false on both paths, while a
 * handle that holds the key with a null value throws IllegalArgumentException instead.
 */
package com.ralnotra.ordering.orderwall

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderWallFragmentArgs(
  val autoRestaurantSelection: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("autoRestaurantSelection", this.autoRestaurantSelection)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("autoRestaurantSelection", this.autoRestaurantSelection)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): com.ralnotra.ordering.orderwall.OrderWallFragmentArgs {
      bundle.setClassLoader(com.ralnotra.ordering.orderwall.OrderWallFragmentArgs::class.java.classLoader)
      val __autoRestaurantSelection : Boolean
      // getBoolean already returns false when the key is absent, so both branches give false for a
      // missing key.
      if (bundle.containsKey("autoRestaurantSelection")) {
        __autoRestaurantSelection = bundle.getBoolean("autoRestaurantSelection")
      } else {
        __autoRestaurantSelection = false
      }
      return com.ralnotra.ordering.orderwall.OrderWallFragmentArgs(__autoRestaurantSelection)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        com.ralnotra.ordering.orderwall.OrderWallFragmentArgs {
      val __autoRestaurantSelection : Boolean?
      if (savedStateHandle.contains("autoRestaurantSelection")) {
        __autoRestaurantSelection = savedStateHandle["autoRestaurantSelection"]
        // A key present with a null value is rejected rather than defaulted, unlike a missing key.
        if (__autoRestaurantSelection == null) {
          throw IllegalArgumentException("Argument \"autoRestaurantSelection\" of type boolean does not support null values")
        }
      } else {
        __autoRestaurantSelection = false
      }
      return com.ralnotra.ordering.orderwall.OrderWallFragmentArgs(__autoRestaurantSelection)
    }
  }
}
