/*
 * Serializable scan code with an optional short code, constructible only inside its module.
 */
package app.renridex.api.loyalty.v1.models

import kotlinx.serialization.Serializable

@Serializable
public data class ScanCodeV1 internal constructor(
    val code: String,
    val shortCode: String? = null,
)
