/*
 * Carries the single required check-in code argument for the pickup order details screen. It
 * converts that argument to and from a Bundle or a SavedStateHandle under the key "checkInCode".
 * Both from methods check that the key is present and non-null before building the instance, so
 * toBundle followed by fromBundle yields an equal object.
 */
package com.ralnotra.ordering.checkout.pickup.orderdetails

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class PickupOrderDetailsFragmentArgs(
  public val checkInCode: String,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putString("checkInCode", this.checkInCode)
    return __result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result.set("checkInCode", this.checkInCode)
    return __result
  }

  override fun toString(): String =
      "PickupOrderDetailsFragmentArgs(checkInCode=" + this.checkInCode + ")"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PickupOrderDetailsFragmentArgs {
      // The bundle's class loader is set before any read, so values unparceled from it resolve
      // against this class's loader.
      bundle.setClassLoader(PickupOrderDetailsFragmentArgs::class.java.classLoader)
      val __checkInCode : String?
      if (bundle.containsKey("checkInCode")) {
        __checkInCode = bundle.getString("checkInCode")
        if (__checkInCode == null) {
          throw IllegalArgumentException("Argument \"checkInCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default for this argument. A missing key fails here, and a key holding null
        // fails in the separate branch above, so the message tells which case occurred.
        throw IllegalArgumentException("Required argument \"checkInCode\" is missing and does not have an android:defaultValue")
      }
      return PickupOrderDetailsFragmentArgs(__checkInCode)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PickupOrderDetailsFragmentArgs {
      val __checkInCode : String?
      if (savedStateHandle.contains("checkInCode")) {
        __checkInCode = savedStateHandle["checkInCode"]
        if (__checkInCode == null) {
          throw IllegalArgumentException("Argument \"checkInCode\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checkInCode\" is missing and does not have an android:defaultValue")
      }
      return PickupOrderDetailsFragmentArgs(__checkInCode)
    }
  }
}
