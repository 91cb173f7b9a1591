/*
 * Holds the pickup order screen's single required navigation argument, checkInCode, and converts
 * it to and from a Bundle and a SavedStateHandle under the same key. Both factory methods throw
 * IllegalArgumentException for a missing key or a null value, so every built instance holds a
 * non-null code.
 */
package com.ralnotra.ordering.checkout.pickup.order

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

public data class PickupOrderFragmentArgs(
  public val checkInCode: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("checkInCode", this.checkInCode)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("checkInCode", this.checkInCode)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PickupOrderFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(PickupOrderFragmentArgs::class.java.classLoader)
      val __checkInCode : String?
      if (bundle.containsKey("checkInCode")) {
        __checkInCode = bundle.getString("checkInCode")
        if (__checkInCode == null) {
          throw IllegalArgumentException("Argument \"checkInCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checkInCode\" is missing and does not have an android:defaultValue")
      }
      return PickupOrderFragmentArgs(__checkInCode)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PickupOrderFragmentArgs {
      val __checkInCode : String?
      if (savedStateHandle.contains("checkInCode")) {
        __checkInCode = savedStateHandle["checkInCode"]
        if (__checkInCode == null) {
          throw IllegalArgumentException("Argument \"checkInCode\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checkInCode\" is missing and does not have an android:defaultValue")
      }
      return PickupOrderFragmentArgs(__checkInCode)
    }
  }
}
