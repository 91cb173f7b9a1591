/*
 * Serializable pair of kotlinx LocalTime values bounding a range, from and to.
 */
package app.renridex.api.menubff.v1.models

import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

@Serializable
data class TimeRangeV1(
    val from: LocalTime,
    val to: LocalTime,
)
