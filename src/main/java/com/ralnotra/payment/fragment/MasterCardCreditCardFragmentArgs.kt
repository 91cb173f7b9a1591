/*
 * Carries the required isCheckoutFlow flag for the Mastercard credit card screen and converts it
 * to and from a Bundle or a SavedStateHandle under that key.
 */
package com.ralnotra.payment.fragment

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MasterCardCreditCardFragmentArgs(
  public val isCheckoutFlow: Boolean
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isCheckoutFlow", this.isCheckoutFlow)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isCheckoutFlow", this.isCheckoutFlow)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MasterCardCreditCardFragmentArgs {
      bundle.setClassLoader(MasterCardCreditCardFragmentArgs::class.java.classLoader)
      val __isCheckoutFlow : Boolean
      // The key check is the only guard on this path, because getBoolean cannot return null and
      // would return false for an absent key.
      if (bundle.containsKey("isCheckoutFlow")) {
        __isCheckoutFlow = bundle.getBoolean("isCheckoutFlow")
      } else {
        throw IllegalArgumentException("Required argument \"isCheckoutFlow\" is missing and does not have an android:defaultValue")
      }
      return MasterCardCreditCardFragmentArgs(__isCheckoutFlow)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MasterCardCreditCardFragmentArgs {
      // The handle gives back a nullable Boolean, so unlike the Bundle path a stored null has to
      // be rejected before it reaches the non-null constructor parameter.
      val __isCheckoutFlow : Boolean?
      if (savedStateHandle.contains("isCheckoutFlow")) {
        __isCheckoutFlow = savedStateHandle["isCheckoutFlow"]
        if (__isCheckoutFlow == null) {
          throw IllegalArgumentException("Argument \"isCheckoutFlow\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isCheckoutFlow\" is missing and does not have an android:defaultValue")
      }
      return MasterCardCreditCardFragmentArgs(__isCheckoutFlow)
    }
  }
}
