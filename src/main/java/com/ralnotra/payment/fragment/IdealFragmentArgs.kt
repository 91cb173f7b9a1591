/*
 * Holds the single required string adyenPaymentJson for the iDEAL screen and moves it into and out
 * of a Bundle or SavedStateHandle under that key. Both readers throw IllegalArgumentException when
 * the key is absent or holds null, so an instance always carries a non-null string. An empty
 * string still passes.
 */
package com.ralnotra.payment.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

internal data class IdealFragmentArgs(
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
    fun fromBundle(bundle: Bundle): IdealFragmentArgs {
      // Set before reading so that the bundle unparcels with this class's class loader.
      bundle.classLoader = IdealFragmentArgs::class.java.classLoader
      val __adyenPaymentJson : String?
      if (bundle.containsKey("adyenPaymentJson")) {
        __adyenPaymentJson = bundle.getString("adyenPaymentJson")
        if (__adyenPaymentJson == null) {
          throw IllegalArgumentException("Argument \"adyenPaymentJson\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"adyenPaymentJson\" is missing and does not have an android:defaultValue")
      }
      return IdealFragmentArgs(__adyenPaymentJson)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IdealFragmentArgs {
      val __adyenPaymentJson : String?
      if (savedStateHandle.contains("adyenPaymentJson")) {
        __adyenPaymentJson = savedStateHandle["adyenPaymentJson"]
        if (__adyenPaymentJson == null) {
          throw IllegalArgumentException("Argument \"adyenPaymentJson\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"adyenPaymentJson\" is missing and does not have an android:defaultValue")
      }
      return IdealFragmentArgs(__adyenPaymentJson)
    }
  }
}
