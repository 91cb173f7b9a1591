/*
 * Turns an offer into an OrderPromotion by parsing its XML and deciding how its product-set
 * conditions are filled. If every code in those conditions is an item fee, or there are none, the
 * promotion becomes an order-level discount with no choices. Otherwise each condition gets one
 * choice per unit of quantity, built from catalog items and possibly preselected. Every choice
 * must have at least one available item. The resulting map goes into a new State that is shared by
 * PromotionProducts and OrderPromotion.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.Offer
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository
import app.gmal.mop.mcd.restaurantcatalog.toBagProduct
import app.gmal.mop.plexure.promotion.ProductSetCondition
import app.gmal.mop.plexure.promotion.Promotion
import app.gmal.mop.plexure.promotion.PromotionXmlParser
import app.gmal.mop.state.State

import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.lib.gmalmopcore.utils.AttributeKey

import io.github.aakira.napier.Napier

/**
 * An item with no recipe counts as simple. A recipe makes it non-simple if it has any choice or
 * any ingredient whose item is non-simple, checked recursively. An ingredient with a null item
 * does not count against it.
 */
fun RestaurantCatalogItem.isSimpleItem(): Boolean =
    recipe?.run { choices.isNotEmpty() || ingredients.any { it.item?.isSimpleItem() == false } } != true

// for map at index of promotion conditions
internal val promotionProductChoicesKey: AttributeKey<Map<Int, List<PromotionProductChoice>>> =
    AttributeKey("PromotionProductChoices")
internal val reservedOfferIdKey: AttributeKey<String> = AttributeKey("ReservedOfferId")
internal val plexureCartIdKey: AttributeKey<String> = AttributeKey("PlexureCartId")

fun areAllConditionsItemFees(
    promotion: Promotion,
    restaurantCatalogRepository: RestaurantCatalogRepository,
): Boolean {
    // Only ProductSetCondition entries contribute codes; other condition types are ignored.
    val allChildCodes: List<String> = promotion.conditions
        .filterIsInstance<ProductSetCondition>()
        .flatMapTo(mutableListOf()) { condition ->
            condition.codes
        }
    // Having no codes counts as all item fees. Each code must parse as a Long, or toLong throws.
    return allChildCodes.isEmpty() || allChildCodes.all {
        restaurantCatalogRepository.isItemFee(it.toLong())
    }
}

@Throws(GmalMopException::class)
fun createOrderPromotion(
    offer: Offer,
    promotionXmlParser: PromotionXmlParser,
    restaurantCatalogRepository: RestaurantCatalogRepository,
): OrderPromotion {
    val promotion = promotionXmlParser.parse(offer.xml)
    val promotionProductChoices: Map<Int, List<PromotionProductChoice>> =
        if (areAllConditionsItemFees(promotion, restaurantCatalogRepository)) {
            // Marks the parsed promotion itself, and no choices are built because none need
            // selecting.
            promotion.isOrderDiscountLevel = true
            emptyMap()
        } else {
            createPromotionChoiceMap(promotion, restaurantCatalogRepository, emptyMap())
        }

    if (promotionProductChoices.isNotEmpty()) {
        for ((_, choiceList) in promotionProductChoices) {
            if (choiceList.isNotEmpty()) {
                for (choice in choiceList) {
                    // All choices of one condition share the same items list. For example, a
                    // condition whose codes are all missing from the catalog fails here, while a
                    // condition with quantity 0 produces no choices and is never checked.
                    if (choice.availableItems.isEmpty()) {
                        throw GmalMopException(
                            OrderError.InvalidOffer,
                            "Offer contained product set without any valid product",
                            null,
                            emptyMap(),
                        )
                    }
                }
            }
        }
    }

    val promotionState = State()
    promotionState.put(promotionProductChoicesKey, promotionProductChoices)
    val products = PromotionProducts(promotionState)
    return OrderPromotion(
        offer = offer,
        promotion = promotion,
        promotionProducts = products,
        state = promotionState,
    )
}

/**
 * Map keys count only ProductSetCondition entries, not all conditions. existingProductsMap must
 * use the same indexing, with list positions matching itemIndex.
 */
fun createPromotionChoiceMap(
    promotion: Promotion,
    restaurantCatalogRepository: RestaurantCatalogRepository,
    existingProductsMap: Map<Int, List<BagProduct>>,
): Map<Int, List<PromotionProductChoice>> = promotion.conditions
    .filterIsInstance<ProductSetCondition>()
    .mapIndexed { index: Int, condition: ProductSetCondition ->

        val items = condition.codes
            .mapNotNull {
                // Codes missing from the catalog are logged and dropped rather than failing here.
                restaurantCatalogRepository.findItemById(it.toLong())
                    .apply {
                        if (this == null) {
                            Napier.w {
                                "Promotion product $it not found in catalog"
                            }
                        }
                    }
            }

        // A null quantity means one unit. For example, quantity 2 gives choices at positions
        // (index, 0) and (index, 1).
        val quantity = condition.quantity ?: 1
        val forcedProductChoices = List(quantity) { itemIndex ->
            val product = existingProductsMap[index]?.get(itemIndex)
                ?: items.singleOrNull()?.takeIf { it.isSimpleItem() }?.let(RestaurantCatalogItem::toBagProduct)

            PromotionProductChoice(
                position = Pair(index, itemIndex),
                eligible = condition.eligible ?: false,
                availableItems = items,
                selectedProduct = product,
            )
        }

        // Each index appears once, so toMap drops no entries.
        return@mapIndexed index to forcedProductChoices
    }.toMap()
