/*
 * Holds one cancellation reason, read by Gson from the JSON keys type and text.
 */
package com.ralnotra.mds.cancelorder.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CancellationReason(
    @SerializedName("type") val type: String,
    @SerializedName("text") val text: String,
)
