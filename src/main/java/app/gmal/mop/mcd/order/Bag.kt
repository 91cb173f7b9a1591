/*
 * Keeps a shopping bag of products and promotions in a shared State store under OrderAttributes
 * keys, so Bag itself holds no lists of its own. Every change reads the current list, builds a new
 * one and writes it back with state.put, and the flow methods let observers follow those writes,
 * with a missing list seen as empty. Adding a product first checks whether a promotion already
 * holds a product with the same uuid and swaps it there. Otherwise the loose product list is
 * updated by uuid match, then by sameProduct match with quantities summed, then by appending.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.PendingOrder
import app.gmal.mop.mcd.order.states.OrderAttributes
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.dumpProductInfo
import app.gmal.mop.mcd.restaurantcatalog.isSamePromotion
import app.gmal.mop.state.State
import app.gmal.mop.util.asPFlow

import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.core.utils.PFlow

import io.github.aakira.napier.Napier

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

class Bag(val state: State) {

    /**
     * mapNotNull drops null values, so nothing is emitted until the attribute holds a Boolean;
     * after clearBag, collectors see false.
     */
    fun bagVerificationFlow(): PFlow<Boolean> =
        state.flow(OrderAttributes.ageVerificationRequired).mapNotNull { it }.asPFlow()

    /**
     * Resets products, promotions and the age-verification flag in three separate writes; the
     * pending order is left as it is.
     */
    fun clearBag() {
        state.put(OrderAttributes.productsList, emptyList())
        state.put(OrderAttributes.promotionsList, emptyList())
        state.put(OrderAttributes.ageVerificationRequired, false)
    }

    fun products(): List<BagProduct> =
        state.getOrNull(OrderAttributes.productsList) ?: emptyList()

    fun productsFlow(): PFlow<List<BagProduct>> =
        state.flow(OrderAttributes.productsList).map { it ?: emptyList() }.asPFlow()

    fun promotions(): List<BagPromotion> =
        state.getOrNull(OrderAttributes.promotionsList) ?: emptyList()

    fun promotionsFlow(): PFlow<List<BagPromotion>> =
        state.flow(OrderAttributes.promotionsList).map { it ?: emptyList() }.asPFlow()

    /**
     * Each item goes through putProduct, so merging also applies within the input: two items with
     * different uuids but sameProduct metadata and quantities 1 and 2 end up as one entry of
     * quantity 3, and the state is written once per item.
     */
    internal fun putAllProducts(bagProducts: List<BagProduct>) {
        bagProducts.forEach {
            this.putProduct(it)
        }
    }

    /**
     * Logs the incoming product, converts it with toBagProduct and stores it; the returned
     * BagProduct carries the uuid that a later putProduct call matches to replace this entry in
     * place.
     */
    suspend fun putProduct(product: Product): BagProduct {
        Napier.v { "******* Product to be added:" }
        dumpProductInfo(product.item.id, product.state)
        val bagProduct = product.toBagProduct()
        putProduct(bagProduct)
        return bagProduct
    }

    // Put a bag product to the bag. If we already have it and it is a product in same state
    // add the new bag product quantity to the persisted one, otherwise add as a new bag product
    internal fun putProduct(bagProduct: BagProduct) {
        // try to find if this product is assigned to any promotion
        val bagPromotions =
            state.getOrNull(OrderAttributes.promotionsList)
                ?: emptyList()
        // The promotion search comes first, so a product that a promotion holds is replaced there
        // and not also added to the loose product list.
        val promotionProduct = bagPromotions.findPromotionProduct(bagProduct.uuid)
        if (promotionProduct != null) {
            // replace in place
            val newPromotionsList =
                state.getOrNull(OrderAttributes.promotionsList)?.toMutableList() ?: mutableListOf()
            // The list is read from state again here; replacePromotionProduct finds the promotion
            // by equality with the one just found and leaves the list unchanged if none matches,
            // in which case the same list is written back.
            newPromotionsList.replacePromotionProduct(promotionProduct, bagProduct)
            state.put(OrderAttributes.promotionsList, newPromotionsList)
        } else {
            val bagAnyProducts =
                state.getOrNull(OrderAttributes.productsList) ?: emptyList()
            // looking for the same product?
            val newProductList = bagAnyProducts.toMutableList()
            // Both indexes are computed up front, but the when checks uuid first, so an exact uuid
            // match replaces the entry, quantity included, even if another entry also has
            // sameProduct metadata.
            val productPosition = newProductList.indexOfFirst { it.uuid == bagProduct.uuid }
            val sameProductPosition = newProductList.indexOfFirst { it.sameProduct(bagProduct) }
            when {
                productPosition != -1 -> // same uuid so it is exactly the same product
                    // replace in place
                    newProductList[productPosition] = bagProduct
                // The merged entry keeps its own uuid and other fields and only its quantity
                // grows, e.g. stored 2 plus incoming 1 gives 3; the incoming uuid is not kept.
                sameProductPosition != -1 -> {
                    // different uuid but same metadata, increment quantity
                    val product = newProductList[sameProductPosition]
                    // increment bag PRODUCT quantity
                    newProductList[sameProductPosition] =
                        product.copy(quantity = product.quantity + bagProduct.quantity)
                }
                else ->
                    // this is new product and is not associated with a promotion -> new entry
                    newProductList += bagProduct
            }
            Napier.v { "@@@@@@@@@@@@@@@ New list: $newProductList" }
            newProductList.forEach {
                dumpProductInfo(it.productCode, it.state)
            }
            // One write per call, made after the log dump of every entry in the new list.
            state.put(OrderAttributes.productsList, newProductList)
        }
    }

    /**
     * Matching uses isSamePromotion rather than equality, so adding a matching promotion again
     * replaces the stored one at its position instead of adding a second entry.
     */
    @Throws(GmalMopException::class)
    fun putPromotionToBag(promotion: OrderPromotion): BagPromotion {
        val bagPromotion = promotion.toBagPromotion()
        val existingPromotions =
            state.getOrNull(OrderAttributes.promotionsList)?.toMutableList() ?: mutableListOf()
        val existingIndex = existingPromotions.indexOfFirst {
            it.isSamePromotion(bagPromotion)
        }
        when {
            // same promotion is already existing, replace it with the new one
            existingIndex != -1 -> existingPromotions[existingIndex] = bagPromotion
            else -> existingPromotions += bagPromotion
        }
        state.put(OrderAttributes.promotionsList, existingPromotions)
        return bagPromotion
    }

    /**
     * The minus operator drops only the first element equal to bagProduct; if none is equal, the
     * unchanged list is still written.
     */
    fun removeProduct(bagProduct: BagProduct) {
        val newBagProducts =
            (state.getOrNull(OrderAttributes.productsList) ?: emptyList()) - bagProduct
        state.put(OrderAttributes.productsList, newBagProducts)
    }

    /**
     * As with removeProduct, only the first equal promotion is dropped, and the products it held
     * are not moved to the product list.
     */
    fun removePromotion(bagPromotion: BagPromotion) {
        val newBagProducts =
            (state.getOrNull(OrderAttributes.promotionsList) ?: emptyList()) - bagPromotion
        state.put(OrderAttributes.promotionsList, newBagProducts)
    }

    /**
     * Writes the given list as it is, with none of the uuid or sameProduct merging that
     * putAllProducts applies.
     */
    fun replaceProducts(bagProducts: List<BagProduct>) {
        state.put(OrderAttributes.productsList, bagProducts)
    }

    fun replacePromotions(bagPromotions: List<BagPromotion>) {
        state.put(OrderAttributes.promotionsList, bagPromotions)
    }

    /**
     * Stored in the same State as the bag lists, through an expression body that returns whatever
     * state.put returns.
     */
    fun setPendingOrder(pendingOrder: PendingOrder) =
        state.put(OrderAttributes.pendingOrder, pendingOrder)

}

