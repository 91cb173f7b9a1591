package app.gmal.mop.mcd.restaurantcatalog

/**
 * Each alias pairs a recipe component with the quantity stored for its path in the state, so it
 * can be turned into a label later.
 */
private typealias IngredientChange = Pair<RestaurantCatalogItem.Recipe.Component.Ingredient, Int>
private typealias ExtraChange = Pair<RestaurantCatalogItem.Recipe.Component.Extra, Int>
private typealias CommentChange = Pair<RestaurantCatalogItem.Recipe.Component.Comment, Int>

class BagProductItemsBuilder(
    val item: RestaurantCatalogItem,
    val state: BagProductState,
) {
    // Resolves selected choice paths back to catalog objects, starting from the same root item
    // that build() uses.
    private val resolver = CustomizationPathResolver(item)

    fun build(): List<BagProduct.Item> {
        // Every path starts from the root item's id. The ingredient, extra, comment and choice
        // segments are appended to it, so keys in the state must be built the same way to be
        // found.
        val root = itemComp(item.id).toPath()

        // The sequences are lazy. Choice resolution, and any exception it throws, happens only
        // when toList() runs here.
        return buildItem(item, root).toList()
    }

    private fun buildItem(item: RestaurantCatalogItem, path: CustomizationPath): Sequence<BagProduct.Item> {
        // An item without a recipe produces no lines, not even a line for itself.
        val recipe = item.recipe ?: return emptySequence()
        return sequence {
            // Only ingredients that carry a catalog item count as meal components. Ingredients
            // without one stay label material for the item's own line.
            val componentIngredients = recipe.ingredients.filter { ingredient -> ingredient.item != null }
            if (componentIngredients.isEmpty()) {
                yield(
                    BagProduct.Item(
                        item.id,
                        item.name,
                        collectSelectionLabels(item, path),
                        state.validationStatus[path],
                        false,
                        item.additionalNote,
                    )
                )
            } else {
                // Meal: each component becomes its own line, followed by the selected choices
                for (ingredient in componentIngredients) {
                    // The component's path is the meal path plus the ingredient segment. Its state
                    // quantity and validation status are read under this path.
                    val componentItem = buildEvmComponentItem(ingredient, path + ingredientComp(ingredient.productCode))
                    if (componentItem != null) {
                        yield(componentItem)
                    }
                }
                // Choice lines come after all component lines.
                yieldAll(buildChoiceItems(item, path))
            }
        }
    }

    private fun buildChoiceItems(item: RestaurantCatalogItem, path: CustomizationPath): Sequence<BagProduct.Item> {
        val recipe = item.recipe ?: return emptySequence()
        return sequence {
            for (choice in recipe.choices) {
                val choicePath = path + choiceComp(choice.productCode)
                // Each selected path under this choice yields lines, so several selected options
                // give several results. Because buildItem recurses, an option that is itself a
                // meal expands into its components.
                for (optionPath in state.choices.filter { selectedPath -> selectedPath.isOptionOf(choicePath) }) {
                    // A selected path that no longer resolves to an item throws instead of being
                    // skipped.
                    val option = resolver.resolveObject(optionPath) as RestaurantCatalogItem?
                        ?: throw CustomizationPathResolverResolveException(resolver.item, optionPath)
                    yieldAll(buildItem(option, optionPath))
                }
            }
        }
    }

    // A meal component line: its name prefixed with the quantity when more than one, or nothing when removed
    private fun buildEvmComponentItem(
        ingredient: RestaurantCatalogItem.Recipe.Component.Ingredient,
        path: CustomizationPath,
    ): BagProduct.Item? {
        val componentItem = ingredient.item ?: return null
        // A quantity in the state overrides the recipe default. For example, with no state entry
        // and a default of 2, the title becomes "2x Name".
        val quantity = state.ingredients[path] ?: ingredient.defaultQuantity
        if (quantity == 0) {
            return null
        }
        val title = if (quantity == 1) componentItem.name else "${quantity}x ${componentItem.name}"
        // The validation status is keyed by the ingredient path, while labels are collected under
        // that path plus the component item's id.
        return BagProduct.Item(
            componentItem.id,
            title,
            collectSelectionLabels(componentItem, path + itemComp(componentItem.id)),
            state.validationStatus[path],
            false,
            componentItem.additionalNote,
        )
    }

    private fun collectSelectionLabels(item: RestaurantCatalogItem, root: CustomizationPath): List<String> {
        val recipe = item.recipe ?: return emptyList()

        // Only components that have an entry in the state are considered. Entries equal to the
        // default are dropped later by describeChange.
        val ingredientChanges = buildList<IngredientChange> {
            recipe.ingredients.forEach { ingredient ->
                val path = root + ingredientComp(ingredient.productCode)
                val count = state.ingredients[path]
                if (count != null) {
                    add(ingredient to count)
                }
            }
        }

        val extraChanges = buildList<ExtraChange> {
            recipe.extras.forEach { extra ->
                val path = root + extraComp(extra.productCode)
                val count = state.extras[path]
                if (count != null) {
                    add(extra to count)
                }
            }
        }

        val commentChanges = buildList<CommentChange> {
            recipe.comments.forEach { comment ->
                val path = root + commentComp(comment.productCode)
                val count = state.comments[path]
                if (count != null) {
                    add(comment to count)
                }
            }
        }

        // Collects the selected option paths for every choice, grouped in recipe choice order.
        val selectedChoicePaths = recipe.choices
            .map { choice -> root + choiceComp(choice.productCode) }
            .fold(mutableListOf<CustomizationPath>()) { acc, choicePath ->
                acc += state.choices.filter { selectedPath -> selectedPath.isOptionOf(choicePath) }
                acc
            }

        // Selected option names become plain labels, with no sign in front.
        val selectedChoiceNames = selectedChoicePaths.map { path ->
            val selectedItem = resolver.resolveObject(path) as RestaurantCatalogItem?
                ?: throw CustomizationPathResolverResolveException(resolver.item, path)
            selectedItem.name
        }

        // Labels are ordered ingredients, then extras, then comments, then choice names.
        return buildList {
            addAll(ingredientChanges.mapNotNull { (ingredient, count) ->
                describeChange(ingredient, count)
            })
            addAll(extraChanges.mapNotNull { (extra, count) ->
                describeChange(extra, count)
            })
            addAll(commentChanges.mapNotNull { (comment, count) ->
                describeChange(comment, count)
            })
            addAll(selectedChoiceNames)
        }
    }

    companion object {
        private fun describeChange(
            component: RestaurantCatalogItem.Recipe.Component,
            newQuantity: Int,
        ): String? {
            return when (component) {
                is RestaurantCatalogItem.Recipe.Component.Comment -> {
                    // Any quantity that differs from the default shows the comment's name, whether
                    // it went up or down.
                    if (newQuantity != component.defaultQuantity) {
                        component.name
                    } else {
                        null
                    }
                }

                else -> {
                    when {
                        // For example, with a default of 1, a quantity of 2 gives "+ Name", 0
                        // gives "- Name", and 1 gives no label.
                        newQuantity > component.defaultQuantity -> "+ ${component.name}"
                        newQuantity != component.defaultQuantity -> "- ${component.name}"
                        else -> null
                    }
                }
            }
        }
    }
}
