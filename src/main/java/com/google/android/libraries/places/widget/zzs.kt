/*
 * Wraps a list of content values so it can be written to a Parcel: the size is written first, then
 * each entry's name as a string, while equality and hashing follow the wrapped list.
 */
package com.google.android.libraries.places.widget

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.VisibleForTesting

/**
 * A wrapper class to make a list of content types encoded by the widget parcelable.
 *
 * @suppress
 */
@VisibleForTesting
class zzs(
    private val content: List<*>,
) : Parcelable {
    fun zza() = content

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeInt(content.size)
        for (c in content) {
            // Each entry is cast to PlaceDetailsFragment.Content, so any other element type throws
            // ClassCastException during writing.
            dest.writeString((c as PlaceDetailsFragment.Content).name)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is zzs) return false

        if (content != other.content) return false

        return true
    }

    override fun hashCode() = content.hashCode()

    override fun toString() = "ParcelableContentList(content=$content)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<zzs> = zzr()
    }
}
