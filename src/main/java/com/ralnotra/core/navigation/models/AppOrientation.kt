/*
 * Serializable orientation values; SerialName encodes each as a lowercase string, e.g. Landscape
 * as "landscape".
 */
package com.ralnotra.core.navigation.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AppOrientation {
    @SerialName("landscape")
    Landscape,

    @SerialName("portrait")
    Portrait,

    @SerialName("user")
    User,
}
