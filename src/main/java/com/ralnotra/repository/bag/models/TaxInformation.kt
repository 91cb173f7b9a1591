/*
 * Holds one tax line's name, integer rate and amount.
 */
package com.ralnotra.repository.bag.models

data class TaxInformation(
    val name: String,
    val rate: Int,
    val amount: Long
)
