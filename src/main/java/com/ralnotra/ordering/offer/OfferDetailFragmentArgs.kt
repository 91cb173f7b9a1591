/*
 * Holds the two optional arguments of the offer detail screen and moves them in and out of a
 * Bundle or a SavedStateHandle under the keys "editMode" and "reservedOffer". Writers and readers
 * must use the same keys, or values are silently lost and the defaults come back. The choice
 * between storing ReservedOffer as Parcelable or as Serializable is made by checking at runtime
 * which interface its class implements. A missing key always falls back to the constructor
 * default, false or null.
 */
package com.ralnotra.ordering.offer

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import mcdonalds.dataprovider.ordering.model.ReservedOffer

/**
 * Both fields have defaults, so a screen opened with no arguments gets editMode false and no
 * reserved offer.
 */
public data class OfferDetailFragmentArgs(
  public val editMode: Boolean = false,
  public val reservedOffer: ReservedOffer? = null,
) : NavArgs {
  /**
   * editMode is always written. reservedOffer is written under its key even when null, so the
   * reader sees the key and restores null.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("editMode", this.editMode)
    // The check is made on the class, not on the value, so a null offer still takes this branch.
    // If the class is neither type, the key is skipped and readers fall back to null.
    if (Parcelable::class.java.isAssignableFrom(ReservedOffer::class.java)) {
      result.putParcelable("reservedOffer", this.reservedOffer as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ReservedOffer::class.java)) {
      result.putSerializable("reservedOffer", this.reservedOffer as Serializable?)
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("editMode", this.editMode)
    if (Parcelable::class.java.isAssignableFrom(ReservedOffer::class.java)) {
      result.set("reservedOffer", this.reservedOffer as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ReservedOffer::class.java)) {
      result.set("reservedOffer", this.reservedOffer as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OfferDetailFragmentArgs {
      // The class loader must be set before any read, so a parceled ReservedOffer can be rebuilt
      // with this module's classes.
      bundle.setClassLoader(OfferDetailFragmentArgs::class.java.classLoader)
      val __editMode : Boolean
      if (bundle.containsKey("editMode")) {
        __editMode = bundle.getBoolean("editMode")
      } else {
        __editMode = false
      }
      val __reservedOffer : ReservedOffer?
      if (bundle.containsKey("reservedOffer")) {
        if (Parcelable::class.java.isAssignableFrom(ReservedOffer::class.java) ||
            Serializable::class.java.isAssignableFrom(ReservedOffer::class.java)) {
          // A stored null casts to null, so an explicit null and a missing key give the same
          // result.
          __reservedOffer = bundle.get("reservedOffer") as ReservedOffer?
        } else {
          throw UnsupportedOperationException(ReservedOffer::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __reservedOffer = null
      }
      return OfferDetailFragmentArgs(__editMode, __reservedOffer)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OfferDetailFragmentArgs {
      // This is nullable because the handle can hold null under a present key. Unlike the Bundle
      // path, a stored null editMode throws instead of becoming false.
      val __editMode : Boolean?
      if (savedStateHandle.contains("editMode")) {
        __editMode = savedStateHandle["editMode"]
        if (__editMode == null) {
          throw IllegalArgumentException("Argument \"editMode\" of type boolean does not support null values")
        }
      } else {
        __editMode = false
      }
      val __reservedOffer : ReservedOffer?
      if (savedStateHandle.contains("reservedOffer")) {
        if (Parcelable::class.java.isAssignableFrom(ReservedOffer::class.java) ||
            Serializable::class.java.isAssignableFrom(ReservedOffer::class.java)) {
          // The stored value is cast by type inference, with no check made here.
          __reservedOffer = savedStateHandle["reservedOffer"]
        } else {
          throw UnsupportedOperationException(ReservedOffer::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __reservedOffer = null
      }
      return OfferDetailFragmentArgs(__editMode, __reservedOffer)
    }
  }
}
