/*
 * Serializable channel enum; kotlinx.serialization encodes each entry by its constant name by
 * default.
 */
package com.ralnotra.core.restaurant.models

import kotlinx.serialization.Serializable

@Serializable
enum class Channel {
    EAT_IN,
    PICKUP,
    DELIVERY,
    UNKNOWN
}
