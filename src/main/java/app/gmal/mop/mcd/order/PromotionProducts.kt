/*
 * Keeps promotion product choices in a shared State under promotionProductChoicesKey, as a map
 * from choice group number to an ordered list of choices. Both selectProduct overloads reject
 * inputs that still need configuring, convert the input to a BagProduct, and hand it to
 * assignProduct. The promotion id and name come from whatever the choice already has selected.
 * assignProduct checks the quantity, the position and that the product is offered before it writes
 * a rebuilt map back. Readers get that map as a snapshot or as a flow, with an empty map when
 * nothing is stored.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.toBagProduct
import app.gmal.mop.state.State
import com.ralnotra.core.errors.GmalMopException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The state defaults to a fresh State, so an instance built without one starts with no choices.
 */
public data class PromotionProducts internal constructor(private val state: State = State()) {

    /** Select a product for a certain [PromotionProductChoice]. */
    public suspend fun selectProduct(product: Product, promotionProductChoice: PromotionProductChoice) {
        // Checked before any conversion, so a rejected product leaves the stored choices
        // unchanged.
        if (!product.hasChoiceSolution) {
            throw GmalMopException(OrderError.MissingProductChoiceSolution, metadata = emptyMap())
        }
        // If the choice has no selected product yet, the promotion id and name passed on are both
        // null.
        assignProduct(
            product.toBagProduct(
                promotionId = promotionProductChoice.selectedProduct?.promotionId,
                promotionName = promotionProductChoice.selectedProduct?.promotionName,
            ),
            promotionProductChoice,
        )
    }

    /** Select a product for a certain [PromotionProductChoice]. */
    public fun selectProduct(item: RestaurantCatalogItem, promotionProductChoice: PromotionProductChoice) {
        // Only simple catalog items are accepted, and the same error as for an unresolved product
        // is raised.
        if (!item.isSimpleItem()) {
            throw GmalMopException(OrderError.MissingProductChoiceSolution, metadata = emptyMap())
        }
        assignProduct(
            item.toBagProduct(
                promotionId = promotionProductChoice.selectedProduct?.promotionId,
                promotionName = promotionProductChoice.selectedProduct?.promotionName,
            ),
            promotionProductChoice,
        )
    }

    /**
     * The function throws from several separate checks.
     */
    @Suppress("ThrowsCount")
    private fun assignProduct(product: BagProduct, choice: PromotionProductChoice) {
        // The quantity must be exactly 1, so a bag product with quantity 2 is rejected before the
        // state is read.
        if (product.quantity != 1) {
            throw GmalMopException(
                OrderError.InvalidQuantityForPromotionProduct,
                "Promotions products can only have quantity 1",
                metadata = emptyMap(),
            )
        }
        // position.first is the map key and position.second the list index, so position (3, 1)
        // selects choices[3][1]; an unknown key or an out-of-range index throws
        // InvalidPromotionProductChoice.
        val position = choice.position
        val choices = state.get(promotionProductChoicesKey)
        val promotionChoices =
            choices[position.first] ?: throw GmalMopException(OrderError.InvalidPromotionProductChoice, metadata = emptyMap())
        val selectedChoice =
            promotionChoices.getOrNull(position.second) ?: throw GmalMopException(OrderError.InvalidPromotionProductChoice, metadata = emptyMap())
        // Now we validate that the product is actually an option for the choice.
        if (selectedChoice.availableItems.any { it.id == product.productCode }) {
            // Copies the list so the stored list is not mutated in place.
            val assignedChoices = promotionChoices.toMutableList()
            assignedChoices[position.second] = selectedChoice.copy(selectedProduct = product)

            // The whole map is rebuilt and put back under the same key, and the other groups keep
            // their entries.
            val newChoices = choices.toMutableMap()
            newChoices[position.first] = assignedChoices
            state.put(promotionProductChoicesKey, newChoices)
        } else {
            // Reached when no available item's id matches the product code, and nothing is stored.
            throw GmalMopException(OrderError.InvalidProductForChoice, metadata = emptyMap())
        }
    }

    /** Retrieve all promotion product choices per promotion choice group number. */
    public fun getPromotionProductChoices(): Map<Int, List<PromotionProductChoice>> =
        state.getOrNull(promotionProductChoicesKey) ?: emptyMap()

    /** A flow containing updates to the promotion product choices per promotion choice group number. */
    public fun getPromotionProductChoicesFlow(): Flow<Map<Int, List<PromotionProductChoice>>> =
        state.flow(promotionProductChoicesKey)
            .map { it ?: emptyMap() }
}
