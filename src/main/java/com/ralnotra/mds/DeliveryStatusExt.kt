/*
 * Turns an order's raw delivery status into what the tracking screen shows. toDeliveryStatus maps
 * the DeliveryStatusType to a DeliveryOrderUiStatus, using isScheduled to decide the early states.
 * toDeliverySteps then folds that UI status into one of the progress steps. getPageStringResId
 * picks an analytics screen name for a step, in a scheduled or an immediate variant. isCancellable
 * and isCancelled check the raw status directly.
 */
package com.ralnotra.mds

import app.gmal.mop.mcd.order.internalmodels.OrderValues
import app.gmal.mop.mcd.order.internalmodels.api.DeliveryStatusType
import com.ralnotra.mds.delegates.DeliverySteps

/**
 * Each step has two string resources, and isScheduled picks between them. For example,
 * OutForDelivery with isScheduled true gives the scheduled en_route_drop_off name. The when has no
 * else branch, so every DeliverySteps value needs its own branch here.
 */
fun DeliverySteps.getPageStringResId(isScheduled: Boolean): Int {
    return when (this) {
        DeliverySteps.OrderReceived -> {
            if (isScheduled) {
                R.string.analytics_screen_name_scheduled_delivery_status_created
            } else {
                R.string.analytics_screen_name_delivery_status_created
            }
        }
        DeliverySteps.PreparingOrder -> {
            if (isScheduled) {
                R.string.analytics_screen_name_scheduled_delivery_status_en_route_restaurant
            } else {
                R.string.analytics_screen_name_delivery_status_en_route_restaurant
            }
        }
        DeliverySteps.OutForDelivery -> {
            if (isScheduled) {
                R.string.analytics_screen_name_scheduled_delivery_status_en_route_drop_off
            } else {
                R.string.analytics_screen_name_delivery_status_en_route_drop_off
            }
        }
        DeliverySteps.Delivered -> {
            if (isScheduled) {
                R.string.analytics_screen_name_scheduled_delivery_status_completed
            } else {
                R.string.analytics_screen_name_delivery_status_completed
            }
        }
        DeliverySteps.Unknown -> {
            if (isScheduled) {
                R.string.analytics_screen_name_scheduled_delivery_status_unknown
            } else {
                R.string.analytics_screen_name_delivery_status_unknown
            }
        }
    }
}

/**
 * Only these five statuses allow cancelling, and Unknown is one of them. Released, AtRestaurant
 * and every later status return false. A new list is built on each call.
 */
fun DeliveryStatusType.isCancellable(): Boolean {
    return this in listOf(
        DeliveryStatusType.Initial,
        DeliveryStatusType.Created,
        DeliveryStatusType.Scheduled,
        DeliveryStatusType.EnRouteRestaurant,
        DeliveryStatusType.Unknown
    )
}
fun DeliveryStatusType.isCancelled(): Boolean = this == DeliveryStatusType.Cancelled
/**
 * A null deliveryInformation or a missing scheduledTime both count as not scheduled.
 */
fun OrderValues.isScheduled(): Boolean = deliveryInformation?.scheduledTime != null
/**
 * The let runs even when status is null, because it has no safe-call. A null status matches no
 * branch and falls to Unknown. Initial and Created are the only statuses that look at
 * scheduledTime. Unscheduled, Initial becomes Preparing and Created becomes FindingRider, and both
 * become Scheduled when a time is set.
 */
fun OrderValues.toDeliveryStatus(): DeliveryOrderUiStatus =
    deliveryInformation?.status.let { deliveryStatusType ->
        when {
            deliveryStatusType == DeliveryStatusType.Initial -> {
                if (isScheduled()) {
                    DeliveryOrderUiStatus.Scheduled
                } else {
                    DeliveryOrderUiStatus.Preparing
                }
            }
            // The Scheduled status always maps to Scheduled, even when no scheduledTime is set.
            deliveryStatusType == DeliveryStatusType.Scheduled -> {
                DeliveryOrderUiStatus.Scheduled
            }
            deliveryStatusType == DeliveryStatusType.Created -> {
                if (isScheduled()) {
                    DeliveryOrderUiStatus.Scheduled
                } else {
                    DeliveryOrderUiStatus.FindingRider
                }
            }
            deliveryStatusType == DeliveryStatusType.EnRouteRestaurant -> {
                DeliveryOrderUiStatus.EnRouteRestaurant
            }
            deliveryStatusType == DeliveryStatusType.Released -> {
                DeliveryOrderUiStatus.LoadingOrder
            }
            deliveryStatusType == DeliveryStatusType.AtRestaurant -> {
                DeliveryOrderUiStatus.LoadingOrder
            }
            deliveryStatusType == DeliveryStatusType.EnRouteDropoff -> {
                DeliveryOrderUiStatus.RiderOnTheWay
            }
            deliveryStatusType == DeliveryStatusType.AtDropoff -> {
                DeliveryOrderUiStatus.RiderOnTheWay
            }
            deliveryStatusType == DeliveryStatusType.Completed -> {
                DeliveryOrderUiStatus.Delivered
            }
            // Failed, Refund and Cancelled all display as Canceled, while isCancelled is true only
            // for Cancelled.
            deliveryStatusType in listOf(
                DeliveryStatusType.Failed,
                DeliveryStatusType.Refund,
                DeliveryStatusType.Cancelled,
            ) -> {
                DeliveryOrderUiStatus.Canceled
            }
            else -> {
                DeliveryOrderUiStatus.Unknown
            }
        }
    }

/**
 * Scheduled, Canceled and Unknown have no step, so they fall to the else branch and become
 * Unknown. For example, Released becomes LoadingOrder, then PreparingOrder, and getPageStringResId
 * gives the en_route_restaurant name.
 */
fun DeliveryOrderUiStatus.toDeliverySteps(): DeliverySteps =
    when (this) {
        DeliveryOrderUiStatus.Preparing -> DeliverySteps.OrderReceived
        DeliveryOrderUiStatus.FindingRider -> DeliverySteps.OrderReceived
        DeliveryOrderUiStatus.EnRouteRestaurant -> DeliverySteps.PreparingOrder
        DeliveryOrderUiStatus.LoadingOrder -> DeliverySteps.PreparingOrder
        DeliveryOrderUiStatus.RiderOnTheWay -> DeliverySteps.OutForDelivery
        DeliveryOrderUiStatus.Delivered -> DeliverySteps.Delivered
        else -> {
            DeliverySteps.Unknown
        }
    }
