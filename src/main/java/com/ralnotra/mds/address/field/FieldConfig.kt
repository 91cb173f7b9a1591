/*
 * Describes one form field as read from JSON by Gson, with each property mapped to the key named
 * in its SerializedName annotation.
 */
package com.ralnotra.mds.address.field

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops the shrinker from removing this class, which Gson reaches only through reflection.
 */
@Keep
data class FieldConfig(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("required") val required: Boolean,
    @SerializedName("placeholder") val placeholder: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("fieldType") val fieldType: String,
    @SerializedName("config") val config: Config? = null,
) {
    object Type

    object Sample

    @Keep
    data class Config(
        @SerializedName("options") val options: List<String>,
        @SerializedName("default") val default: String? = null,
    )
}
