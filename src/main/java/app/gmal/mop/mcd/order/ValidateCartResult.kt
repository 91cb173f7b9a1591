/*
 * Turns the outcome of a cart validation into a ValidateCartResult that holds the bag's products
 * and promotions, either marked with validation statuses or repriced. The error overload matches
 * each server item error to a bag entry by index and clones each entry to clear its old statuses.
 * It then walks nested customization and choice errors through a lazy sequence that yields
 * CustomizationPath-to-status pairs, and those pairs become each product's validationStatus map.
 * The invalid-offer overload flags the listed promotions, the no-error overload passes the bag
 * through, and ValidatedCartResultBuilder.build reprices the entries from the response's cart
 * total.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.delivery.clientmodels.ScheduledTimeState
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.order.internalmodels.InvalidOffersResult
import app.gmal.mop.mcd.order.internalmodels.api.CartValidationResult
import app.gmal.mop.mcd.restaurantcatalog.BagProductState
import app.gmal.mop.mcd.restaurantcatalog.BagPromotionState
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.ValidationStatus
import app.gmal.mop.mcd.restaurantcatalog.ValidationStatusType
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository
import app.gmal.mop.mcd.restaurantcatalog.buildBagProductItems
import app.gmal.mop.mcd.restaurantcatalog.choiceComp
import app.gmal.mop.mcd.restaurantcatalog.commentComp
import app.gmal.mop.mcd.restaurantcatalog.extraComp
import app.gmal.mop.mcd.restaurantcatalog.allOptions
import app.gmal.mop.mcd.restaurantcatalog.ifNull
import app.gmal.mop.mcd.restaurantcatalog.ingredientComp
import app.gmal.mop.mcd.restaurantcatalog.isOptionOf
import app.gmal.mop.mcd.restaurantcatalog.isOrderDiscountPromotion
import app.gmal.mop.mcd.restaurantcatalog.itemComp
import app.gmal.mop.mcd.restaurantcatalog.parent
import app.gmal.mop.mcd.restaurantcatalog.plus
import app.gmal.mop.mcd.restaurantcatalog.toPath

/**
 * Products that stay in the bag are kept apart from those dropped because the catalog can't
 * resolve them; every result built in this file leaves removedBagPromotions empty.
 */
data class ValidateCartResult(
    val bagProducts: List<BagProduct>,
    val removedBagProducts: List<BagProduct>,
    val bagPromotions: List<BagPromotion>,
    val removedBagPromotions: List<BagPromotion>,
    val isMinimalDeliveryLimitExceeded: Boolean = true,
    val formattedDeliveryLimit: String? = null,
    val scheduledTimeState: ScheduledTimeState = ScheduledTimeState.NotApplicable
)

/**
 * Server item errors are numbered over the whole cart, with promotions first and then products,
 * and order-discount promotions are left out of that numbering; both loops below match bag entries
 * against those numbers.
 */
