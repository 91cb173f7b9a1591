/*
 * Builds a ValidatedBagBuilder from a cart validation response, the catalog repository, the bag's
 * existing items and the formatters. The products builder gets the response products and existing
 * products. The promotions builder gets the response promotions, the existing promotions and a
 * predicate built on the offer validator. Both generic parameters are fixed to the response
 * Product type.
 */
@file:JvmName("ValidatedBagBuilderKt")

package app.gmal.mop.mcd.order

import app.gmal.mop.GmalMopException
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogRepository
import app.gmal.mop.plexure.promotion.Promotion
import app.gmal.mop.text.CurrencyFormatter
import app.gmal.mop.text.EnergyFormatter

fun createValidatedBagBuilder(
    responseProducts: List<CartValidationResponse.Response.OrderView.Product>,
    responsePromotions: List<CartValidationResponse.Response.OrderView.Promotion>,
    repository: RestaurantCatalogRepository,
    existingProducts: List<BagProduct>,
    existingPromotions: List<BagPromotion>,
    currencyFormatter: CurrencyFormatter,
    energyFormatter: EnergyFormatter,
    offerValidator: OfferValidator
): ValidatedBagBuilder<CartValidationResponse.Response.OrderView.Product, CartValidationResponse.Response.OrderView.Product> = ValidatedBagBuilder(
    validatedBagProductsBuilder = ValidatedBagProductsBuilder(
        responseProducts,
        repository,
        existingProducts,
        currencyFormatter,
        energyFormatter
    ),
    validatedBagPromotionsBuilder = ValidatedBagPromotionsBuilder(
        responsePromotions,
        repository,
        existingPromotions,
        currencyFormatter,
        energyFormatter,
        // A promotion passes only if the offer validator accepts its products
        { promotion: Promotion ->
            try {
                // checkProducts reports failure only by throwing, so its return value is ignored.
                offerValidator.checkProducts(promotion)
                true
            } catch (exception: GmalMopException) {
                // Only GmalMopException turns into false; any other exception propagates out of
                // the predicate.
                false
            }
        }
    )
)
