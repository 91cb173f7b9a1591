/*
 * Adds NavController extensions that open ordering screens through the ordering navigation graph's
 * directions. The order-screen routes need a check-in code and quietly do nothing when it, or the
 * order values, are null, so the caller gets no error for an order without one.
 */
package com.ralnotra.ordering.navigation

import androidx.navigation.NavController

import app.gmal.mop.mcd.order.internalmodels.OrderValues
import app.gmal.mop.mcd.restaurantcatalog.PodType

import com.ralnotra.ordering.OrderingNavigationGraphDirections

fun NavController.openOrderWall() = navigate(
    OrderingNavigationGraphDirections.openOrderWall()
)

fun NavController.openOrderDetails(
    orderValues: OrderValues?) {
    orderValues?.checkInCode?.let {
        navigate(
            if (orderValues.podType == PodType.DELIVERY) {
                OrderingNavigationGraphDirections.openDeliveryTracking(it)
            } else {
                OrderingNavigationGraphDirections.openPickupOrder(it)
            }
        )
    }
}

fun NavController.openPickupOrder(checkInCode:String?){
    checkInCode?.let { navigate(OrderingNavigationGraphDirections.openPickupOrder(it)) }
}

fun NavController.openDeliveryTracking(
    checkInCode: String?) {
    checkInCode?.let { navigate(OrderingNavigationGraphDirections.openDeliveryTracking(checkInCode)) }
}
