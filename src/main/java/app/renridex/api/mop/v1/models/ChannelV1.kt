/*
 * Defines three serializable channel values, marked deprecated so that each use is flagged.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

@Deprecated("Should not be used if possible, replace with core channel instead")
@Serializable
public enum class ChannelV1 {
    GMA_PICKUP, GMA_DRIVETHRU, GMA_DELIVERY;
}
