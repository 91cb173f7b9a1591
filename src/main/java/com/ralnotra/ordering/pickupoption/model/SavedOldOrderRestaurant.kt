/*
 * Parcelable holder for an optional restaurant id, which defaults to null.
 */
package com.ralnotra.ordering.pickupoption.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SavedOldOrderRestaurant(val restaurantId: Int? = null): Parcelable
