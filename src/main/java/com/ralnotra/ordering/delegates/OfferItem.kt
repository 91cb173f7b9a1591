package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class OfferItem(
    val bagPromotion: BagPromotion,
    val listOfBagProducts: List<BagProduct>
) : AdapterDelegateItem {

    /**
     * A change in id, reserved offer, product count, product uuids or validation status gives a new
     * id. For example, two products add their two uuids.
     */
    override fun comparisonId() =
        "OfferItem${bagPromotion.id}${bagPromotion.reservedOfferId}${listOfBagProducts.size}${listOfBagProducts.joinToString { "${it.uuid}" }}${bagPromotion.validationStatus}"
}
