/*
 * Bundles an hour's display text with its numeric value and its index.
 */
package com

data class AmPmHour(
    val text: String,
    val value: kotlin.Int,
    val index: kotlin.Int
)
