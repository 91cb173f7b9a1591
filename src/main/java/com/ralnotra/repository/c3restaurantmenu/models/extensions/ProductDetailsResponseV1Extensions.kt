package com.ralnotra.repository.c3restaurantmenu.models.extensions

import app.renridex.api.menubff.v1.models.ItemTypeV1
import app.renridex.api.menubff.v1.models.ProductDetailsResponseV1

import com.ralnotra.repository.c3restaurantmenu.models.C3ProductDetails

/**
 * Builds the whole domain object in one pass. Lists keep their order and length, so an empty sizes
 * or meals list gives an empty list. Each meal is a full product tree mapped by mapProduct.
 */
internal fun ProductDetailsResponseV1.toDomain(): C3ProductDetails {
    return C3ProductDetails(
        language = this.language,
        product = mapProduct(this.product),
        itemType = when (this.itemType) {
            ItemTypeV1.SINGLE_ITEM -> C3ProductDetails.ItemType.SINGLE_ITEM
            ItemTypeV1.ITEM_AND_MEALS -> C3ProductDetails.ItemType.ITEM_AND_MEALS
            ItemTypeV1.ITEM_WITH_SIZES -> C3ProductDetails.ItemType.ITEM_WITH_SIZES
            ItemTypeV1.MEALS -> C3ProductDetails.ItemType.MEALS
            // A response with no item type gives a domain object with a null itemType rather than
            // a default. The when has no else branch, so a new ItemTypeV1 constant stops this code
            // compiling until it is mapped here.
            null -> null
        },
        sizes = this.sizes.map { size ->
            C3ProductDetails.ProductSize(
                id = size.id,
                title = size.title,
                sizeSymbol = size.sizeSymbol,
                available = size.available,
                preselected = size.preselected,
                priceDifference = size.priceDifference
            )
        },
        meals = this.meals.map { meal ->
            mapProduct(meal)
        }
    )
}

/**
 * Maps one-to-one by name. The when has no else branch, so a new API category must be added here
 * before the code compiles.
 */
private fun mapCustomizationCategory(category: ProductDetailsResponseV1.CustomizationCategory): C3ProductDetails.CustomizationCategory {
    return when (category) {
        ProductDetailsResponseV1.CustomizationCategory.INGREDIENT -> C3ProductDetails.CustomizationCategory.INGREDIENT
        ProductDetailsResponseV1.CustomizationCategory.EXTRA -> C3ProductDetails.CustomizationCategory.EXTRA
    }
}

/**
 * This level set has four values, including REGULAR. That is one more than the Nle level set, so
 * the two mappings are kept separate and are not interchangeable.
 */
private fun mapNlreLevel(level: ProductDetailsResponseV1.ProductCustomization.Nlre.Level): C3ProductDetails.ProductCustomization.Nlre.Level {
    return when (level) {
        ProductDetailsResponseV1.ProductCustomization.Nlre.Level.NONE -> C3ProductDetails.ProductCustomization.Nlre.Level.NONE
        ProductDetailsResponseV1.ProductCustomization.Nlre.Level.LIGHT -> C3ProductDetails.ProductCustomization.Nlre.Level.LIGHT
        ProductDetailsResponseV1.ProductCustomization.Nlre.Level.REGULAR -> C3ProductDetails.ProductCustomization.Nlre.Level.REGULAR
        ProductDetailsResponseV1.ProductCustomization.Nlre.Level.EXTRA -> C3ProductDetails.ProductCustomization.Nlre.Level.EXTRA
    }
}

/**
 * Only NONE, LIGHT and EXTRA exist for Nle, with no REGULAR. An Nle value therefore never reaches
 * the Nlre level mapping.
 */
private fun mapNleLevel(level: ProductDetailsResponseV1.ProductCustomization.Nle.Level): C3ProductDetails.ProductCustomization.Nle.Level {
    return when (level) {
        ProductDetailsResponseV1.ProductCustomization.Nle.Level.NONE -> C3ProductDetails.ProductCustomization.Nle.Level.NONE
        ProductDetailsResponseV1.ProductCustomization.Nle.Level.LIGHT -> C3ProductDetails.ProductCustomization.Nle.Level.LIGHT
        ProductDetailsResponseV1.ProductCustomization.Nle.Level.EXTRA -> C3ProductDetails.ProductCustomization.Nle.Level.EXTRA
    }
}

/**
 * Recursive on two paths. Nested groups come back here, and each product goes to mapProduct, which
 * may reach this function again through its choices. The recursion ends where a group has no
 * subgroups and its products have no choices. For example, a group holding one subgroup with two
 * products makes one extra call here and two calls to mapProduct.
 */
private fun mapChoiceGroup(group: ProductDetailsResponseV1.ChoiceGroup): C3ProductDetails.ChoiceGroup {
    return C3ProductDetails.ChoiceGroup(
        id = group.id,
        localizedName = group.localizedName,
        imageUrl = group.imageUrl,
        imageAltText = group.imageAltText,
        showFeaturedProduct = group.showFeaturedProduct,
        groups = group.groups.map { mapChoiceGroup(it) },
        products = group.products.map { mapProduct(it) }
    )
}

/**
 * Copies scalar values such as basePrice and energyMj unchanged, with no unit or currency
 * conversion. Only the nested lists are transformed. Choices are built inline because they need
 * both mapChoiceGroup and this function for their groups and products.
 */
