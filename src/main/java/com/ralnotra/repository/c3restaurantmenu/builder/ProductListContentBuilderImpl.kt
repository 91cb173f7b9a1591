/*
 * Formats the labels a product list shows: prices through the currency formatter, energy through
 * the energy formatter, and fixed phrases through the remote string repository. The remote config
 * flag hideNutritionValue suppresses every energy label, including the one inside meal pricing,
 * because buildMealPricing reuses buildPrice and buildEnergyLabel.
 */
package com.ralnotra.repository.c3restaurantmenu.builder

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.lib.stringutils.currency.DefaultCurrencyFormatter
import com.ralnotra.lib.stringutils.energy.EnergyFormatter
import com.ralnotra.repository.c3restaurantmenu.builder.models.MealPricing
import com.ralnotra.repository.c3restaurantmenu.datasources.RestaurantMenuRemoteConfigDataSource
import com.ralnotra.repository.c3restaurantmenu.models.C3RestaurantMenu

class ProductListContentBuilderImpl(
    private val remoteStringRepository: RemoteStringRepository,
    private val remoteConfig: RestaurantMenuRemoteConfigDataSource,
    private val energy: EnergyFormatter,
    private val currencyFormatter: DefaultCurrencyFormatter,
) : ProductListContentBuilder {

    override fun buildPrice(basePrice: Long): String {
        return currencyFormatter.format(basePrice)
    }

    override fun buildEnergyLabel(energyMj: Long?): String? {
        // When the flag is set this returns null even for a known energy value; otherwise a null
        // energyMj is passed to the formatter as is.
        if (remoteConfig.hideNutritionValue) {
            return null
        }

        return energy.format(energyMj)
    }

    override fun buildMealBadgeInfo(): String {
        return remoteStringRepository.translate(PhraseKeys.ORDER_PRODUCTLIST_MEAL_AVAILABLE)
    }

    override fun buildMealPricing(mealSummary: C3RestaurantMenu.ProductSummary): MealPricing {
        val title = remoteStringRepository.translate(PhraseKeys.ORDER_PRODUCTLIST_MEAL)
        val priceLabel = buildPrice(mealSummary.basePrice)
        val energyLabel = buildEnergyLabel(mealSummary.energyMj)

        return MealPricing(
            title = title,
            priceLabel = priceLabel,
            energyLabel = energyLabel,
        )
    }

    override fun buildUnavailableLabel(productEntry: C3RestaurantMenu.ProductEntry): String? {
        // Available products get no label, so a non-null result marks the product as unavailable.
        if (productEntry.product.available) {
            return null
        }

        return remoteStringRepository.translate(PhraseKeys.ORDER_PRODUCTLIST_PRODUCT_UNAVAILABLE)
    }

    override fun buildBottleDepositLabel(productEntry: C3RestaurantMenu.ProductEntry): String? {
        return null
    }
}
