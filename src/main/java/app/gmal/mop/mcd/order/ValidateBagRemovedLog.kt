/*
 * Lazily reports the removal counts, e.g. "Removed 2 products and 0 promotions on validation".
 */
package app.gmal.mop.mcd.order

class ValidateBagRemovedLog(private val validatedBagResult: ValidatedBagBuilder.Result) : () -> String by {
    "Removed ${validatedBagResult.removedBagProducts.size} products and ${validatedBagResult.removedPromotions.size} promotions on validation"
}
