/*
 * Carries the two navigation arguments of the offer choice screen, the group index and the
 * eligibility flag. It converts them to and from a Bundle or a SavedStateHandle under the keys
 * indexOfGroup and eligible. An absent key falls back to -1 or false, so an empty bundle gives
 * OfferChoiceProductFragmentArgs(-1, false).
 */
package com.ralnotra.ordering.offer

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@SuppressWarnings("MagicNumber")
data class OfferChoiceProductFragmentArgs(
  val indexOfGroup: Int = -1,
  val eligible: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Both values are always written, so a round trip through toBundle and fromBundle returns
    // equal args, defaults included.
    result.putInt("indexOfGroup", this.indexOfGroup)
    result.putBoolean("eligible", this.eligible)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("indexOfGroup", this.indexOfGroup)
    result.set("eligible", this.eligible)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OfferChoiceProductFragmentArgs {
      bundle.setClassLoader(OfferChoiceProductFragmentArgs::class.java.classLoader)
      val __indexOfGroup : Int
      if (bundle.containsKey("indexOfGroup")) {
        __indexOfGroup = bundle.getInt("indexOfGroup")
      } else {
        __indexOfGroup = -1
      }
      val __eligible : Boolean
      if (bundle.containsKey("eligible")) {
        __eligible = bundle.getBoolean("eligible")
      } else {
        __eligible = false
      }
      return OfferChoiceProductFragmentArgs(__indexOfGroup, __eligible)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OfferChoiceProductFragmentArgs {
      val __indexOfGroup : Int?
      if (savedStateHandle.contains("indexOfGroup")) {
        __indexOfGroup = savedStateHandle["indexOfGroup"]
        // Unlike the bundle path, a key that is present with a null value is rejected here instead
        // of falling back to the default.
        if (__indexOfGroup == null) {
          throw IllegalArgumentException("Argument \"indexOfGroup\" of type integer does not support null values")
        }
      } else {
        __indexOfGroup = -1
      }
      val __eligible : Boolean?
      if (savedStateHandle.contains("eligible")) {
        __eligible = savedStateHandle["eligible"]
        if (__eligible == null) {
          throw IllegalArgumentException("Argument \"eligible\" of type boolean does not support null values")
        }
      } else {
        __eligible = false
      }
      return OfferChoiceProductFragmentArgs(__indexOfGroup, __eligible)
    }
  }
}
