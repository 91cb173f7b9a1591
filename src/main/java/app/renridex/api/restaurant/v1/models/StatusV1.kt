/*
 * Serializable restaurant status, encoded by constant name, e.g. ClosingSoon.
 */
package app.renridex.api.restaurant.v1.models

import kotlinx.serialization.Serializable

@Serializable
enum class StatusV1 {
    Open,
    Closed,
    ClosingSoon,
    Always
}
