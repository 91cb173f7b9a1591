/*
 * Parcelable search address with every field nullable, so partly filled results can still be
 * written to a Parcel.
 */
package com.galsavik.order.fulfillment.search.util

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class SaveableSearchAddress(
    val placeId: String?,
    val addressName: String?,
    val addressDescription: String?,
    val city: String?,
    val lat: Double?,
    val lng: Double?
) : Parcelable
