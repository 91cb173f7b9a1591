/*
 * Parcelable wrapper that lets a list of EatingLocation travel as one navigation argument.
 */
package com.ralnotra.ordering.pickupoption.model

import android.os.Parcelable
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import kotlinx.parcelize.Parcelize

@Parcelize
data class EatingLocations(val locations: List<EatingLocation>): Parcelable
