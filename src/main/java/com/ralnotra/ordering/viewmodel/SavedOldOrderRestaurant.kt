/*
 * Parcelable wrapper for one nullable restaurant id, with parceling generated by Parcelize.
 */
package com.ralnotra.ordering.viewmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SavedOldOrderRestaurant(val restaurantId: Int?) : Parcelable
