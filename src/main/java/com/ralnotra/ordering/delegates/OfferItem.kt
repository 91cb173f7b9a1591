package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class OfferItem(
    val bagPromotion: BagPromotion,
    val listOfBagProducts: List<BagProduct>
) : AdapterDelegateItem {

    /**
     * A change in id, reserved offer, product count, product seqs or validation status gives a new
     * id. For example, two products with seq 1 and 2 add "21, 2".
     */
    override fun comparisonId() =
        "OfferItem${bagPromotion.id}${bagPromotion.reservedOfferId}${listOfBagProducts.size}${listOfBagProducts.joinToString { "${it.seq}" }}${bagPromotion.validationStatus}"
}
