/*
 * Pairs one fee category with its amount, kept as a string.
 */
package com.ralnotra.repository.order.models

data class OrderFee(val type: OrderFeeType, val amount: String)
