/*
 * Holds the one navigation argument of the settings screen, disableBackButton, which defaults to
 * false. It converts the argument to and from a Bundle or a SavedStateHandle under the same key
 * that the fragment reads from its arguments.
 */
package com.ralnotra.mds.deliverysettings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DeliverySettingsFragmentArgs(
  val disableBackButton: Boolean = false,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("disableBackButton", this.disableBackButton)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("disableBackButton", this.disableBackButton)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeliverySettingsFragmentArgs {
      // The bundle's class loader is set to this class's loader before anything is read.
      bundle.setClassLoader(DeliverySettingsFragmentArgs::class.java.classLoader)
      val __disableBackButton : Boolean
      // An absent key falls back to false rather than failing.
      if (bundle.containsKey("disableBackButton")) {
        __disableBackButton = bundle.getBoolean("disableBackButton")
      } else {
        __disableBackButton = false
      }
      return DeliverySettingsFragmentArgs(__disableBackButton)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeliverySettingsFragmentArgs {
      val __disableBackButton : Boolean?
      if (savedStateHandle.contains("disableBackButton")) {
        // Unlike a Bundle, a SavedStateHandle can hold null under the key; a present but null
        // value throws, while an absent key gives false.
        __disableBackButton = savedStateHandle["disableBackButton"]
        if (__disableBackButton == null) {
          throw IllegalArgumentException("Argument \"disableBackButton\" of type boolean does not support null values")
        }
      } else {
        __disableBackButton = false
      }
      return DeliverySettingsFragmentArgs(__disableBackButton)
    }
  }
}
