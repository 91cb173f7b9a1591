/*
 * Carries the three values a restaurant confirmation sheet receives (user latitude, user longitude
 * and whether the location is known) and converts them to and from a Bundle or a SavedStateHandle.
 * Writing and reading use the same string keys, so an instance written by toBundle and read back
 * by fromBundle is equal to the original. Reading is strict: every key is required and none has a
 * default. An absent key, or a null value in the saved-state handle, throws
 * IllegalArgumentException instead of falling back to a value.
 */
package com.ralnotra.ordering.restaurantconfirmation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RestaurantConfirmationBottomSheetDialogFragmentArgs(
  val userLatitude: Float,
  val userLongitude: Float,
  val userLocationKnown: Boolean
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putFloat("userLatitude", this.userLatitude)
    result.putFloat("userLongitude", this.userLongitude)
    result.putBoolean("userLocationKnown", this.userLocationKnown)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("userLatitude", this.userLatitude)
    result.set("userLongitude", this.userLongitude)
    result.set("userLocationKnown", this.userLocationKnown)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RestaurantConfirmationBottomSheetDialogFragmentArgs {
      // Sets this class's loader on the bundle before any read, so unparcelling uses it.
      bundle.setClassLoader(RestaurantConfirmationBottomSheetDialogFragmentArgs::class.java.classLoader)
      val __userLatitude : Float
      // The containsKey check is needed because getFloat returns 0f for an absent key. Without it,
      // a missing latitude would read as 0.0, which is a valid coordinate.
      if (bundle.containsKey("userLatitude")) {
        __userLatitude = bundle.getFloat("userLatitude")
      } else {
        throw IllegalArgumentException("Required argument \"userLatitude\" is missing and does not have an android:defaultValue")
      }
      val __userLongitude : Float
      if (bundle.containsKey("userLongitude")) {
        __userLongitude = bundle.getFloat("userLongitude")
      } else {
        throw IllegalArgumentException("Required argument \"userLongitude\" is missing and does not have an android:defaultValue")
      }
      val __userLocationKnown : Boolean
      // getBoolean returns false when the key is absent, so this check is what separates a missing
      // flag from a stored false.
      if (bundle.containsKey("userLocationKnown")) {
        __userLocationKnown = bundle.getBoolean("userLocationKnown")
      } else {
        throw IllegalArgumentException("Required argument \"userLocationKnown\" is missing and does not have an android:defaultValue")
      }
      return RestaurantConfirmationBottomSheetDialogFragmentArgs(__userLatitude, __userLongitude,
          __userLocationKnown)
    }

    @JvmStatic
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        RestaurantConfirmationBottomSheetDialogFragmentArgs {
      // These locals are nullable because the handle's typed get returns T?. A key can exist with
      // a null value, so the code raises two different errors: present but null, and absent.
      val __userLatitude : Float?
      if (savedStateHandle.contains("userLatitude")) {
        __userLatitude = savedStateHandle["userLatitude"]
        if (__userLatitude == null) {
          throw IllegalArgumentException("Argument \"userLatitude\" of type float does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userLatitude\" is missing and does not have an android:defaultValue")
      }
      val __userLongitude : Float?
      if (savedStateHandle.contains("userLongitude")) {
        __userLongitude = savedStateHandle["userLongitude"]
        if (__userLongitude == null) {
          throw IllegalArgumentException("Argument \"userLongitude\" of type float does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userLongitude\" is missing and does not have an android:defaultValue")
      }
      val __userLocationKnown : Boolean?
      if (savedStateHandle.contains("userLocationKnown")) {
        __userLocationKnown = savedStateHandle["userLocationKnown"]
        if (__userLocationKnown == null) {
          throw IllegalArgumentException("Argument \"userLocationKnown\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userLocationKnown\" is missing and does not have an android:defaultValue")
      }
      // All three null checks throw, so the nullable locals are smart-cast to non-null here.
      return RestaurantConfirmationBottomSheetDialogFragmentArgs(__userLatitude, __userLongitude,
          __userLocationKnown)
    }
  }
}
