/*
 * Points event kinds that DealsPointsEventType values are mapped to.
 */
package com.ralnotra.compose.feature.points

enum class PointsEvent {
    EXPIRED,
    EARNED,
    USED,
    RETURNED,
    REVERSED,
}
