/*
 * Adapter item for one eating-location card. Its comparisonId joins the location name, the
 * selection flag and the fee, so toggling isSelected produces a new id.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class EatingLocationOptionItem(
    val eatingLocation: EatingLocation,
    var isSelected: Boolean = false,
    val takeoutFee: String? = null
) : AdapterDelegateItem {
    override fun comparisonId() = "EatingLocationOptionItem${eatingLocation.name}$isSelected$takeoutFee"
}
