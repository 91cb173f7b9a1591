/*
 * Pairs a filter's name with its variant; C3DealsOfferFilters fills the name from a translation.
 */
package com.ralnotra.presentation.c3deals.models

data class C3DealsFilter(
    val name: String,
    val type: C3DealsFilterVariant,
)
