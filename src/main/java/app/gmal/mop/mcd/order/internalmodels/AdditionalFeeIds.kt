/*
 * Optional ids of extra order fees, each null by default and dropped by the list helpers.
 */
package app.gmal.mop.mcd.order.internalmodels

public data class AdditionalFeeIds(
    val bagFeeCartId: Long? = null,
    val bottleDepositCartId: Long? = null,
    val deliveryFeeId: Long? = null,
    val takeoutFeeId: Long? = null,
    val smallOrderFee: Long? = null,
    val serviceFee: Long? = null
)