@OptIn(ExperimentalUuidApi::class)
private fun findPromotionProduct(promotions: List<BagPromotion>, uuid: Uuid): Triple<Int, Int, Int>? {
    promotions.forEachIndexed { promotionIndex, promotion ->
        promotion.productsMap.forEach { (key, products) ->
            products.forEachIndexed { productIndex, product ->
                if (product.uuid == uuid) {
                    return Triple(promotionIndex, key, productIndex)
                }
            }
        }
    }
    return null
}

private fun replacePromotionProduct(
    promotions: MutableList<BagPromotion>,
    position: Triple<Int, Int, Int>,
    product: BagProduct,
) {
    val promotion = promotions[position.first]
    val productsMap = promotion.productsMap.toMutableMap()
    val products = checkNotNull(productsMap[position.second]).toMutableList()
    require(product.quantity == products[position.third].quantity) {
        "Product in promotion product set can not change quantity"
    }
    products[position.third] = product
    productsMap[position.second] = products
    promotions[position.first] = promotion.copy(productsMap = productsMap)
}

/**
 * The promotion that holds the product with [uuid], with the slot of that product, or null when
 * no promotion holds it.
 */
@OptIn(ExperimentalUuidApi::class)
private fun List<BagPromotion>.findPromotionProduct(uuid: Uuid): Pair<BagPromotion, Int>? =
    firstNotNullOfOrNull { promotion ->
        promotion.productsMap.entries.firstOrNull { (_, products) -> products.any { it.uuid == uuid } }
            ?.let { promotion to it.key }
    }

/**
 * Replaces, in its slot, the promotion product that has the uuid of [bagProduct].
 */
@OptIn(ExperimentalUuidApi::class)
private fun MutableList<BagPromotion>.replacePromotionProduct(
    promotionProduct: Pair<BagPromotion, Int>,
    bagProduct: BagProduct
) {
    // slot is a key of the promotion's productsMap, as returned by findPromotionProduct.
    val (promotion, slot) = promotionProduct
    val index = indexOf(promotion)
    if (index < 0) return
    // getValue would throw for a missing slot, but the slot came from this same map; each product
    // in it with the matching uuid is swapped and the rest keep their order, with no quantity
    // merging as on the loose-list path.
    val products = promotion.productsMap.getValue(slot).map { if (it.uuid == bagProduct.uuid) bagProduct else it }
    // Adding a pair to the map overrides only that slot's entry, and copy leaves the promotion's
    // other fields as they were.
    this[index] = promotion.copy(productsMap = promotion.productsMap + (slot to products))
}
