/*
 * Holds a reserved offer's details and lets Android pass it between components as a Parcelable.
 * writeToParcel writes the fields in constructor order, and Creator.createFromParcel reads them
 * back in that same order. The two sequences must therefore be changed together. The framework
 * rebuilds instances through the static CREATOR field.
 */
package mcdonalds.dataprovider.ordering.model

import android.os.Parcel
import android.os.Parcelable

data class ReservedOffer(val offerId: Int,
                            val offerInstanceId: String?,
                            var reserveOfferId: String?,
                            val offerXml: String,
                            val name: String,
                            val description: String,
                            val expireDate: String,
                            val imageAccessibilityString: String?,
                            val imageUrl: String,
                            val thumbnailUrl: String,
                            val tags: List<String>,
                            val venueExternalIds: List<String>) : Parcelable {

    /**
     * Returns 0 because no field holds special contents such as file descriptors.
     */
    override fun describeContents() = 0

    /**
     * A Parcel stores no field names, so each write here must match the read at the same position
     * in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(offerId)
        writeString(offerInstanceId)
        writeString(reserveOfferId)
        writeString(offerXml)
        writeString(name)
        writeString(description)
        writeString(expireDate)
        writeString(imageAccessibilityString)
        writeString(imageUrl)
        writeString(thumbnailUrl)
        writeStringList(tags)
        writeStringList(venueExternalIds)
    }

    class Creator : Parcelable.Creator<ReservedOffer> {

        override fun createFromParcel(parcel: Parcel): ReservedOffer {
            // Only offerInstanceId, reserveOfferId and imageAccessibilityString may be null. Every
            // other string and both lists use !!, so a null there throws NullPointerException.
            return ReservedOffer(parcel.readInt(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString(),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.createStringArrayList()!!,
                                parcel.createStringArrayList()!!)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ReservedOffer?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReservedOffer> = Creator()
    }
}
