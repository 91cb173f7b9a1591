/*
 * Holds a promotion product choice with its group index and a fixed name. comparisonId uses only
 * the name and the index, so name "A" and index 2 give "DefaultPromotionChoiceItemA2".
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.order.PromotionProductChoice
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class DefaultPromotionChoiceItem(
    val promotionProductChoice: PromotionProductChoice,
    val indexOfGroup: Int,
    val hardcodedName: String
) : AdapterDelegateItem {
    override fun comparisonId(): String {
        return "DefaultPromotionChoiceItem" + hardcodedName + indexOfGroup
    }


}