private fun mapProduct(details: ProductDetailsResponseV1.ProductDetails): C3ProductDetails.Product {
    return C3ProductDetails.Product(
        id = details.id,
        localizedName = details.localizedName,
        imageUrl = details.imageUrl,
        imageUrlDetail = details.imageUrlDetail,
        imageAltText = details.imageAltText,
        basePrice = details.basePrice,
        energyMj = details.energyMj,
        available = details.available,
        customizations = details.customizations.map { mapCustomization(it) },
        choices = details.choices.map { choice ->
            C3ProductDetails.Choice(
                id = choice.id,
                localizedName = choice.localizedName,
                adjust = choice.adjust,
                defaults = choice.defaults,
                priceCorrections = choice.priceCorrections,
                groups = choice.groups.map { mapChoiceGroup(it) },
                products = choice.products.map { mapProduct(it) }
            )
        },
        conditionalModifications = details.conditionalModifications.map { conditionalModification ->
            C3ProductDetails.ConditionalModification(
                isActive = conditionalModification.isActive,
                replacementOption = conditionalModification.replacementOption?.let { replacementOption ->
                    C3ProductDetails.ConditionalModification.ReplacementOption(
                        id = replacementOption.id,
                        price = replacementOption.price,
                        minEnergyMj = replacementOption.minEnergyMj,
                        maxEnergyMj = replacementOption.maxEnergyMj,
                        preselected = replacementOption.preselected
                    )
                },
                additionalData = conditionalModification.additionalData
            )
        }
    )
}

/**
 * Dispatches on the customization subtype. Each branch copies id, name and image fields. Every
 * subtype except Comment also maps its category, and each subtype adds its own preselected value
 * and pricing. The when is an expression with no else branch, so a new subtype must get its own
 * branch here.
 */
private fun mapCustomization(customization: ProductDetailsResponseV1.ProductCustomization): C3ProductDetails.ProductCustomization {
    return when (customization) {
        is ProductDetailsResponseV1.ProductCustomization.Comment -> {
            C3ProductDetails.ProductCustomization.Comment(
                id = customization.id,
                localizedName = customization.localizedName,
                imageUrl = customization.imageUrl,
                imageAltText = customization.imageAltText
            )
        }

        is ProductDetailsResponseV1.ProductCustomization.Nle -> {
            // The keys of priceDifferences are converted with mapNleLevel, and the values are left
            // untouched. Each API level maps to a distinct domain level, so no entries merge. For
            // example, a map of LIGHT to one price and EXTRA to another becomes a domain map
            // holding the same two prices.
            C3ProductDetails.ProductCustomization.Nle(
                id = customization.id,
                localizedName = customization.localizedName,
                imageUrl = customization.imageUrl,
                imageAltText = customization.imageAltText,
                category = mapCustomizationCategory(customization.category),
                preselectedLevel = mapNleLevel(customization.preselectedLevel),
                priceDifferences = customization.priceDifferences.mapKeys { (level, _) ->
                    mapNleLevel(level)
                }
            )
        }

        is ProductDetailsResponseV1.ProductCustomization.Nlre -> {
            // Same shape as the Nle branch, but it uses the four-value level mapping. A REGULAR
            // key therefore survives in priceDifferences.
            C3ProductDetails.ProductCustomization.Nlre(
                id = customization.id,
                localizedName = customization.localizedName,
                imageUrl = customization.imageUrl,
                imageAltText = customization.imageAltText,
                category = mapCustomizationCategory(customization.category),
                preselectedLevel = mapNlreLevel(customization.preselectedLevel),
                priceDifferences = customization.priceDifferences.mapKeys { (level, _) ->
                    mapNlreLevel(level)
                }
            )
        }

        is ProductDetailsResponseV1.ProductCustomization.Quantity -> {
            // Options keep their order and each one is copied as a quantity with a price
            // difference. preselectedQuantity is passed through without any check against the
            // option list.
            C3ProductDetails.ProductCustomization.Quantity(
                id = customization.id,
                localizedName = customization.localizedName,
                imageUrl = customization.imageUrl,
                imageAltText = customization.imageAltText,
                category = mapCustomizationCategory(customization.category),
                preselectedQuantity = customization.preselectedQuantity,
                options = customization.options.map { option ->
                    C3ProductDetails.ProductCustomization.Quantity.Option(
                        quantity = option.quantity,
                        priceDifference = option.priceDifference
                    )
                }
            )
        }

        is ProductDetailsResponseV1.ProductCustomization.Toggle -> {
            // The toggle has two states. Only the alternative state carries a price difference,
            // which is copied as is.
            C3ProductDetails.ProductCustomization.Toggle(
                id = customization.id,
                localizedName = customization.localizedName,
                imageUrl = customization.imageUrl,
                imageAltText = customization.imageAltText,
                category = mapCustomizationCategory(customization.category),
                preselectedState = when (customization.preselectedState) {
                    // State mapping is exhaustive with no else branch, so a new API state must be
                    // mapped here.
                    ProductDetailsResponseV1.ProductCustomization.Toggle.State.DEFAULT -> C3ProductDetails.ProductCustomization.Toggle.State.DEFAULT
                    ProductDetailsResponseV1.ProductCustomization.Toggle.State.ALTERNATIVE -> C3ProductDetails.ProductCustomization.Toggle.State.ALTERNATIVE
                },
                alternativePriceDifference = customization.alternativePriceDifference
            )
        }
    }
}
