/*
 * Pairs a tipping option with its display label, optional sub-text and selection flag for
 * rendering.
 */
package com.ralnotra.ordering.tipping

import app.gmal.mop.mcd.order.internalmodels.TippingOption

data class TippingOptionState(
    val option: TippingOption,
    val label: String,
    val subText: String?,
    val isSelected: Boolean
)
