/*
 * Builds the screen model for a category's product list, either as one flat list or as one section
 * per non-empty subgroup. Each product becomes a C3ProductListItem whose price, energy,
 * availability, deposit and meal texts come from contentBuilder. The content variant decides
 * whether and how a product's meal option appears. The same label values feed both the visible
 * fields and one combined accessibility label.
 */
package com.ralnotra.presentation.c3productlistpage.util

import com.ralnotra.presentation.c3productlistpage.models.C3ProductCategory
import com.ralnotra.presentation.c3productlistpage.models.C3ProductListItem
import com.ralnotra.presentation.c3productlistpage.models.C3ProductListPageLayout
import com.ralnotra.repository.c3restaurantmenu.builder.ProductListContentBuilder
import com.ralnotra.repository.c3restaurantmenu.builder.models.ProductListContentVariant
import com.ralnotra.repository.c3restaurantmenu.models.C3RestaurantMenu
import com.ralnotra.repository.c3restaurantmenu.models.extensions.flattenGroupProducts

class ProductListDisplayBuilderImpl(
    private val contentBuilder: ProductListContentBuilder,
) : ProductListDisplayBuilder {
    /**
     * When showSubCategory is true, only category.subGroups are read. When it is false, products
     * are built from category itself.
     */
    override fun generateDisplayableProductListPageLayout(
        category: C3RestaurantMenu.Group,
        showSubCategory: Boolean,
        contentVariant: ProductListContentVariant,
    ): C3ProductListPageLayout = if (showSubCategory) {
        // Subgroups whose product list comes out empty are dropped, so no section is shown without
        // products.
        C3ProductListPageLayout.Sectioned(
            categories = category.subGroups.mapNotNull { subGroup ->
                buildProductItems(subGroup, contentVariant)
                    .takeIf { it.isNotEmpty() }
                    ?.let { products ->
                        C3ProductCategory(
                            id = subGroup.id,
                            name = subGroup.localizedName,
                            products = products,
                        )
                    }
            },
        )
    } else {
        C3ProductListPageLayout.Continuous(
            products = buildProductItems(category, contentVariant),
        )
    }

    /**
     * Each label is computed once and used both in its own field and in the accessibility label,
     * so the two always match.
     */
    private fun buildProductItems(
        group: C3RestaurantMenu.Group,
        contentVariant: ProductListContentVariant,
    ): List<C3ProductListItem> {
        return group.flattenGroupProducts().map { groupProductEntry ->
            val productEntry = groupProductEntry.productEntry
            val basePriceLabel = contentBuilder.buildPrice(productEntry.product.basePrice)
            val energyLabel = contentBuilder.buildEnergyLabel(productEntry.product.energyMj)
            val unavailableLabel = contentBuilder.buildUnavailableLabel(productEntry)
            val depositLabel = contentBuilder.buildBottleDepositLabel(productEntry)
            // meal stays null when the product has no mealVariant, and MINIMAL hides it even when
            // one exists. MEAL_BADGE shows badge text built without product input. MEAL_PRICE
            // builds the title, price and energy from the meal variant.
            val meal: C3ProductListItem.Meal? = productEntry.mealVariant?.let { mealProduct ->
                when (contentVariant) {
                    ProductListContentVariant.MINIMAL -> null
                    ProductListContentVariant.MEAL_BADGE ->
                        C3ProductListItem.Meal.Badge(
                            text = contentBuilder.buildMealBadgeInfo(),
                        )
                    ProductListContentVariant.MEAL_PRICE -> contentBuilder
                        .buildMealPricing(mealProduct).let { mealPricingInfo ->
                            C3ProductListItem.Meal.Pricing(
                                title = mealPricingInfo.title,
                                priceLabel = mealPricingInfo.priceLabel,
                                energyLabel = mealPricingInfo.energyLabel,
                            )
                        }
                }
            }
            // accessibilityLabel joins name, price, energy, unavailable, meal and deposit texts
            // with a comma and space, skipping nulls. For name Burger, price 5.00, no energy,
            // availability or deposit, and a meal titled Meal at 8.00 with no energy, it reads
            // Burger, 5.00, Meal 8.00.
            C3ProductListItem(
                productId = productEntry.product.id,
                categoryId = groupProductEntry.categoryId,
                name = productEntry.product.localizedName,
                image = productEntry.product.imageUrl,
                imageAccessibilityString = productEntry.product.imageAltText,
                priceLabel = basePriceLabel,
                energyLabel = energyLabel,
                unavailableLabel = unavailableLabel,
                meal = meal,
                accessibilityLabel = listOfNotNull(productEntry.product.localizedName,
                    basePriceLabel,
                    energyLabel,
                    unavailableLabel,
                    when (meal) {
                        is C3ProductListItem.Meal.Badge -> meal.text
                        is C3ProductListItem.Meal.Pricing ->
                            "${meal.title} ${meal.priceLabel}".let { mealInfo ->
                                if (meal.energyLabel === null) {
                                    // Without a meal energy label the title and price stand alone,
                                    // with no trailing comma.
                                    mealInfo
                                } else {
                                    "${mealInfo}, ${meal.energyLabel}"
                                }
                            }
                        // Having no meal adds nothing, because listOfNotNull drops the null.
                        null -> null
                    },
                    depositLabel).joinToString(", "),
                bottleDepositLabel = depositLabel,
            )
        }.toList()
    }
}
