/*
 * Runs only when iterated: it appends each recipe choice's product code to the path, gathers the
 * builder's selected options under those choice paths in recipe order, and yields whatever the
 * builder builds for each option in turn.
 */
package app.gmal.mop.mcd.restaurantcatalog

// Resolves every selected option of the item's choices, then emits the items built for each.
internal fun ChoiceItemsSequence(
    builder: BagProductItemsBuilder,
    path: CustomizationPath,
    item: RestaurantCatalogItem,
) =
    sequence {
        val pathsToChoices = item.recipe.choices.map { path + choiceComp(it.productCode) }
        val choices = pathsToChoices.flatMap { pathToChoice ->
            builder.state.choices.filter { it.isOptionOf(pathToChoice) }
        }
        // Every option is resolved before the first item is yielded, so one path that fails to
        // resolve throws before any item is emitted.
        choices.map { choicePath ->
            val resolver = builder.resolver
            val resolvedChoiceItem: RestaurantCatalogItem = resolver.resolveObject(choicePath)
                ?: throw CustomizationPathResolverResolveException(resolver.item, choicePath)
            choicePath to resolvedChoiceItem
        }.forEach { (choicePath, resolvedChoiceItem) ->
            yieldAll(builder.buildItem(resolvedChoiceItem, choicePath))
        }
    }
