/*
 * Carries the four navigation arguments of the onboarding start screen and converts them to and
 * from a Bundle or a SavedStateHandle under the fixed keys offerId, offerReserveId, reservedOffer
 * and toBag. The write methods put offerId, offerReserveId and toBag every time. They store
 * reservedOffer as Parcelable or Serializable, depending on which interface ReservedOffer
 * implements at runtime. The read methods fall back to the constructor defaults for any missing
 * key, so offerId, offerReserveId and toBag read back unchanged through the matching pair. The two
 * readers differ on nulls: the SavedStateHandle reader rejects a stored null for the Int and
 * Boolean fields.
 */
package com.ralnotra.ordering.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import mcdonalds.dataprovider.ordering.model.ReservedOffer

/**
 * offerId uses -1 as its not-set value because an Int argument cannot be null. Both readers use
 * these same defaults when a key is absent.
 */
@StabilityInferred(parameters = 0)
data class OnboardingStartFragmentArgs(
    val offerId: Int = -1,
    val offerReserveId: String? = null,
    val reservedOffer: ReservedOffer? = null,
    val toBag: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("offerId", this.offerId)
        // putString stores the key even when offerReserveId is null, so fromBundle finds the key
        // and reads back null instead of taking its default.
        result.putString("offerReserveId", this.offerReserveId)
        // Parcelable is tested first, so a ReservedOffer implementing both interfaces is written
        // as Parcelable. If it implements neither, no reservedOffer key is written and fromBundle
        // yields null.
        if (Parcelable::class.java.isAssignableFrom(ReservedOffer::class.java)) {
            // The nullable cast lets a null offer be stored as a null value under the key.
            result.putParcelable("reservedOffer", this.reservedOffer as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ReservedOffer::class.java)) {
            result.putSerializable("reservedOffer", this.reservedOffer as Serializable?)
        }
        result.putBoolean("toBag", this.toBag)
        return result
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle reads exactly what this writes. The
     * same interface test decides whether reservedOffer is set at all.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["offerId"] = this.offerId
        result["offerReserveId"] = this.offerReserveId
        if (Parcelable::class.java.isAssignableFrom(ReservedOffer::class.java)) {
            result["reservedOffer"] = this.reservedOffer as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(ReservedOffer::class.java)) {
            result["reservedOffer"] = this.reservedOffer as Serializable?
        }
        result["toBag"] = this.toBag
        return result
    }

    companion object {
        @JvmStatic
        @JvmName("fromBundle")
        fun fromBundle(bundle: Bundle): OnboardingStartFragmentArgs {
            // Setting the class loader lets the bundle resolve the ReservedOffer class when it
            // unparcels the stored offer.
            bundle.classLoader = OnboardingStartFragmentArgs::class.java.classLoader
            val offerId: Int
            // Example: an empty bundle yields offerId -1, while a bundle holding offerId = 7
            // yields 7.
            if (bundle.containsKey("offerId")) {
                offerId = bundle.getInt("offerId")
            } else {
                offerId = -1
            }

            val offerReserveId: String?
            if (bundle.containsKey("offerReserveId")) {
                offerReserveId = bundle.getString("offerReserveId")
            } else {
                offerReserveId = null
            }

            val reservedOffer: ReservedOffer?
            if (bundle.containsKey("reservedOffer")) {
                // The interface test runs only when the key is present, so an absent reservedOffer
                // never throws.
                if (!Parcelable::class.java.isAssignableFrom(ReservedOffer::class.java) && !Serializable::class.java.isAssignableFrom(
                        ReservedOffer::class.java
                    )
                ) {
                    throw UnsupportedOperationException(ReservedOffer::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // bundle.get returns the raw stored object, and the cast throws ClassCastException
                // if a value of another type was stored under this key.
                reservedOffer = bundle.get("reservedOffer") as ReservedOffer?
            } else {
                reservedOffer = null
            }

            val toBag: Boolean
            if (bundle.containsKey("toBag")) {
                toBag = bundle.getBoolean("toBag")
            } else {
                toBag = false
            }

            return OnboardingStartFragmentArgs(offerId, offerReserveId, reservedOffer, toBag)
        }

        @JvmStatic
        @JvmName("fromSavedStateHandle")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnboardingStartFragmentArgs {
            val offerId: Int
            if (savedStateHandle.contains("offerId")) {
                // Unlike fromBundle, a key that is present with a null value is an error here
                // instead of a fallback to -1. A non-Int value fails the cast instead.
                val offerIdValue = savedStateHandle.get("offerId") as Int?
                if (offerIdValue == null) {
                    throw IllegalArgumentException("Argument \"offerId\" of type integer does not support null values")
                }

                offerId = offerIdValue
            } else {
                offerId = -1
            }

            val offerReserveId: String?
            if (savedStateHandle.contains("offerReserveId")) {
                // A stored null is accepted here because offerReserveId is nullable.
                offerReserveId = savedStateHandle.get("offerReserveId") as String?
            } else {
                offerReserveId = null
            }

            val reservedOffer: ReservedOffer?
            if (savedStateHandle.contains("reservedOffer")) {
                if (!Parcelable::class.java.isAssignableFrom(ReservedOffer::class.java) && !Serializable::class.java.isAssignableFrom(
                        ReservedOffer::class.java
                    )
                ) {
                    throw UnsupportedOperationException(ReservedOffer::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                reservedOffer = savedStateHandle.get<Any>("reservedOffer") as ReservedOffer?
            } else {
                reservedOffer = null
            }

            val toBag: Boolean
            if (savedStateHandle.contains("toBag")) {
                // Same rule as offerId: a present key holding null throws, and an absent key gives
                // false.
                val toBagValue = savedStateHandle.get("toBag") as Boolean?
                if (toBagValue == null) {
                    throw IllegalArgumentException("Argument \"toBag\" of type boolean does not support null values")
                }

                toBag = toBagValue
            } else {
                toBag = false
            }

            return OnboardingStartFragmentArgs(offerId, offerReserveId, reservedOffer, toBag)
        }
    }
}
