/*
 * Models a catalog item placed in a bag as a serializable snapshot and builds one from a
 * RestaurantCatalogItem. toBagProduct copies the catalog fields, assigns a fresh random Uuid and
 * derives the item list from the given state through buildBagProductItems. sanitized prunes a
 * BagProductState down to the customization paths that still resolve against a catalog item.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.util.UuidSerializer
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.serialization.Serializable

@Serializable
@OptIn(ExperimentalUuidApi::class)
data class BagProduct(
    val productCode: Long,
    @Serializable(with = UuidSerializer::class)
    val uuid: Uuid,
    val name: String,
    val imageUrl: String?,
    val imageAccessibilityString: String?,
    val thumbnailUrl: String?,
    val price: Double,
    @Serializable(with = EnergySerializer::class)
    val energy: Energy,
    val hasEnergy: Boolean,
    val formattedPrice: String,
    val formattedEnergy: String,
    val quantity: Int,
    val defaultQuantity: Int,
    val isLight: Boolean,
    val state: BagProductState,
    val items: List<Item>,
    val groupId: Long? = null,
    val groupName: String? = null,
    var promotionId: Int? = null,
    var promotionName: String? = null,
    val additionalNote: List<AdditionalNote>,
) {
    /**
     * Looks up the state's status map under the path of the product's own component, built from
     * productCode; gives null when no entry exists.
     */
    val validationStatus: ValidationStatus?
        get() = state.validationStatus[itemComp(productCode).toPath()]

    // Same product code with the same ingredients, extras, comments and choices
    internal fun sameProduct(other: BagProduct): Boolean {
        if (productCode != other.productCode) return false

        // Maps and sets compare by content, so bag lines that differ only in uuid, quantity, price
        // or promotion still count as the same product.
        if (state.ingredients != other.state.ingredients) return false

        if (state.extras != other.state.extras) return false

        if (state.comments != other.state.comments) return false

        if (state.choices != other.state.choices) return false

        return true
    }

    @Serializable
    data class Item(
        val id: Long? = null,
        val name: String,
        val customization: List<String>,
        val validationStatus: ValidationStatus?,
        val isMain: Boolean = false,
        val additionalNote: List<AdditionalNote> = emptyList(),
    )
}

/**
 * Used as the default state in toBagProduct, so a plain call builds a product with no
 * customizations.
 */
val emptyBagProductState = BagProductState(emptyMap(), emptyMap(), emptyMap(), emptySet(), emptyMap())

fun buildBagProductItems(item: RestaurantCatalogItem, state: BagProductState): List<BagProduct.Item> =
    BagProductItemsBuilder(item, state).build()

fun BagProductState.sanitized(item: RestaurantCatalogItem): BagProductState {
    val resolver = CustomizationPathResolver(item)
    // Unites the keys of the three count maps with the choices set.
    val allContextPaths = ingredients.keys + extras.keys + comments.keys + choices
    // An entry survives only when its path resolves to a Recipe.Component in the given item.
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

/**
 * Each call draws a new Uuid; defaultQuantity is fixed at 0 and isLight at false. For example,
 * toBagProduct() gives quantity 1, the empty state and no promotion.
 */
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
