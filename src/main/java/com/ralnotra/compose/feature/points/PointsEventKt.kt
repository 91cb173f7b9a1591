/*
 * Maps each DealsPointsEventType case one to one onto PointsEvent, under a fixed JVM class name.
 */
@file:JvmName("PointsEventKt")

package com.ralnotra.compose.feature.points

import com.ralnotra.presentation.deals.models.DealsPointsEventType

/**
 * With no else branch, a new source case breaks compilation until mapped.
 */
fun DealsPointsEventType.toPointsEvent(): PointsEvent = when (this) {
    DealsPointsEventType.Earned -> PointsEvent.EARNED
    DealsPointsEventType.Expired -> PointsEvent.EXPIRED
    DealsPointsEventType.Used -> PointsEvent.USED
    DealsPointsEventType.Returned -> PointsEvent.RETURNED
    DealsPointsEventType.Reversed -> PointsEvent.REVERSED
}
