/*
 * Holds the single required navigation argument categoryId and moves it into and out of a Bundle
 * or SavedStateHandle under the key "categoryId". Reading from either source throws
 * IllegalArgumentException when the key is absent, since the argument has no default.
 */
package com.ralnotra.ordering.category

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class CategoryFragmentArgs(
  public val categoryId: Long
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("categoryId", this.categoryId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The value is stored under the same key as in the bundle, so fromSavedStateHandle reads it
    // back unchanged.
    result.set("categoryId", this.categoryId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CategoryFragmentArgs {
      bundle.setClassLoader(CategoryFragmentArgs::class.java.getClassLoader())
      val __categoryId : Long
      // The key check is needed because getLong returns 0 for a missing key, which would look the
      // same as a real id of 0.
      if (bundle.containsKey("categoryId")) {
        __categoryId = bundle.getLong("categoryId")
      } else {
        throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
      }
      return CategoryFragmentArgs(__categoryId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CategoryFragmentArgs {
      // The value is nullable because a SavedStateHandle can hold null under a present key, and
      // that case is rejected separately from a missing key.
      val __categoryId : Long?
      if (savedStateHandle.contains("categoryId")) {
        __categoryId = savedStateHandle["categoryId"]
        if (__categoryId == null) {
          throw IllegalArgumentException("Argument \"categoryId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
      }
      return CategoryFragmentArgs(__categoryId)
    }
  }
}
