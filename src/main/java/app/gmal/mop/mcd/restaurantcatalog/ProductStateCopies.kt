package app.gmal.mop.mcd.restaurantcatalog

/**
 * Copies of an old product's customizations for a rebuilt product state: every path has its
 * leading item re-pointed, and for an EVM it is placed under the path where the old item sits.
 */

// Same product type, so the old paths are reused with only the root item id swapped.
internal fun ingredients(oldProduct: Product, item: RestaurantCatalogItem): Map<CustomizationPath, Int> =
    oldProduct.state.ingredients.mapKeys { (path) -> path.replaceItemId(item.id) }

internal fun extras(oldProduct: Product, item: RestaurantCatalogItem): Map<CustomizationPath, Int> =
    oldProduct.state.extras.mapKeys { (path) -> path.replaceItemId(item.id) }

// The component of a picked choice option: an item component with the option's id.
internal fun idComp(id: Long): CustomizationPath.Component = itemComp(id)

internal fun Product.copiedIngredients(pathPrefix: CustomizationPath, optionId: Long): Map<CustomizationPath, Int> =
    state.ingredients.mapKeys { (path) -> pathPrefix + path.replaceItemId(optionId) }

internal fun Product.copiedExtras(pathPrefix: CustomizationPath, optionId: Long): Map<CustomizationPath, Int> =
    state.extras.mapKeys { (path) -> pathPrefix + path.replaceItemId(optionId) }

internal fun Product.copiedChoices(pathPrefix: CustomizationPath, optionId: Long): Set<CustomizationPath> =
    state.choices.map { path -> pathPrefix + path.replaceItemId(optionId) }.toSet()

// A bag product's saved customizations, as a product state stores them.
internal fun BagProduct.getIngredients(): Map<CustomizationPath, Int> = state.ingredients
internal fun BagProduct.getExtras(): Map<CustomizationPath, Int> = state.extras
internal fun BagProduct.getComments(): Map<CustomizationPath, Int> = state.comments
internal fun BagProduct.getChoices(): Set<CustomizationPath> = state.choices
