/*
 * Holds the JSON arguments a web page passes to the scanner plugin, bound by Gson through the
 * serialized names; every field is nullable and defaults to null, so absent keys stay null.
 */
package gmal.feature.scanner

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class ScannerArgs(
    @SerializedName("mode")
    val mode: String? = null,

    @SerializedName("tooltip")
    val tooltip: String? = null,

    @SerializedName("regex")
    val regex: String? = null,

    @SerializedName("checksumAlgorithm")
    val checksumAlgorithm: String? = null,

    @SerializedName("substitute")
    val substitute: ArrayList<Substitute>? = null,

    @SerializedName("manualButtonText")
    val manualButtonText: String? = null
)
