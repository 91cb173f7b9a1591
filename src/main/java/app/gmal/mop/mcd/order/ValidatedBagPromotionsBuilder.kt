/*
 * Rebuilds bag promotions from a cart-validation response by pairing each returned promotion with
 * an existing BagPromotion that has the same id. Existing promotions are queued per id and each
 * one is consumed once, so repeated ids pair up in order. A matched promotion that passes
 * isPromotionValid gets a new state from its validation error code. Each of its non-empty product
 * sets is rebuilt through ValidatedBagProductsBuilder against that set's existing products. build
 * reports as removed each existing promotion whose id appears in no result.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.BagPromotionState
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogRepository
import app.gmal.mop.mcd.restaurantcatalog.ValidationStatus
import app.gmal.mop.plexure.promotion.Promotion
import app.gmal.mop.text.CurrencyFormatter
import app.gmal.mop.text.EnergyFormatter

class ValidatedBagPromotionsBuilder(
    val promotions: List<CartValidationResponse.Response.OrderView.Promotion>,
    val repository: RestaurantCatalogRepository,
    val existingPromotions: List<BagPromotion>,
    val currencyFormatter: CurrencyFormatter,
    val energyFormatter: EnergyFormatter,
    val isPromotionValid: (Promotion) -> Boolean
) {
    data class Result(
        val promotions: List<PromotionResult>,
        val removedPromotions: List<BagPromotion>
    ) {
        data class PromotionResult(
            val bagPromotion: BagPromotion,
            val removedProducts: List<BagProduct>
        )
    }

    fun build(): Result {
        val bagPromotions = promotions.toBagPromotions()

        return Result(
            bagPromotions,
            existingPromotions.filter { existingPromotion ->
                bagPromotions.none {
                    // Matching is by id only, so a surviving promotion with a shared id keeps
                    // every existing promotion with that id off the removed list.
                    it.bagPromotion.id == existingPromotion.id
                }
            }
        )
    }

    /**
     * Response promotions with no existing match, or whose stored promotion fails
     * isPromotionValid, yield null and are dropped.
     */
    fun List<CartValidationResponse.Response.OrderView.Promotion>.toBagPromotions(): List<Result.PromotionResult> {
        // Build maps to search faster ... promotion ID to the existing promotions with that ID
        val currentPromotionsById =
            existingPromotions.groupBy { it.id }.mapValues { ArrayDeque(it.value) }

        return this.mapNotNull { promotion ->
            currentPromotionsById[promotion.id]?.removeFirst()?.let { bagPromotion ->
                if (isPromotionValid(bagPromotion.promotion)) {
                    val versionStatus = ValidationStatus(
                        promotion.validationErrorCode
                    )

                    // The product-set index is the key into productsMap, both when reading
                    // existing products and in the rebuilt map. Empty sets are skipped, so the
                    // keys can have gaps.
                    val promoBagProductsMap = promotion.productSets.mapIndexedNotNull { index, promotionProductSet ->
                        val existingProducts = bagPromotion.productsMap[index].orEmpty()

                        promotionProductSet
                            .takeIf { it.products.isNotEmpty() }
                            ?.let {
                                ValidatedBagProductsBuilder(
                                    it.products,
                                    repository,
                                    existingProducts,
                                    currencyFormatter,
                                    energyFormatter
                                ).build()
                            }?.let {
                                index to it
                            }
                    }.toMap()

                    BagPromotion(
                        offer = bagPromotion.offer,
                        promotion = bagPromotion.promotion,
                        state = BagPromotionState(
                            versionStatus
                        ),
                        productsMap = promoBagProductsMap.mapValues {
                            it.value.bagProducts
                        }
                    ) to
                            promoBagProductsMap.values.fold(listOf<app.gmal.mop.mcd.restaurantcatalog.BagProduct>()) { total, item ->
                                total + item.removedBagProducts
                            }
                } else {
                    null
                }
            }?.let { result ->
                Result.PromotionResult(
                    result.first,
                    result.second
                )
            }
        }
    }
}
