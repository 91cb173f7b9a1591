/*
 * Carries the single nullable preselectCountryCode argument for the country list and converts it
 * to and from a Bundle or a SavedStateHandle under the key "preselectCountryCode". When reading,
 * the key must be present but its value may be null. A missing key throws IllegalArgumentException
 * instead of falling back to a default.
 */
package com.ralnotra.ordering.phonenumber

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PhoneSelectCountryListComposeFragmentArgs(
  public val preselectCountryCode: String?,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // putString stores the key even when the value is null, so a round trip with null still passes
    // the containsKey check in fromBundle.
    result.putString("preselectCountryCode", this.preselectCountryCode)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Setting a null value still adds the key, so fromSavedStateHandle accepts the handle and
    // reads back null.
    result.set("preselectCountryCode", this.preselectCountryCode)
    return result
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PhoneSelectCountryListComposeFragmentArgs {
      // The class loader is set before any value is read, so the bundle's contents are unpacked
      // with this class's loader.
      bundle.setClassLoader(PhoneSelectCountryListComposeFragmentArgs::class.java.classLoader)
      val __preselectCountryCode : String?
      if (bundle.containsKey("preselectCountryCode")) {
        // A key that maps to null yields null here, which is accepted because the argument is
        // nullable.
        __preselectCountryCode = bundle.getString("preselectCountryCode")
      } else {
        throw IllegalArgumentException("Required argument \"preselectCountryCode\" is missing and does not have an android:defaultValue")
      }
      return PhoneSelectCountryListComposeFragmentArgs(__preselectCountryCode)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PhoneSelectCountryListComposeFragmentArgs {
      val __preselectCountryCode : String?
      if (savedStateHandle.contains("preselectCountryCode")) {
        // contains checks only for the key, so a stored null passes the check and comes back as
        // null.
        __preselectCountryCode = savedStateHandle["preselectCountryCode"]
      } else {
        throw IllegalArgumentException("Required argument \"preselectCountryCode\" is missing and does not have an android:defaultValue")
      }
      return PhoneSelectCountryListComposeFragmentArgs(__preselectCountryCode)
    }
  }
}
