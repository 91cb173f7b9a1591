/*
 * Carries the bottom sheet's two navigation arguments: the required EatingLocations and an
 * optional takeout fee string. It converts them to and from a Bundle or a SavedStateHandle under
 * the keys "eatingLocations" and "takeoutFee". The writers try Parcelable before Serializable, and
 * the readers accept the value whenever EatingLocations implements either interface, so a value
 * written by toBundle is read back by fromBundle, and the same holds for the SavedStateHandle
 * pair. If EatingLocations implements neither interface, the type checks in all four methods throw
 * UnsupportedOperationException.
 */
package com.ralnotra.ordering.pickupoption

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ralnotra.ordering.pickupoption.model.EatingLocations
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class EatingLocationBottomSheetDialogFragmentArgs(
    val eatingLocations: EatingLocations,
    val takeoutFee: String? = null
) : NavArgs {
    @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The checks run on the declared class rather than on the instance, so a type that
        // implements both interfaces is always stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(EatingLocations::class.java)) {
            result.putParcelable("eatingLocations", this.eatingLocations as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EatingLocations::class.java)) {
            result.putSerializable("eatingLocations", this.eatingLocations as Serializable)
        } else {
            throw UnsupportedOperationException(EatingLocations::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Written even when null, so the key is always present after toBundle; fromBundle then
        // reads it as null, which is the same result as when the key is missing.
        result.putString("takeoutFee", this.takeoutFee)
        return result
    }

    @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(EatingLocations::class.java)) {
            result.set("eatingLocations", this.eatingLocations as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EatingLocations::class.java)) {
            result.set("eatingLocations", this.eatingLocations as Serializable)
        } else {
            throw UnsupportedOperationException(EatingLocations::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("takeoutFee", this.takeoutFee)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EatingLocationBottomSheetDialogFragmentArgs {
            // Setting the bundle's class loader to this class's loader lets the stored Parcelable
            // be rebuilt from app classes when it is read.
            bundle.classLoader =
                    EatingLocationBottomSheetDialogFragmentArgs::
                    class.java.classLoader
            // A missing key and a key that holds null are two separate failures, and both throw
            // IllegalArgumentException: the first is caught here and the second after the read.
            if (!bundle.containsKey("eatingLocations")) {
                throw IllegalArgumentException("Required argument \"eatingLocations\" is missing and does not have an android:defaultValue")
            }
            val eatingLocations : EatingLocations?
            if (Parcelable::class.java.isAssignableFrom(EatingLocations::class.java) ||
                    Serializable::class.java.isAssignableFrom(EatingLocations::class.java)) {
                eatingLocations = bundle.get("eatingLocations") as EatingLocations?
            } else {
                throw UnsupportedOperationException(EatingLocations::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (eatingLocations == null) {
                throw IllegalArgumentException("Argument \"eatingLocations\" is marked as non-null but was passed a null value.")
            }
            val takeoutFee : String?
            if (bundle.containsKey("takeoutFee")) {
                takeoutFee = bundle.getString("takeoutFee")
            } else {
                takeoutFee = null
            }
            return EatingLocationBottomSheetDialogFragmentArgs(eatingLocations, takeoutFee)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EatingLocationBottomSheetDialogFragmentArgs {
            // Runs the same checks in the same order as fromBundle, but has no class loader step.
            if (!savedStateHandle.contains("eatingLocations")) {
                throw IllegalArgumentException("Required argument \"eatingLocations\" is missing and does not have an android:defaultValue")
            }
            val eatingLocations : EatingLocations?
            if (Parcelable::class.java.isAssignableFrom(EatingLocations::class.java) ||
                    Serializable::class.java.isAssignableFrom(EatingLocations::class.java)) {
                eatingLocations =
                        savedStateHandle.get<EatingLocations?>("eatingLocations")
            } else {
                throw UnsupportedOperationException(EatingLocations::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (eatingLocations == null) {
                throw IllegalArgumentException("Argument \"eatingLocations\" is marked as non-null but was passed a null value")
            }
            val takeoutFee : String?
            if (savedStateHandle.contains("takeoutFee")) {
                takeoutFee = savedStateHandle["takeoutFee"]
            } else {
                takeoutFee = null
            }
            return EatingLocationBottomSheetDialogFragmentArgs(eatingLocations, takeoutFee)
        }
    }
}
