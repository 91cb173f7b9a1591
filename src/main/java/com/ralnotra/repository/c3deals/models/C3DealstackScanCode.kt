package com.ralnotra.repository.c3deals.models

/**
 * The generated scan code for the dealstack.
 * @property code Scan code used to represent the [C3Dealstack]
 * @property shortCode A shortcode that may be used to represent a [C3Dealstack]
 */
data class C3DealstackScanCode(
    val code: String,
    val shortCode: kotlin.String?
)
