package app.renridex.api.loyalty.v1.models

import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Input without an expiry field still decodes, leaving it null.
 */
@Serializable
data class PointsHistoryEventV1(
    val occurredAt: Instant,
    val points: Int,
    // Null when the event carries no expiry.
    val expiry: Instant? = null
)
