/*
 * Holds the one required adyenPaymentJson string for the Iris fragment and converts it to and from
 * a Bundle or a SavedStateHandle. Both directions use the same key, so a round trip gives back an
 * equal object.
 */
package com.ralnotra.payment.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class IrisFragmentArgs(
  val adyenPaymentJson: String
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
    fun fromBundle(bundle: Bundle): IrisFragmentArgs {
      // The class loader is set on the bundle before it is read; fromSavedStateHandle does no such
      // step.
      bundle.classLoader = IrisFragmentArgs::class.java.classLoader
      val __adyenPaymentJson : String?
      if (bundle.containsKey("adyenPaymentJson")) {
        __adyenPaymentJson = bundle.getString("adyenPaymentJson")
        if (__adyenPaymentJson == null) {
          throw IllegalArgumentException("Argument \"adyenPaymentJson\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"adyenPaymentJson\" is missing and does not have an android:defaultValue")
      }
      return IrisFragmentArgs(__adyenPaymentJson)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        IrisFragmentArgs {
      val __adyenPaymentJson : String?
      if (savedStateHandle.contains("adyenPaymentJson")) {
        __adyenPaymentJson = savedStateHandle["adyenPaymentJson"]
        if (__adyenPaymentJson == null) {
          throw IllegalArgumentException("Argument \"adyenPaymentJson\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"adyenPaymentJson\" is missing and does not have an android:defaultValue")
      }
      return IrisFragmentArgs(__adyenPaymentJson)
    }
  }
}