internal fun createValidateCartResult(
    repository: RestaurantCatalogRepository,
    error: CartValidationResult,
    existingProducts: List<BagProduct>,
    existingPromotions: List<BagPromotion>,
    isMinimalDeliveryLimitExceeded: Boolean = true,
    formattedDeliveryLimit: String? = null,
): ValidateCartResult {
    val productErrorArray = error.itemErrors
    val bagProductsArray = mutableListOf<BagProduct>()
    val removedBagProductsArray = mutableListOf<BagProduct>()

    // The itemIndex of a product error also counts the promotions placed before the products,
    // so the index of each product is offset by the number of those promotions.
    val promotionProductAmount = existingPromotions.count { !it.isOrderDiscountPromotion() }

    /**
     * Example: with bag promotions [discount, P1, P2], promotionProductAmount is 2, so the product
     * at bag index 0 takes the error whose itemIndex is 2; only the first error with a matching
     * index is used.
     */
    existingProducts.forEachIndexed { index, product ->
        val productError = productErrorArray.firstOrNull { it.itemIndex == index + promotionProductAmount }

        val item = repository.findItemById(product.productCode).ifNull {
            repository.findItemById(product.productCode)
        }
        // A product the repository can't resolve moves to removedBagProducts instead of being
        // marked; every other product goes through withProductErrors, which only clears old
        // statuses when there is no error.
        if (item == null) {
            removedBagProductsArray.add(product)
        } else {
            bagProductsArray.add(
                withProductErrors(product, item, productError)
            )
        }
    }

    var ignoredPromotions = 0
    /**
     * Promotions keep their bag order and are never removed here, only cleaned or marked.
     */
    val bagPromotionsArray = existingPromotions.map { bagPromotion ->
        val isOrderDiscountPromotion = bagPromotion.isOrderDiscountPromotion()
        // Order-discount promotions never get an error; every other promotion takes the next value
        // of ignoredPromotions as its itemIndex, so in [discount, P1, P2] P1 matches itemIndex 0
        // and P2 matches 1, the positions the product offset above skips.
        val promotionError = if (isOrderDiscountPromotion) {
            null
        } else {
            // Get the corresponding product error
            val promotionIndex = ignoredPromotions++
            error.itemErrors.firstOrNull { it.itemIndex == promotionIndex }
        }
        when {
            // no error for this promotion in particular, no action, but shallow clone the promotion for immutability
            promotionError == null -> {
                // The clone also drops bagPromotionState and every product's statuses, so marks
                // from an earlier validation don't survive a clean result.
                bagPromotion.copyPromotionWithClonedProducts()
            }

            // promotion not valid - mark promotion with error
            promotionError.issue != CartValidationResult.ProductErrorIssue.PRODUCT_DETAIL_ERROR -> {
                // Any issue other than PRODUCT_DETAIL_ERROR marks the whole promotion with Other,
                // while its products are left clean.
                val promotion = bagPromotion.copyPromotionWithClonedProducts()
                val validationStatus = ValidationStatusType.Other.asValidationStatus()
                promotion.copy(bagPromotionState = promotion.bagPromotionState?.copy(validationStatus) ?: BagPromotionState(validationStatus))
            }

            // promotion item is not valid - mark promotion item with error
            else -> {
                // With PRODUCT_DETAIL_ERROR the promotion is still marked Other, and each product
                // is matched to the choice error whose choiceIndex equals its productsMap key and
                // whose selectionIndex equals its position in that list, e.g. the second product
                // under key 1 takes the error with choiceIndex 1 and selectionIndex 1.
                bagPromotion.copy(
                    bagPromotionState = BagPromotionState(ValidationStatusType.Other.asValidationStatus()), // mark the promotion as having an error
                    productsMap = bagPromotion.productsMap.mapValues { (choiceIndex, bagProducts) ->
                        bagProducts.mapIndexed { itemIndex, item ->
                            val choiceError = promotionError.choiceErrors.firstOrNull { choiceError ->
                                choiceError.choiceIndex == choiceIndex && choiceError.selectionIndex == itemIndex
                            }
                            // Products without their own choice error are only cleaned.
                            if (choiceError == null) {
                                item.cloneBagProduct()
                            } else {
                                val productError = choiceError.productError
                                // A choice error with no product detail marks the product as a
                                // whole, at its root item path.
                                if (productError == null) {
                                    item.cloneBagProduct().withProductStatus(ValidationStatusType.Other.asValidationStatus())
                                } else {
                                    val productItem = repository.findItemById(item.productCode)
                                    // A product the repository doesn't know is marked
                                    // ProductNotFound and stays in the promotion; a known one has
                                    // its nested errors resolved against the catalog item.
                                    if (productItem == null) {
                                        item.cloneBagProduct().withProductStatus(ValidationStatusType.ProductNotFound.asValidationStatus())
                                    } else {
                                        withProductErrors(item, productItem, productError)
                                    }
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * isMinimalDeliveryLimitExceeded and formattedDeliveryLimit pass through untouched, and
     * scheduledTimeState takes its NotApplicable default.
     */
    return ValidateCartResult(
        bagProducts = bagProductsArray,
        removedBagProducts = removedBagProductsArray,
        bagPromotions = bagPromotionsArray,
        removedBagPromotions = emptyList(),
        isMinimalDeliveryLimitExceeded = isMinimalDeliveryLimitExceeded,
        formattedDeliveryLimit = formattedDeliveryLimit,
    )
}

/**
 * Promotions whose reservedOfferId is in the invalid list get the Other status; products and the
 * other promotions are returned as given, not cloned, so the statuses they already carry remain.
 */
internal fun createValidateCartResult(
    error: InvalidOffersResult,
    existingProducts: List<BagProduct>,
    existingPromotions: List<BagPromotion>,
) = ValidateCartResult(
    bagProducts = existingProducts,
    removedBagProducts = listOf(), // invalid offers are not removed from the bag, they are marked instead
    bagPromotions = existingPromotions.map { bagPromotion ->
        if (error.invalidOfferList.contains(bagPromotion.reservedOfferId)) {
            bagPromotion.copy(bagPromotionState = BagPromotionState(ValidationStatusType.Other.asValidationStatus()))
        } else bagPromotion
    },
    removedBagPromotions = listOf(), // invalid offers are not removed from the bag, they are marked instead
)

/**
 * Returns both lists as given, without clearing statuses they already carry; scheduledTimeState
 * stays NotApplicable.
 */
internal fun createValidateCartResult(
    existingProducts: List<BagProduct>,
    existingPromotions: List<BagPromotion>,
    isMinimalDeliveryLimitExceeded: Boolean = true,
    formattedDeliveryLimit: String? = null,
) = ValidateCartResult(
    bagProducts = existingProducts,
    removedBagProducts = listOf(), //no errors, no removed products
    bagPromotions = existingPromotions,
    removedBagPromotions = listOf(), //no errors, no removed promotions
    isMinimalDeliveryLimitExceeded = isMinimalDeliveryLimitExceeded,
    formattedDeliveryLimit = formattedDeliveryLimit
)

/**
 * Clearing bagPromotionState and each product's statuses lets a promotion be marked again from
 * scratch; the data class copy makes new promotion and product objects but shares every field it
 * doesn't list.
 */
private fun BagPromotion.copyPromotionWithClonedProducts(): BagPromotion = copy(
    bagPromotionState = null,
    productsMap = productsMap.mapValues { (_, v) ->
        v.map { it.cloneBagProduct() }
    }
)

/**
 * Empties the product-level status map and sets every item's validationStatus to null; copy
 * carries over all other fields unchanged.
 */
private fun BagProduct.cloneBagProduct(): BagProduct = copy(
    state = state.copy(validationStatus = mapOf()),
    items = items.map { bagProductItem -> bagProductItem.copy(validationStatus = null) }
)

/**
 * A null error gives a cleaned product. Otherwise the customization errors, then the choice
 * errors, become path-to-status pairs under the root item path, and because toMap keeps the last
 * pair for a path, a later status replaces an earlier one on the same path. The item list is then
 * rebuilt by buildBagProductItems from the catalog item and the new state, not copied from the bag
 * product.
 */
private fun withProductErrors(product: BagProduct, item: RestaurantCatalogItem, productError: CartValidationResult.ProductError?): BagProduct {
    if (productError == null) return product.cloneBagProduct()

    // First parse the product errors into a map of status with custom id path
    val validationStatus = sequence<Pair<CustomizationPath, ValidationStatus>> {
        val itemPath = itemComp(product.productCode).toPath()
        productError.customizationErrors.forEach { yieldAllCustomizationErrors(item, it, itemPath) }
        productError.choiceErrors.forEach { yieldAllChoiceErrors(item, it, product.state, itemPath) }
    }.toMap()

    // Once we get all the path on the item, we can copy the product
    val bagProductState = product.state.copy(validationStatus = validationStatus)
    return product.copy(
        state = bagProductState,
        items = buildBagProductItems(item, bagProductState)
    )
}

// Yields the status of the selected option of a choice, then the errors of that option's product.
private suspend fun SequenceScope<Pair<CustomizationPath, ValidationStatus>>.yieldAllChoiceErrors(
    item: RestaurantCatalogItem,
    choiceError: CartValidationResult.ItemError.ChoiceError,
    state: BagProductState,
    path: CustomizationPath,
) {
    // Nothing is yielded when the item has no recipe, when the choiceIndex is outside
    // recipe.choices, or when no selected option under this choice has the error's selectionIndex.
    val recipe = item.recipe ?: return
    val selectionIndex = choiceError.selectionIndex
    val choice = recipe.choices.getOrNull(choiceError.choiceIndex) ?: return
    val choiceComponentPath = path + choiceComp(choice.productCode)

    val selection =
        state.choices.firstOrNull { it.isOptionOf(choiceComponentPath) && it.index == selectionIndex }
    // if there is no value selected, skip
    if (selection === null) return

    // Every cause maps to Other; this when has no else branch, so a new cause must be added here
    // before the code compiles.
    val validationStatusType = when (choiceError.cause) {
        CartValidationResult.ChoiceErrorCause.INVALID_CHOICE_INDEX,
        CartValidationResult.ChoiceErrorCause.INVALID_SELECTION_INDEX,
        CartValidationResult.ChoiceErrorCause.MISSING_PRODUCT_SELECTION,
        CartValidationResult.ChoiceErrorCause.OPEN_PRODUCT_SELECTION,
        CartValidationResult.ChoiceErrorCause.INVALID_OPTIONAL_SELECTION,
        CartValidationResult.ChoiceErrorCause.INVALID_PRODUCT_SELECTION,
        CartValidationResult.ChoiceErrorCause.CHOICE_MODE_VIOLATION,
        CartValidationResult.ChoiceErrorCause.PRODUCT_ERROR,
        CartValidationResult.ChoiceErrorCause.UNKNOWN -> ValidationStatusType.Other
    }
    // The selection path itself is the key, so the status lands on the chosen option rather than
    // on the choice.
    yield(selection to validationStatusType.asValidationStatus())

    // The option's catalog item is found by the selection's productCode, and the recursion goes
    // through yieldAllProductErrors with the selection's parent path and selectionIndex, so nested
    // errors are keyed under itemComp(option id, selectionIndex); the recursion goes as deep as
    // the errors are nested.
    val bagProductItem = choice.allOptions
        .firstOrNull { it.id == selection.productCode } ?: return
    val parentPath = selection.parent() ?: return

    val productError = choiceError.productError
    if (productError != null) {
        yieldAllProductErrors(bagProductItem, productError, state, parentPath, selectionIndex)
    }
}

// Looks the customization up in the ingredients, then the extras, then the comments of the recipe.
private suspend fun SequenceScope<Pair<CustomizationPath, ValidationStatus>>.yieldAllCustomizationErrors(
    item: RestaurantCatalogItem,
    customizationError: CartValidationResult.ItemError.CustomizationError,
    path: CustomizationPath,
) {
    // An id found in more than one list takes the first match in that order; an id in none of
    // them, or an item with no recipe, yields nothing.
    val recipe = item.recipe ?: return
    val customizationId = customizationError.customizationID
    val component = when {
        recipe.ingredients.any { it.productCode == customizationId } -> ingredientComp(customizationId)
        recipe.extras.any { it.productCode == customizationId } -> extraComp(customizationId)
        recipe.comments.any { it.productCode == customizationId } -> commentComp(customizationId)
        else -> return
    }
    val componentPath = path + component
    // Only OUTAGE gets its own status, and every other cause becomes Other.
    val validationStatusType = when (customizationError.cause) {
        CartValidationResult.CustomizationErrorCause.OUTAGE -> ValidationStatusType.Outage
        CartValidationResult.CustomizationErrorCause.INVALID,
        CartValidationResult.CustomizationErrorCause.QUANTITY_TOO_SMALL,
        CartValidationResult.CustomizationErrorCause.QUANTITY_TOO_LARGE,
        CartValidationResult.CustomizationErrorCause.UNKNOWN -> ValidationStatusType.Other
    }
    yield(componentPath to validationStatusType.asValidationStatus())
}

// Yields the status of the item itself, then the errors of its customizations and choices.
internal suspend fun SequenceScope<Pair<CustomizationPath, ValidationStatus>>.yieldAllProductErrors(
    item: RestaurantCatalogItem,
    productError: CartValidationResult.ProductError,
    state: BagProductState,
    path: CustomizationPath,
    index: Int,
) {
    // Unlike the root path, this item component carries the selection index passed in by
    // yieldAllChoiceErrors.
    val itemPath = path + itemComp(item.id, index)
    // ITEM_ID_NOT_VALID and PRODUCT_NOT_AVAILABLE map to ProductNotFound, PRODUCT_OUTAGE maps to
    // Outage, and every other issue maps to Other.
    val validationStatusType = when (productError.issue) {
        CartValidationResult.ProductErrorIssue.PROMOTION_REFERENCE_NOT_VALID -> ValidationStatusType.Other
        CartValidationResult.ProductErrorIssue.PROMOTION_NOT_ACTIVE,
        CartValidationResult.ProductErrorIssue.PROMOTION_NOT_VALID -> ValidationStatusType.Other
        CartValidationResult.ProductErrorIssue.MENU_REFERENCE_NOT_VALID -> ValidationStatusType.Other
        CartValidationResult.ProductErrorIssue.ITEM_QUANTITY_NOT_VALID -> ValidationStatusType.Other
        CartValidationResult.ProductErrorIssue.ITEM_ID_NOT_VALID -> ValidationStatusType.ProductNotFound
        CartValidationResult.ProductErrorIssue.PRODUCT_NOT_AVAILABLE -> ValidationStatusType.ProductNotFound
        CartValidationResult.ProductErrorIssue.PRODUCT_OUTAGE -> ValidationStatusType.Outage
        CartValidationResult.ProductErrorIssue.PRODUCT_ERRORS -> ValidationStatusType.Other
        CartValidationResult.ProductErrorIssue.PRODUCT_DETAIL_ERROR -> ValidationStatusType.Other
        CartValidationResult.ProductErrorIssue.UNKNOWN -> ValidationStatusType.Other
    }
    // The item's own status comes before the statuses of its customizations and choices.
    yield(itemPath to validationStatusType.asValidationStatus())

    productError.customizationErrors.forEach { customizationError ->
        yieldAllCustomizationErrors(item, customizationError, itemPath)
    }
    productError.choiceErrors.forEach { choiceError ->
        yieldAllChoiceErrors(item, choiceError, state, itemPath)
    }
}

/**
 * Replaces the whole status map with one entry on the root item path; both callers clone first, so
 * item-level statuses are already cleared.
 */
private fun BagProduct.withProductStatus(status: ValidationStatus): BagProduct {
    val path = itemComp(productCode).toPath()
    return copy(
        state = state.copy(validationStatus = mapOf(path to status))
    )
}

/**
 * The response's cart total lists the non-discount promotions first, in bag order, and then the
 * products; each of those bag entries is cleaned and repriced from its matching line, while
 * order-discount promotions have no line and are kept as they are.
 */
internal fun ValidatedCartResultBuilder.build(): ValidateCartResult {
    val existingPromotions = this.existingPromotions
    val promotions = existingPromotions.filterNot { it.isOrderDiscountPromotion() }
    val orderDiscountPromotions = existingPromotions.filter { it.isOrderDiscountPromotion() }
    // subList checks its bounds, so this throws if the response has fewer items than there are
    // non-discount promotions.
    val promotionsCart = validateCartResponse.cartTotal.items.subList(0, promotions.count())
    val productsCart = validateCartResponse.cartTotal.items.subList(promotions.count(), validateCartResponse.cartTotal.items.count())

    val bagPromotions = ArrayList<BagPromotion>(existingPromotions.size)
    run<Unit> {
        bagPromotions.addAll(
            promotionsCart.zip(promotions)
                .map { (promo, oldPromo) ->
                    var index = 0
                    // index runs across every product of the promotion in productsMap iteration
                    // order, so the n-th product overall takes promo.choices[n]; having fewer
                    // choices than products throws.
                    oldPromo.copy(
                        // cleaning state, since this version is valid
                        bagPromotionState = null,
                        productsMap = oldPromo.productsMap.mapValues { (_, bagProducts) ->
                            bagProducts.map { bagProduct ->
                                val updatedChoice = promo.choices[index++]
                                // A product's price is its choice's finalAmount times the
                                // promotion quantity, e.g. 250 with quantity 2 gives 500 before
                                // the conversion to major units.
                                val rawAmount = updatedChoice.finalAmount * promo.quantity
                                val amount = priceMajorUnitFormatter.toCurrencyMajorUnit(rawAmount)
                                bagProduct.cloneBagProduct().copy(
                                    price = amount,
                                    formattedPrice = currencyFormatter.format(amount),
                                )
                            }
                        }
                    )
                }
        )
        // Order-discount promotions are added unchanged, so any state they carry stays.
        bagPromotions.addAll(orderDiscountPromotions)
        // Sorting by each promotion's first reservedOfferId position in existingPromotions puts
        // the repriced and order-discount promotions back in bag order.
        bagPromotions.sortBy { value -> existingPromotions.indexOfFirst { it.reservedOfferId == value.reservedOfferId } }
    }

    val finalBagPromotions = bagPromotions.toList()

    // zip pairs the lines with the bag products in order and stops at the shorter list, so extra
    // entries on either side are left out; each price is quantity times finalAmount, e.g. quantity
    // 3 at 120 gives 360 before conversion.
    val bagProducts = productsCart.zip(existingProducts) { product, oldProduct ->
        val rawAmount = product.quantity * product.finalAmount
        val amount = priceMajorUnitFormatter.toCurrencyMajorUnit(rawAmount)

        oldProduct.cloneBagProduct()
            .copy(
                price = amount,
                formattedPrice = currencyFormatter.format(amount),
            )
    }
    // Nothing is removed on this path; the delivery limit is converted and formatted the same way
    // as the prices.
    return ValidateCartResult(
        bagProducts = bagProducts,
        removedBagProducts = emptyList(),
        bagPromotions = finalBagPromotions,
        removedBagPromotions = emptyList(),
        isMinimalDeliveryLimitExceeded = minimalDeliveryLimitExceeded,
        formattedDeliveryLimit = currencyFormatter.format(priceMajorUnitFormatter.toCurrencyMajorUnit(minimumDeliveryThreshold)),
        scheduledTimeState = scheduledTimeState,
    )
}
