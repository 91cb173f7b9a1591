/*
 * Lazily turns one catalog item into bag lines: most items yield a single line with its selection
 * labels and validation status for the path. Product type 2 instead expands into one line per
 * ingredient component, then its choice lines. The builder supplies the labels, the validation
 * state and the component and choice lines.
 */
package app.gmal.mop.mcd.restaurantcatalog

private fun BagItemSequence(
    builder: BagProductItemsBuilder,
    path: CustomizationPath,
    item: RestaurantCatalogItem,
): Sequence<BagProduct.Item> = sequence {
    // Product type 2 is built from its EVM components and choices
    if (item.productType != 2) {
        // isMain compares by identity, so only the builder's own item instance is marked main, not
        // an equal copy.
        yield(
            BagProduct.Item(
                id = item.id,
                name = item.longName,
                customization = builder.collectSelectionLabels(item, path),
                validationStatus = builder.state.validationStatus[path],
                isMain = builder.item === item,
                additionalNote = item.additionalNote,
            ),
        )
    } else {
        for (ingredient in item.recipe.ingredients) {
            // Each ingredient's path is the item path extended by that ingredient's product code.
            val comp = builder.buildEvmComponentItem(
                ingredient = ingredient,
                path = path + ingredientComp(ingredient.productCode),
            )
            // Ingredients for which the builder returns null add no line.
            if (comp != null) {
                yield(comp)
            }
        }
        yieldAll(builder.buildChoiceItems(item = item, path = path))
    }
}
