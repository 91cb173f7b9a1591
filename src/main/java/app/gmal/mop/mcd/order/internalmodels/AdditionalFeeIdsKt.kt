/*
 * Flattens AdditionalFeeIds into lists of ids, skipping nulls.
 */
@file:JvmName("AdditionalFeeIdsKt")

package app.gmal.mop.mcd.order.internalmodels

/**
 * Includes bottle deposit; the order is bag, deposit, delivery, takeout, small order, service.
 */
public fun AdditionalFeeIds.toList(): List<Long> = listOfNotNull(
    bagFeeCartId,
    bottleDepositCartId,
    deliveryFeeId,
    takeoutFeeId,
    smallOrderFee,
    serviceFee
)

/**
 * Omits bottle deposit and puts service before small order.
 */
public fun AdditionalFeeIds.toListFees(): List<Long> = listOfNotNull(
    bagFeeCartId,
    deliveryFeeId,
    takeoutFeeId,
    serviceFee,
    smallOrderFee
)
