/*
 * Lets a list of PlaceSearchFragment.Content values travel in a Parcel: writeToParcel records the
 * list size, then each value's enum name in list order, and the companion CREATOR supplies the
 * reading side.
 */
package com.google.android.libraries.places.widget

import android.os.Parcel
import android.os.Parcelable

/** Parcelable wrapper for a list of [PlaceSearchFragment.Content]. */
class zzam(content: List<PlaceSearchFragment.Content>) : Parcelable {
  @JvmField val a: List<PlaceSearchFragment.Content> = content

  override fun describeContents() = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is zzam) {
      return false
    }
    // Equality and hashCode both follow the list contents, so order and duplicates matter.
    return a == other.a
  }

  override fun hashCode(): Int {
    return a.hashCode()
  }

  override fun toString(): String {
    return "ParcelableContentList(content=$a)"
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(a.size)
    a.forEach { dest.writeString(it.name) }
  }

  fun zza(): List<PlaceSearchFragment.Content> {
    return a
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<zzam> = zzal()
  }
}
