/*
 * Serves as the argument holder for CategoryFragmentCompose, which reads it through navArgs. It
 * carries one required Long, categoryId, written to and read from a Bundle or SavedStateHandle
 * under the key "categoryId". Both readers throw IllegalArgumentException when the key is missing.
 */
package com.ralnotra.ordering.category

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class CategoryFragmentComposeArgs(
  public val categoryId: Long
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("categoryId", this.categoryId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The same key as the bundle is used here, so either form round-trips through its matching
    // from method.
    result.set("categoryId", this.categoryId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CategoryFragmentComposeArgs {
      bundle.setClassLoader(CategoryFragmentComposeArgs::class.java.getClassLoader())
      val __categoryId : Long
      // Without this check, a missing key would read as 0 through getLong and pass as a valid id.
      if (bundle.containsKey("categoryId")) {
        __categoryId = bundle.getLong("categoryId")
      } else {
        throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
      }
      return CategoryFragmentComposeArgs(__categoryId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CategoryFragmentComposeArgs {
      val __categoryId : Long?
      if (savedStateHandle.contains("categoryId")) {
        __categoryId = savedStateHandle["categoryId"]
        // A present key holding null is rejected too, because the id is a non-null Long.
        if (__categoryId == null) {
          throw IllegalArgumentException("Argument \"categoryId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
      }
      return CategoryFragmentComposeArgs(__categoryId)
    }
  }
}
