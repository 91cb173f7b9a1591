/*
 * Pairs a bag fee id with the chosen option number.
 */
package app.gmal.mop.mcd.order.internalmodels

public data class BagFeeChoices(val feeId: String, val option: Int)
