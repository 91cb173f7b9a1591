/*
 * Bundles the bag values, a list of tipping values and the paper bag availability into one data
 * holder.
 */
package com

import app.gmal.mop.mcd.order.clientmodels.BagValues
import app.gmal.mop.mcd.order.internalmodels.PaperBagAvailability

data class BagViewModelData(
    val bagValues: BagValues,
    val tippingValues: List<Any?>,
    val paperBagAvailability: PaperBagAvailability
)
