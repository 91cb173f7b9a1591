/*
 * Pairs one fulfillment method with its title and subtitle strings.
 */
package com.ralnotra.presentation.c3dealsfulfillmentselection.models

data class C3DealsFulfillmentMethodData(
    val method: C3DealsFulfillmentMethod,
    val title: String,
    val subtitle: String
)
