/*
 * Carries the single required checkInCode navigation argument, converting it to and from a Bundle
 * or a SavedStateHandle under the same key. Both read paths reject a missing key and a stored null
 * with IllegalArgumentException, so a constructed instance always holds a non-null code.
 */
package com.ralnotra.mds.orderdetails

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class DeliveryOrderDetailsFragmentArgs(
  val checkInCode: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("checkInCode", this.checkInCode)
    return result
  }

  /**
   * Writes the same key as toBundle, so either form can be read back by its matching factory.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("checkInCode", this.checkInCode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeliveryOrderDetailsFragmentArgs {
      // Sets the class loader on the bundle before any value is read from it.
      bundle.setClassLoader(DeliveryOrderDetailsFragmentArgs::class.java.classLoader)
      val __checkInCode : String?
      if (bundle.containsKey("checkInCode")) {
        __checkInCode = bundle.getString("checkInCode")
        // A key that is present but holds null is treated as an error, the same as a missing key.
        if (__checkInCode == null) {
          throw IllegalArgumentException("Argument \"checkInCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checkInCode\" is missing and does not have an android:defaultValue")
      }
      return DeliveryOrderDetailsFragmentArgs(__checkInCode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DeliveryOrderDetailsFragmentArgs {
      // Follows the same rules as fromBundle, but reads from the saved state instead of a bundle.
      val __checkInCode : String?
      if (savedStateHandle.contains("checkInCode")) {
        __checkInCode = savedStateHandle["checkInCode"]
        if (__checkInCode == null) {
          throw IllegalArgumentException("Argument \"checkInCode\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checkInCode\" is missing and does not have an android:defaultValue")
      }
      return DeliveryOrderDetailsFragmentArgs(__checkInCode)
    }
  }
}
