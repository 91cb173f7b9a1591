/*
 * Derives display flags from a Data state by mapping orderValues through toDeliveryStatus and
 * testing the result against fixed status lists. The @file:JvmName annotation exposes these to
 * Java as static members of UiStateKt.
 */
@file:JvmName("UiStateKt")

package com.ralnotra.mds.deliverytracking

import com.ralnotra.mds.DeliveryOrderUiStatus
import com.ralnotra.mds.deliverytracking.UiState.Data
import com.ralnotra.mds.isScheduled
import com.ralnotra.mds.toDeliveryStatus

/**
 * True for Preparing or FindingRider; FindingRider also makes isNonTrackingState true.
 */
internal val Data.isAcceptedState: Boolean
  get() {
    val nonTrackingStates = listOf(
      DeliveryOrderUiStatus.Preparing,
      DeliveryOrderUiStatus.FindingRider,
    )
    return orderValues.toDeliveryStatus() in nonTrackingStates
  }

internal val Data.isNonTrackingState: Boolean
  get() {
    val nonTrackingStates = listOf(
      DeliveryOrderUiStatus.FindingRider,
      DeliveryOrderUiStatus.EnRouteRestaurant,
      DeliveryOrderUiStatus.LoadingOrder,
      DeliveryOrderUiStatus.RiderOnTheWay,
      DeliveryOrderUiStatus.Delivered,
    )
    return orderValues.toDeliveryStatus() in nonTrackingStates
  }

/**
 * Uses the same statuses as isNonTrackingState plus Unknown, so Preparing and Canceled return
 * false.
 */
internal fun Data.showWebView(): Boolean {
  val states = listOf(
    DeliveryOrderUiStatus.FindingRider,
    DeliveryOrderUiStatus.EnRouteRestaurant,
    DeliveryOrderUiStatus.LoadingOrder,
    DeliveryOrderUiStatus.RiderOnTheWay,
    DeliveryOrderUiStatus.Delivered,
    DeliveryOrderUiStatus.Unknown,
  )
  return orderValues.toDeliveryStatus() in states
}

internal val Data.isCanceled: Boolean
  get() = orderValues.toDeliveryStatus() == DeliveryOrderUiStatus.Canceled

/**
 * Null when deliveryInformation is null or holds no URL.
 */
internal fun Data.trackingUrl(): String? = orderValues.deliveryInformation?.deliveryTrackingUrl

internal val Data.isScheduled: Boolean
  get() = orderValues.isScheduled()
