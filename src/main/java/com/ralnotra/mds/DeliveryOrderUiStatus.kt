/*
 * Names the order stages shown in the delivery UI, plus Canceled and Unknown.
 */
package com.ralnotra.mds

enum class DeliveryOrderUiStatus {
    Scheduled,
    Preparing,
    FindingRider,
    EnRouteRestaurant,
    LoadingOrder,
    RiderOnTheWay,
    Delivered,
    Canceled,
    Unknown
}
