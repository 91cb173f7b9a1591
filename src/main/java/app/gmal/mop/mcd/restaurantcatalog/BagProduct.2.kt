package app.gmal.mop.mcd.restaurantcatalog

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * No changes, selections or validation entries, so built items show recipe defaults only.
 */
val emptyBagProductState = BagProductState(emptyMap(), emptyMap(), emptyMap(), emptySet(), emptyMap())

fun buildBagProductItems(item: RestaurantCatalogItem, state: BagProductState): List<BagProduct.Item> =
    BagProductItemsBuilder(item, state).build()

/**
 * Drops state entries whose paths no longer resolve against this item, keeping entry order for the
 * maps.
 */
fun BagProductState.sanitized(item: RestaurantCatalogItem): BagProductState {
    val resolver = CustomizationPathResolver(item)
    val allContextPaths = ingredients.keys + extras.keys + comments.keys + choices
    fun isKept(entry: Map.Entry<CustomizationPath, Int>): Boolean =
        (resolver.resolveObject(entry.key) as RestaurantCatalogItem.Recipe.Component?)
            ?.let { entry.key in allContextPaths } ?: false
    return BagProductState(
        ingredients = ingredients.filterTo(LinkedHashMap(), ::isKept),
        extras = extras.filterTo(LinkedHashMap(), ::isKept),
        comments = comments.filterTo(LinkedHashMap(), ::isKept),
        choices = choices.filterTo(HashSet()) { resolver.resolveObject(it) != null },
        validationStatus = validationStatus.filterTo(LinkedHashMap()) {resolver.resolveObject(it.key) != null}
    )
}

@OptIn(ExperimentalUuidApi::class)
fun RestaurantCatalogItem.toBagProduct(
    bagProductState: BagProductState = emptyBagProductState,
    quantity: Int = 1,
    promotionId: Int? = null,
    promotionName: String? = null
): BagProduct = BagProduct(
    id,
    Uuid.random(),
    longName,
    imageUrl,
    imageAccessibilityString,
    thumbnailUrl,
    price,
    energy,
    hasEnergy,
    formattedPrice,
    formattedEnergy,
    quantity,
    0,
    false,
    bagProductState,
    buildBagProductItems(this, bagProductState),
    groupId,
    groupName,
    promotionId,
    promotionName,
    additionalNote,
)
