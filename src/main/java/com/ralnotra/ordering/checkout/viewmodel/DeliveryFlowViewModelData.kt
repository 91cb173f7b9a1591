/*
 * Holds one immutable snapshot of the delivery inputs shown at checkout. addDeliveryFields turns
 * it into list rows, and buildDeliveryData fills it from a Delivery.
 */
package com.ralnotra.ordering.checkout.viewmodel

import app.gmal.mop.mcd.delivery.clientmodels.DeliveryOption
import app.gmal.mop.mcd.delivery.clientmodels.MCMAddress
import app.gmal.mop.mcd.delivery.clientmodels.ScheduledTimeState
import app.gmal.mop.mcd.order.clientmodels.DeliveryInformation
import com.ralnotra.mds.ScheduledTime

/**
 * With the defaults, the phone number counts as Valid and the scheduled time as NotApplicable
 * until a caller sets them.
 */
data class DeliveryFlowViewModelData(
    val commentsForRestaurant: String? = null,
    val phoneNumber: String? = null,
    val phoneNumberState: DeliveryInformation.PhoneNumberState = DeliveryInformation.PhoneNumberState.Valid,
    val selectedAddress: MCMAddress? = null,
    val addressLine1: String? = null,
    val scheduledTime: ScheduledTime? = null,
    val deliveryOption: DeliveryOption? = null,
    val scheduledTimeState: ScheduledTimeState = ScheduledTimeState.NotApplicable,
)
