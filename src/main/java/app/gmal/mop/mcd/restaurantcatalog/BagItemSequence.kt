package app.gmal.mop.mcd.restaurantcatalog

private fun BagItemSequence(
    builder: BagProductItemsBuilder,
    path: CustomizationPath,
    item: RestaurantCatalogItem,
): Sequence<BagProduct.Item> = sequence {
    // Product type 2 is built from its EVM components and choices
    if (item.productType != 2) {
        // Only the item the builder was created for gets an editable quantity; the check is by
        // reference, so an equal copy stays read-only.
        yield(
            BagProduct.Item(
                productCode = item.id,
                itemName = item.longName,
                customizations = builder.collectSelectionLabels(item, path),
                validity = builder.state.validationStatus[path],
                isQuantityEditable = builder.item === item,
                note = item.additionalNote,
            ),
        )
    } else {
        for (ingredient in item.recipe.ingredients) {
            val comp = builder.buildEvmComponentItem(
                comp = ingredient,
                path = path + ingredientComp(ingredient.productCode),
            )
            // Components the builder returns null for are skipped.
            if (comp != null) {
                yield(comp)
            }
        }
        // Choice items always follow every component item.
        yieldAll(builder.buildChoiceItems(parent = item, anchorPath = path))
    }
}
