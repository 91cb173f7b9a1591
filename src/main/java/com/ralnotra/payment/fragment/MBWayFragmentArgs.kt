/*
 * Carries the single required Adyen payment JSON argument for the MB WAY screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key adyenPaymentJson. Both readers throw
 * IllegalArgumentException when the key is absent and when it is present with a null value. A
 * built instance therefore always holds a non-null string.
 */
package com.ralnotra.payment.fragment

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MBWayFragmentArgs(
  public val adyenPaymentJson: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("adyenPaymentJson", this.adyenPaymentJson)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("adyenPaymentJson", this.adyenPaymentJson)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MBWayFragmentArgs {
      // Sets the class loader on the bundle before any value is read from it.
      bundle.setClassLoader(MBWayFragmentArgs::class.java.classLoader)
      val __adyenPaymentJson : String?
      if (bundle.containsKey("adyenPaymentJson")) {
        __adyenPaymentJson = bundle.getString("adyenPaymentJson")
        // This check is separate from the containsKey check, so a key stored with null is reported
        // differently from a missing key.
        if (__adyenPaymentJson == null) {
          throw IllegalArgumentException("Argument \"adyenPaymentJson\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"adyenPaymentJson\" is missing and does not have an android:defaultValue")
      }
      return MBWayFragmentArgs(__adyenPaymentJson)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MBWayFragmentArgs {
      val __adyenPaymentJson : String?
      if (savedStateHandle.contains("adyenPaymentJson")) {
        // Reads the value through the handle's generic getter, so the stored value's type is not
        // checked at this point.
        __adyenPaymentJson = savedStateHandle["adyenPaymentJson"]
        if (__adyenPaymentJson == null) {
          throw IllegalArgumentException("Argument \"adyenPaymentJson\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"adyenPaymentJson\" is missing and does not have an android:defaultValue")
      }
      return MBWayFragmentArgs(__adyenPaymentJson)
    }
  }
}
