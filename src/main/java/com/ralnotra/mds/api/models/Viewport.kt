/*
 * Two nullable corner points, northeast and southwest, filled by Gson from JSON and passable in
 * Bundles through Parcelize.
 */
package com.ralnotra.mds.api.models

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Viewport(
    @SerializedName("northeast") var northeast: LatLng? = null, @SerializedName("southwest") var southwest: LatLng? = null
) : Parcelable
