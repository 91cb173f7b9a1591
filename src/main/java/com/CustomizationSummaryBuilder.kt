/*
 * Turns a product's customization quantities into a comma-separated summary of how they differ
 * from their defaults, as a suspend function object. invoke asks the product to pair
 * customizations with quantities from the three maps, looks up each display name in the product's
 * repository, and keeps only those whose quantity differs from the default.
 */
package com

import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.repository.isComment
import app.gmal.mop.mcd.restaurantcatalog.service.ProductPriceCalculator

class CustomizationSummaryBuilder(val product: Product) : suspend (
    Int,
    Map<CustomizationPath, Int>,
    Map<CustomizationPath, Int>,
    Map<CustomizationPath, Int>,
    ProductPriceCalculator
) -> String {

    override suspend fun invoke(
        index: Int,
        ingredients: Map<CustomizationPath, Int>,
        extras: Map<CustomizationPath, Int>,
        comments: Map<CustomizationPath, Int>,
        calculator: ProductPriceCalculator
    ): String {
        val specialInstructionStatements = mutableListOf<String>()

        val customizationsWithQuantity =
            product.customizationsWithQuantity(ingredients, extras, comments)

        customizationsWithQuantity.forEach { (customization, quantity) ->
            var productInstruction: String? = product.repository.findNameById(customization.id)
            if (customization.isComment) {
                // Comment entries carry no sign: they are kept by bare name only when their
                // quantity differs from the default.
                if (quantity == customization.default) {
                    productInstruction = null
                }
            } else {
                // Default 1 with quantity 2 gives "+ Name", quantity 0 gives "- Name", and
                // quantity 1 is dropped.
                if (quantity > customization.default && !customization.isComment) {
                    productInstruction = "+ " + productInstruction
                } else if (quantity != customization.default) {
                    productInstruction = "- " + productInstruction
                } else {
                    productInstruction = null
                }
            }
            if (productInstruction != null) {
                specialInstructionStatements.add(productInstruction)
            }
        }
        // Returns an empty string when nothing differs from its default.
        return specialInstructionStatements.joinToString(", ")
    }
}
