/*
 * Converts the screen's single selectMode flag between this argument object and a Bundle or a
 * SavedStateHandle. When the key is absent, the flag defaults to false.
 */
package com.ralnotra.tin.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class TinFragmentArgs(
  val selectMode: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("selectMode", this.selectMode)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("selectMode", this.selectMode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TinFragmentArgs {
      bundle.setClassLoader(TinFragmentArgs::class.java.classLoader)
      val __selectMode : Boolean
      // A missing key yields false, which matches the constructor default.
      if (bundle.containsKey("selectMode")) {
        __selectMode = bundle.getBoolean("selectMode")
      } else {
        __selectMode = false
      }
      return TinFragmentArgs(__selectMode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TinFragmentArgs {
      val __selectMode : Boolean?
      if (savedStateHandle.contains("selectMode")) {
        __selectMode = savedStateHandle["selectMode"]
        if (__selectMode == null) {
          throw IllegalArgumentException("Argument \"selectMode\" of type boolean does not support null values")
        }
      } else {
        __selectMode = false
      }
      return TinFragmentArgs(__selectMode)
    }
  }
}
