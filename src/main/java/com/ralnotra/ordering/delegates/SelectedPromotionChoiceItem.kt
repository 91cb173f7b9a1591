/*
 * Adapter list item pairing a promotion product choice with its bag product and group index.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.order.PromotionProductChoice
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class SelectedPromotionChoiceItem(val promotionProductChoice: PromotionProductChoice, val bagProduct: BagProduct, val indexOfGroup: Int) : AdapterDelegateItem {
    /**
     * The identity rests only on the bag product's uuid.
     */
    override fun comparisonId(): String = "SelectedPromotionChoiceItem" + this.bagProduct.uuid
}
