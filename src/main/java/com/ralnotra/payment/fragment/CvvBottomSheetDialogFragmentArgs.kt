/*
 * Holds the two required strings for the CVV sheet, cardIssuer and cardLastFourDigits, and
 * converts them to and from a Bundle or SavedStateHandle under the same key names. Both readers
 * throw IllegalArgumentException on a missing key or a null value, so every built instance holds
 * two non-null strings. The writers and readers must use identical key strings, or reading back
 * what was written fails.
 */
package com.ralnotra.payment.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CvvBottomSheetDialogFragmentArgs(
  val cardIssuer: String,
  val cardLastFourDigits: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("cardIssuer", this.cardIssuer)
    result.putString("cardLastFourDigits", this.cardLastFourDigits)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("cardIssuer", this.cardIssuer)
    result.set("cardLastFourDigits", this.cardLastFourDigits)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CvvBottomSheetDialogFragmentArgs {
      // Set before any read so that the bundle unparcels its contents with this class's class
      // loader.
      bundle.classLoader = CvvBottomSheetDialogFragmentArgs::class.java.classLoader
      val __cardIssuer : String?
      if (bundle.containsKey("cardIssuer")) {
        __cardIssuer = bundle.getString("cardIssuer")
        if (__cardIssuer == null) {
          throw IllegalArgumentException("Argument \"cardIssuer\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardIssuer\" is missing and does not have an android:defaultValue")
      }
      val __cardLastFourDigits : String?
      if (bundle.containsKey("cardLastFourDigits")) {
        __cardLastFourDigits = bundle.getString("cardLastFourDigits")
        if (__cardLastFourDigits == null) {
          throw IllegalArgumentException("Argument \"cardLastFourDigits\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardLastFourDigits\" is missing and does not have an android:defaultValue")
      }
      // Both locals passed their null checks, so they are smart-cast to String here.
      return CvvBottomSheetDialogFragmentArgs(__cardIssuer, __cardLastFourDigits)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CvvBottomSheetDialogFragmentArgs {
      val __cardIssuer : String?
      if (savedStateHandle.contains("cardIssuer")) {
        __cardIssuer = savedStateHandle["cardIssuer"]
        if (__cardIssuer == null) {
          throw IllegalArgumentException("Argument \"cardIssuer\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardIssuer\" is missing and does not have an android:defaultValue")
      }
      val __cardLastFourDigits : String?
      if (savedStateHandle.contains("cardLastFourDigits")) {
        __cardLastFourDigits = savedStateHandle["cardLastFourDigits"]
        if (__cardLastFourDigits == null) {
          throw IllegalArgumentException("Argument \"cardLastFourDigits\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardLastFourDigits\" is missing and does not have an android:defaultValue")
      }
      return CvvBottomSheetDialogFragmentArgs(__cardIssuer, __cardLastFourDigits)
    }
  }
}
