/*
 * Serializable channel details with an optional name and a required isRoa flag.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

/**
 * A missing name decodes as null, while a missing isRoa makes decoding fail.
 */
@Serializable
data class ChannelDataV1(
    val name: ChannelV1? = null,
    val isRoa: Boolean,
)
