/*
 * Closed set of picker kinds; only Pickup carries extra data.
 */
package com.galsavik.ui.customcomponents

sealed class PickerType {
    object Restaurant: PickerType()
    object Delivery: PickerType()
    data class Pickup(val pickupType: PickupOptionsType): PickerType()
}
