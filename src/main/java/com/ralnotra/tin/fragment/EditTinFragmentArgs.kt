/*
 * Holds the one required argument of the edit screen, tinUuid, and converts it to and from a
 * Bundle and a SavedStateHandle under the key "tinUuid". Both readers throw
 * IllegalArgumentException when the key is absent or maps to null, so an instance they build
 * always has a non-null uuid.
 */
package com.ralnotra.tin.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditTinFragmentArgs(
  val tinUuid: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("tinUuid", this.tinUuid)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("tinUuid", this.tinUuid)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EditTinFragmentArgs {
      // Sets this class's loader on the bundle before any key is read from it.
      bundle.setClassLoader(EditTinFragmentArgs::class.java.classLoader)
      val __tinUuid : String?
      if (bundle.containsKey("tinUuid")) {
        __tinUuid = bundle.getString("tinUuid")
        if (__tinUuid == null) {
          throw IllegalArgumentException("Argument \"tinUuid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tinUuid\" is missing and does not have an android:defaultValue")
      }
      return EditTinFragmentArgs(__tinUuid)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditTinFragmentArgs {
      val __tinUuid : String?
      if (savedStateHandle.contains("tinUuid")) {
        __tinUuid = savedStateHandle["tinUuid"]
        if (__tinUuid == null) {
          throw IllegalArgumentException("Argument \"tinUuid\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tinUuid\" is missing and does not have an android:defaultValue")
      }
      return EditTinFragmentArgs(__tinUuid)
    }
  }
}
