/*
 * Holds the single required payment JSON string for the BLIK screen and moves it into and out of a
 * Bundle or SavedStateHandle under the key "adyenPaymentJson". Both readers throw
 * IllegalArgumentException when the key is absent and also when it is present but null. Each case
 * has its own message, so the two can be told apart.
 */
package com.ralnotra.payment.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

public data class BlikFragmentArgs(
  public val adyenPaymentJson: String,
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
    public fun fromBundle(bundle: Bundle): BlikFragmentArgs {
      bundle.setClassLoader(BlikFragmentArgs::class.java.classLoader)
      val __adyenPaymentJson : String?
      if (bundle.containsKey("adyenPaymentJson")) {
        __adyenPaymentJson = bundle.getString("adyenPaymentJson")
        // getString also returns null for a value that is not a String, so a wrongly typed entry
        // is reported as a null value.
        if (__adyenPaymentJson == null) {
          throw IllegalArgumentException("Argument \"adyenPaymentJson\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"adyenPaymentJson\" is missing and does not have an android:defaultValue")
      }
      return BlikFragmentArgs(__adyenPaymentJson)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BlikFragmentArgs {
      val __adyenPaymentJson : String?
      if (savedStateHandle.contains("adyenPaymentJson")) {
        __adyenPaymentJson = savedStateHandle["adyenPaymentJson"]
        // The stored value is read with the type String?, so null here means an explicit null was
        // saved under the key.
        if (__adyenPaymentJson == null) {
          throw IllegalArgumentException("Argument \"adyenPaymentJson\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"adyenPaymentJson\" is missing and does not have an android:defaultValue")
      }
      return BlikFragmentArgs(__adyenPaymentJson)
    }
  }
}
