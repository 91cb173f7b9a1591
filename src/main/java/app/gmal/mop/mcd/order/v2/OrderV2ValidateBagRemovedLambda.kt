/*
 * Reports how many bag products validation removed, with the count read at invocation. Three
 * removed gives "Removed 3 products on validation".
 */
package app.gmal.mop.mcd.order.v2

import kotlin.jvm.internal.Lambda

class OrderV2ValidateBagRemovedLambda(
    private val validateBagResult: ValidateCartResult
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return "Removed ${validateBagResult.removedBagProducts.size} products on validation"
    }
}
