/*
 * Holds one fee id and the option chosen for that fee.
 */
package app.gmal.mop.mcd.order.v2

data class BagFeeChoices(
    val feeId: String,
    val option: Int
)
