/*
 * Holds the single checkout navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key resumingPendingOrder. When that key is missing, the value falls
 * back to false.
 */
package com.ralnotra.ordering.checkout

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class CheckOutFragmentArgs(
  val resumingPendingOrder: Boolean = false,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("resumingPendingOrder", this.resumingPendingOrder)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("resumingPendingOrder", this.resumingPendingOrder)
    return result
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CheckOutFragmentArgs {
      bundle.setClassLoader(CheckOutFragmentArgs::class.java.classLoader)
      val resumingPendingOrder : Boolean
      // getBoolean would also return false for a missing key, but the explicit branch keeps the
      // default visible.
      if (bundle.containsKey("resumingPendingOrder")) {
        resumingPendingOrder = bundle.getBoolean("resumingPendingOrder")
      } else {
        resumingPendingOrder = false
      }
      return CheckOutFragmentArgs(resumingPendingOrder)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CheckOutFragmentArgs {
      // A key that is present but holds null is rejected with IllegalArgumentException, while a
      // missing key gives false. The Bundle path cannot reach this case because getBoolean returns
      // a primitive.
      val resumingPendingOrder : Boolean?
      if (savedStateHandle.contains("resumingPendingOrder")) {
        resumingPendingOrder = savedStateHandle["resumingPendingOrder"]
        if (resumingPendingOrder == null) {
          throw IllegalArgumentException("Argument \"resumingPendingOrder\" of type boolean does not support null values")
        }
      } else {
        resumingPendingOrder = false
      }
      return CheckOutFragmentArgs(resumingPendingOrder)
    }
  }
}
