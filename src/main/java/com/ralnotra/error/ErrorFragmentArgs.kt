/*
 * Carries the error screen's navigation arguments to and from a Bundle or a SavedStateHandle: a
 * required ErrorModel and a finishActivityWhenDone flag that defaults to false. The to-methods
 * write both values under the keys "errorModel" and "finishActivityWhenDone", and the companion's
 * from-methods read those same keys back, so the keys must match on both sides. Reading throws
 * IllegalArgumentException when the model is absent or null, while a missing flag falls back to
 * false.
 */
package com.ralnotra.error

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ErrorFragmentArgs(
    val errorModel: ErrorModel,
    val finishActivityWhenDone: Boolean = false
) : NavArgs {
    /**
     * Builds the Bundle that ErrorFragment reads through navArgs; since ErrorModel implements
     * Parcelable, the first branch stores it with putParcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ErrorModel::class.java)) {
            result.putParcelable("errorModel", this.errorModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ErrorModel::class.java)) {
            result.putSerializable("errorModel", this.errorModel as Serializable)
        } else {
            throw UnsupportedOperationException(
                ErrorModel::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.putBoolean("finishActivityWhenDone", this.finishActivityWhenDone)
        return result
    }

    /**
     * Uses the same keys and branches as toBundle, but fills a SavedStateHandle that
     * fromSavedStateHandle can read back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ErrorModel::class.java)) {
            result.set("errorModel", this.errorModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ErrorModel::class.java)) {
            result.set("errorModel", this.errorModel as Serializable)
        } else {
            throw UnsupportedOperationException(
                ErrorModel::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.set("finishActivityWhenDone", this.finishActivityWhenDone)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ErrorFragmentArgs {
            // Setting the class loader lets the parcelled ErrorModel be rebuilt with this module's
            // classes when the bundle is read.
            bundle.setClassLoader(ErrorFragmentArgs::class.java.classLoader)
            val __errorModel : ErrorModel?
            if (bundle.containsKey("errorModel")) {
                if (Parcelable::class.java.isAssignableFrom(ErrorModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ErrorModel::class.java)) {
                    // The value is cast to a nullable ErrorModel, so a null entry reaches the
                    // check below instead of failing here.
                    __errorModel = bundle.get("errorModel") as ErrorModel?
                } else {
                    throw UnsupportedOperationException(ErrorModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing one, so the
                // returned args always hold a model.
                if (__errorModel == null) {
                    throw IllegalArgumentException("Argument \"errorModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"errorModel\" is missing and does not have an android:defaultValue")
            }
            val __finishActivityWhenDone : Boolean
            // The flag is optional: a bundle holding only errorModel yields
            // ErrorFragmentArgs(model, false).
            if (bundle.containsKey("finishActivityWhenDone")) {
                __finishActivityWhenDone = bundle.getBoolean("finishActivityWhenDone")
            } else {
                __finishActivityWhenDone = false
            }
            return ErrorFragmentArgs(__errorModel, __finishActivityWhenDone)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ErrorFragmentArgs {
            val __errorModel : ErrorModel?
            if (savedStateHandle.contains("errorModel")) {
                if (Parcelable::class.java.isAssignableFrom(ErrorModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ErrorModel::class.java)) {
                    __errorModel = savedStateHandle.get<ErrorModel?>("errorModel")
                } else {
                    throw UnsupportedOperationException(ErrorModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__errorModel == null) {
                    throw IllegalArgumentException("Argument \"errorModel\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"errorModel\" is missing and does not have an android:defaultValue")
            }
            // The flag is read as a nullable Boolean, so a key present with null is rejected here,
            // whereas getBoolean in fromBundle would return false for it.
            val __finishActivityWhenDone : Boolean?
            if (savedStateHandle.contains("finishActivityWhenDone")) {
                __finishActivityWhenDone = savedStateHandle.get<Boolean?>("finishActivityWhenDone")
                if (__finishActivityWhenDone == null) {
                    throw IllegalArgumentException("Argument \"finishActivityWhenDone\" of type boolean does not support null values")
                }
            } else {
                __finishActivityWhenDone = false
            }
            return ErrorFragmentArgs(__errorModel, __finishActivityWhenDone)
        }
    }
}
