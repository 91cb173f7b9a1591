/*
 * Packages a navigation action, identified by a fixed resource id, with an eating-locations value
 * and an optional takeout fee, so a navigation controller can read actionId and arguments.
 * Equality, hashing and toString are value-based over both fields, so two directions holding equal
 * data compare equal.
 */
package com

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralnotra.ordering.R
import com.ralnotra.ordering.pickupoption.model.EatingLocations
import java.io.Serializable

public class ActionPickupOptionsToEatInDirections(
  public val eatingLocations: EatingLocations,
  public val takeoutFee: String?,
) : NavDirections {
  public override val actionId: Int =
      R.id.action_pickupOptionsFragment_to_eatInOrTakeAwayBottomSheetDialogFragment

public override val arguments: Bundle
    @SuppressWarnings("CyclomaticComplexMethod")
    get() {
      // A fresh Bundle is built on each read of arguments.
      val result = Bundle()
      // The check is on the declared class, not the runtime instance, so the same branch runs
      // every time, and Parcelable is used if both interfaces apply.
      if (Parcelable::class.java.isAssignableFrom(EatingLocations::class.java)) {
        result.putParcelable("eatingLocations", this.eatingLocations as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(EatingLocations::class.java)) {
        result.putSerializable("eatingLocations", this.eatingLocations as Serializable)
      } else {
        // Reached only when EatingLocations implements neither interface, so every read of
        // arguments fails.
        throw UnsupportedOperationException(EatingLocations::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A null fee is stored as a null string under its key.
      result.putString("takeoutFee", this.takeoutFee)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class != this::class) return false

    other as ActionPickupOptionsToEatInDirections

    if (eatingLocations != other.eatingLocations) return false
    if (takeoutFee != other.takeoutFee) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = eatingLocations.hashCode()
    // A null fee adds 0, so the hash is then 31 times the hash of eatingLocations.
    result = 31 * result + (takeoutFee?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    return "ActionPickupOptionsFragmentToEatInOrTakeAwayBottomSheetDialogFragment(eatingLocations=$eatingLocations, takeoutFee=$takeoutFee)"
  }
}
