/*
 * Carries the single required checkInCode navigation argument and converts it to and from a Bundle
 * or a SavedStateHandle. Both writers and both readers use the same "checkInCode" key, so
 * fromBundle(args.toBundle()) gives an equal instance, because data class equality compares
 * checkInCode. The readers throw IllegalArgumentException for a missing key or a stored null
 * instead of supplying a default.
 */
package com.ralnotra.mds.deliverytracking

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 1)
public data class DeliveryTrackingFragmentArgs(
  public val checkInCode: String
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
    @JvmName("fromBundle")
    public fun fromBundle(bundle: Bundle): DeliveryTrackingFragmentArgs {
      // Sets the class loader the Bundle uses to unparcel its values, before any key is read.
      bundle.setClassLoader(DeliveryTrackingFragmentArgs::class.java.classLoader)
      val __checkInCode : String?
      if (bundle.containsKey("checkInCode")) {
        __checkInCode = bundle.getString("checkInCode")
        if (__checkInCode == null) {
          throw IllegalArgumentException("Argument \"checkInCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checkInCode\" is missing and does not have an android:defaultValue")
      }
      return DeliveryTrackingFragmentArgs(__checkInCode)
    }

    @JvmStatic
    @JvmName("fromSavedStateHandle")
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeliveryTrackingFragmentArgs {
      val __checkInCode : String?
      if (savedStateHandle.contains("checkInCode")) {
        __checkInCode = savedStateHandle["checkInCode"]
        if (__checkInCode == null) {
          throw IllegalArgumentException("Argument \"checkInCode\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checkInCode\" is missing and does not have an android:defaultValue")
      }
      return DeliveryTrackingFragmentArgs(__checkInCode)
    }
  }
}
