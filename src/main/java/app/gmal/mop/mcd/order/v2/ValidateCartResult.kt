/*
 * Rebuilds the bag's products and promotions after a cart validation call and returns them in a
 * ValidateCartResult with fresh validation statuses or prices. The overloads of
 * createValidateCartResult take one of four inputs: an error result checked against the restaurant
 * catalog, no server data, a successful response whose cart totals carry prices, or a list of
 * rejected offer ids. On the error path, each bag entry is matched by position to a server item
 * error. A chain of sequence generators then walks the product, customization, choice and
 * nested-product errors, yielding path-to-status pairs that become the product's
 * validationStatuses map.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.order.v2.api.CartValidationResult
import app.gmal.mop.mcd.order.v2.api.InvalidOffersResult
import app.gmal.mop.mcd.order.v2.api.ValidateCartResponse
import app.gmal.mop.mcd.restaurantcatalog.BagProductState
import app.gmal.mop.mcd.restaurantcatalog.BagPromotionState
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogRepository
import app.gmal.mop.mcd.restaurantcatalog.ValidationStatus
import app.gmal.mop.mcd.restaurantcatalog.ValidationStatusType
import app.gmal.mop.mcd.restaurantcatalog.buildBagProductItems
import app.gmal.mop.mcd.restaurantcatalog.choiceComp
import app.gmal.mop.mcd.restaurantcatalog.commentComp
import app.gmal.mop.mcd.restaurantcatalog.emptyCustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.extraComp
import app.gmal.mop.mcd.restaurantcatalog.getAllOptions
import app.gmal.mop.mcd.restaurantcatalog.ingredientComp
import app.gmal.mop.mcd.restaurantcatalog.isOptionOf
import app.gmal.mop.mcd.restaurantcatalog.isOrderDiscountPromotion
import app.gmal.mop.mcd.restaurantcatalog.itemComp
import app.gmal.mop.mcd.restaurantcatalog.parent
import app.gmal.mop.mcd.restaurantcatalog.plus
import app.gmal.mop.mcd.restaurantcatalog.toPath
import app.gmal.mop.mcd.restaurantcatalog.v2.toCurrencyMajorUnit
import app.gmal.mop.text.CurrencyFormatter

/**
 * Products and promotions to keep in the bag, next to those taken out. Only the catalog-error
 * overload fills removedBagProducts, with products whose code the catalog no longer knows; no
 * overload here puts anything in removedBagPromotions.
 */
data class ValidateCartResult(
    val bagProducts: List<BagProduct>,
    val removedBagProducts: List<BagProduct>,
    val bagPromotions: List<BagPromotion>,
    val removedBagPromotions: List<BagPromotion>
)

/**
 * Drops the promotion-level state and clears every product in each choice list, leaving
 * productsMap's keys and list order unchanged.
 */
private fun BagPromotion.clearAllValidationStatus(): BagPromotion =
    copy(
        bagPromotionState = null,
        productsMap = productsMap.mapValues {
            it.value.map { product -> product.clearValidationStatus() }
        },
    )

/**
 * Empties the per-path status map and the status on each built item, so a product flagged by an
 * earlier validation shows no error once the server stops reporting one.
 */
private fun BagProduct.clearValidationStatus(): BagProduct {
    return copy(
        state = state.copy(validationStatuses = emptyMap()),
        items = items.map { it.copy(validationStatus = null) }
    )
}

/**
 * Server item errors are indexed over one list with standalone promotions first and products
 * after, so the product at bag position i is looked up as itemIndex = standalone count + i; with
 * two non-order-discount promotions, the product at position 2 matches itemIndex 4. Products the
 * catalog cannot find go unchanged to the removed list. Order-discount promotions never receive an
 * error, so they come back cleared.
 */
fun createValidateCartResult(
    repository: RestaurantCatalogRepository,
    error: CartValidationResult,
    existingProducts: List<BagProduct>,
    existingPromotions: List<BagPromotion>
): ValidateCartResult {
    val validatedProducts = mutableListOf<BagProduct>()
    val outageProducts = mutableListOf<BagProduct>()
    val standaloneDiscountPromotionsCount = existingPromotions.count { !it.isOrderDiscountPromotion }

    existingProducts.forEachIndexed { index, product ->
        val itemIndex = standaloneDiscountPromotionsCount + index
        // find keeps the first error with this index; any later error that shares the index is
        // ignored.
        val productError = error.itemErrors.find { it.itemIndex == itemIndex }
        val productItem = repository.findItemById(product.productCode)
        if (productItem == null) {
            outageProducts.add(product)
        } else {
            validatedProducts.add(validateProduct(product, productItem, productError))
        }
    }

    val validatedPromotions = mutableListOf<BagPromotion>()
    // Advanced only for non-order-discount promotions, so order discounts leave no gap: for
    // [standalone A, discount D, standalone B], A reads error 0, B reads error 1, and D is
    // validated with a null error.
    var promotionIndex = 0
    existingPromotions.forEach { promotion ->
        promotion.validatePromotion(
            repository,
            if (!promotion.isOrderDiscountPromotion) {
                val currentIndex = promotionIndex++
                error.itemErrors.find { it.itemIndex == currentIndex }
            } else null
        ).let(validatedPromotions::add)
    }

    return ValidateCartResult(
        validatedProducts,
        outageProducts,
        validatedPromotions,
        emptyList()
    )
}

// Numbers products across all choices of the map, not per choice.
private fun Map<Int, List<BagProduct>>.mapProductIndexed(
    transform: (index: Int, product: BagProduct) -> BagProduct
): Map<Int, List<BagProduct>> {
    var index = 0
    return mapValues { (_, products) -> products.map { p -> transform(index++, p) } }
}

/**
 * Hands the transform each product's map key and its position inside that key's list, so positions
 * restart at zero for every key, unlike mapProductIndexed; validatePromotion matches choice errors
 * on this pair.
 */
private fun Map<Int, List<BagProduct>>.mapProduct(
    transform: (promoIndex: Int, choiceIndex: Int, product: BagProduct) -> BagProduct
): Map<Int, List<BagProduct>> = mapValues { (selIndex, products) ->
    products.mapIndexed { choiceIndex, product ->
        transform(selIndex, choiceIndex, product)
    }
}

/**
 * The generated pairs are collected with toMap, where a path yielded twice keeps its last status,
 * and that map replaces the state's statuses. Items are then rebuilt from the catalog item and the
 * new state, so they reflect the new statuses.
 */
private fun validateProduct(
    product: BagProduct,
    productItem: RestaurantCatalogItem,
    productError: CartValidationResult.ProductError?
): BagProduct {
    if (productError == null) {
        return product.clearValidationStatus()
    }
    val validationStatuses = sequence {
        yieldAllProductErrors(productItem, productError, product.state)
    }.toMap()
    val state = product.state.copy(validationStatuses = validationStatuses)
    return product.copy(state = state, items = buildBagProductItems(productItem, state))
}

/**
 * Three outcomes. No error clears everything. An issue other than PRODUCT_DETAIL_ERROR clears the
 * products and marks only the promotion as Other. A detail error marks the promotion as Other and
 * then checks each product against the error's choice errors.
 */
private fun BagPromotion.validatePromotion(
    repository: RestaurantCatalogRepository,
    itemError: CartValidationResult.ItemError?
): BagPromotion {
    if (itemError == null) {
        return clearAllValidationStatus()
    }

    if (itemError.issue != CartValidationResult.ProductErrorIssue.PRODUCT_DETAIL_ERROR) {
        return clearAllValidationStatus().withValidationStatus(ValidationStatusType.Other.asValidationStatus())
    }

    return copy(
        bagPromotionState = BagPromotionState(ValidationStatusType.Other.asValidationStatus()),
        productsMap = productsMap.mapProduct { selIndex, choiceIndex, product ->
            val choiceError = itemError.choiceErrors.find {
                // The map key is compared with the error's choiceIndex and the list position with
                // selectionIndex; with productsMap {1: [p0, p1]}, an error with choiceIndex 1 and
                // selectionIndex 1 lands on p1.
                it.choiceIndex == selIndex && it.selectionIndex == choiceIndex
            } ?: return@mapProduct product.clearValidationStatus()
            val cartPromotionProductError = choiceError.productError
                ?: return@mapProduct product.clearValidationStatus().withValidationStatus(
                    ValidationStatusType.Other.asValidationStatus()
                )
            // A product whose code the catalog no longer has is flagged ProductNotFound instead of
            // being walked further.
            val productItem = repository.findItemById(product.productCode)
                ?: return@mapProduct product.clearValidationStatus().withValidationStatus(
                    ValidationStatusType.ProductNotFound.asValidationStatus()
                )
            validateProduct(product, productItem, cartPromotionProductError)
        }
    )
}

/**
 * Builds a one-entry map keyed by the path made from the product code alone and passes it to the
 * map-taking overload.
 */
private fun BagProduct.withValidationStatus(status: ValidationStatus): BagProduct {
    val path = productCode.itemComp().toPath()
    return withValidationStatus(mapOf(path to status))
}

/**
 * Keeps the other fields of an existing promotion state and only swaps its status; with no state,
 * a new one is made.
 */
private fun BagPromotion.withValidationStatus(status: ValidationStatus): BagPromotion {
    val bagPromotionState = bagPromotionState?.copy(status = status) ?: BagPromotionState(status)
    return copy(bagPromotionState = bagPromotionState)
}

/**
 * Yields the product's own status at customizationsPath plus its item component, which carries the
 * selection index. It then recurses into the customization and choice errors under that path.
 * Because choice errors lead back here for the chosen sub-product, one call covers the whole
 * nesting. The function is suspend only because yield suspends the lazy sequence.
 */
private suspend fun SequenceScope<Pair<CustomizationPath, ValidationStatus>>.yieldAllProductErrors(
    productItem: RestaurantCatalogItem,
    productError: CartValidationResult.ProductError,
    productState: BagProductState,
    customizationsPath: CustomizationPath = emptyCustomizationPath,
    selectionIndex: Int = 0,
) {
    val path = customizationsPath + productItem.id.itemComp(selectionIndex)
    // An invalid id or an unavailable product becomes ProductNotFound, an outage becomes Outage,
    // and every other issue becomes Other. The when has no else, so a new issue must be placed
    // here before the code compiles.
    val status = when (productError.issue) {
        CartValidationResult.ProductErrorIssue.ITEM_ID_NOT_VALID,
        CartValidationResult.ProductErrorIssue.PRODUCT_NOT_AVAILABLE ->
            ValidationStatusType.ProductNotFound

        CartValidationResult.ProductErrorIssue.PRODUCT_OUTAGE -> ValidationStatusType.Outage
        CartValidationResult.ProductErrorIssue.PROMOTION_REFERENCE_NOT_VALID,
        CartValidationResult.ProductErrorIssue.PROMOTION_NOT_ACTIVE,
        CartValidationResult.ProductErrorIssue.MENU_REFERENCE_NOT_VALID,
        CartValidationResult.ProductErrorIssue.ITEM_QUANTITY_NOT_VALID,
        CartValidationResult.ProductErrorIssue.PRODUCT_ERRORS,
        CartValidationResult.ProductErrorIssue.PRODUCT_DETAIL_ERROR,
        CartValidationResult.ProductErrorIssue.UNKNOWN -> ValidationStatusType.Other
    }.asValidationStatus()
    yield(path to status)
    productError.customizationErrors.forEach {
        yieldAllCustomizationErrors(productItem, it, path)
    }
    productError.choiceErrors.forEach {
        yieldAllChoiceErrors(productItem, it, productState, path)
    }
}

/**
 * Yields nothing when there is no recipe, when the choice index is out of range, or when the state
 * holds no chosen option under this choice's path with the error's selection index. Otherwise the
 * chosen option's own path gets the status. The walk then descends into that option when it is
 * among the choice's catalog options and the error carries a nested product error.
 */
private suspend fun SequenceScope<Pair<CustomizationPath, ValidationStatus>>.yieldAllChoiceErrors(
    productItem: RestaurantCatalogItem,
    choiceError: CartValidationResult.ItemError.ChoiceError,
    productState: BagProductState,
    customizationsPath: CustomizationPath,
) {
    val recipe = productItem.recipe ?: return
    val choice = recipe.choices.getOrNull(choiceError.choiceIndex) ?: return
    val choicePath = customizationsPath + choice.productCode.choiceComp()
    val choiceState = productState.choices.find {
        it isOptionOf choicePath && it.index == choiceError.selectionIndex
    } ?: return
    val choiceStatus = when (choiceError.cause) {
        CartValidationResult.ChoiceErrorCause.INVALID_CHOICE_INDEX,
        CartValidationResult.ChoiceErrorCause.INVALID_SELECTION_INDEX,
        CartValidationResult.ChoiceErrorCause.MISSING_PRODUCT_SELECTION,
        CartValidationResult.ChoiceErrorCause.OPEN_PRODUCT_SELECTION,
        CartValidationResult.ChoiceErrorCause.INVALID_OPTIONAL_SELECTION,
        CartValidationResult.ChoiceErrorCause.INVALID_PRODUCT_SELECTION,
        CartValidationResult.ChoiceErrorCause.CHOICE_MODE_VIOLATION,
        CartValidationResult.ChoiceErrorCause.PRODUCT_ERROR,
        CartValidationResult.ChoiceErrorCause.UNKNOWN -> ValidationStatusType.Other
    }.asValidationStatus()
    yield(choiceState to choiceStatus)
    val subProductItem = choice.getAllOptions()
        .find { it.id == choiceState.productCode }
        ?: return
    val subProductError = choiceError.productError ?: return
    // The nested product is placed under the parent of the chosen option's path, with the
    // selection index passed on to its item component.
    val contextPath = choiceState.parent() ?: return
    val selectionIndex = choiceError.selectionIndex
    yieldAllProductErrors(subProductItem, subProductError, productState, contextPath, selectionIndex)
}

/**
 * Looks for the customization id in the recipe's ingredients, then its extras, then its comments,
 * so an id in several lists takes the first match. An id in none of them yields nothing. Only
 * OUTAGE becomes Outage; every other cause becomes Other.
 */
private suspend fun SequenceScope<Pair<CustomizationPath, ValidationStatus>>.yieldAllCustomizationErrors(
    productItem: RestaurantCatalogItem,
    customizationError: CartValidationResult.ItemError.CustomizationError,
    customizationsPath: CustomizationPath
) {
    val recipe = productItem.recipe ?: return
    val customizationID = customizationError.customizationID

    val componentItem = when {
        recipe.ingredients.any { it.productCode == customizationID } -> customizationID.ingredientComp()
        recipe.extras.any { it.productCode == customizationID } -> customizationID.extraComp()
        recipe.comments.any { it.productCode == customizationID } -> customizationID.commentComp()
        else -> return
    }

    val componentItemPath = customizationsPath + componentItem
    val status = when (customizationError.cause) {
        CartValidationResult.CustomizationErrorCause.INVALID,
        CartValidationResult.CustomizationErrorCause.QUANTITY_TOO_SMALL,
        CartValidationResult.CustomizationErrorCause.QUANTITY_TOO_LARGE,
        CartValidationResult.CustomizationErrorCause.UNKNOWN -> ValidationStatusType.Other

        CartValidationResult.CustomizationErrorCause.OUTAGE -> ValidationStatusType.Outage
    }.asValidationStatus()

    yield(componentItemPath to status)
}

fun createValidateCartResult(
    existingProducts: List<BagProduct>,
    existingPromotions: List<BagPromotion>
) = ValidateCartResult(existingProducts, emptyList(), existingPromotions, emptyList())

/**
 * The response's cart total items list the standalone promotions first and the products after. The
 * check ignores a delivery-fee product on the bag side and delivery-fee or bag-fee entries on the
 * response side, and throws IllegalStateException on a mismatch. For example, two standalone
 * promotions and three products, one of them the delivery fee, expect 4; a five-item response that
 * includes a bag fee also counts 4 and passes.
 */
fun createValidateCartResult(
    response: ValidateCartResponse,
    existingProducts: List<BagProduct>,
    existingPromotions: List<BagPromotion>,
    currencyFormatter: CurrencyFormatter,
    deliveryFeeId: Long? = null,
    bagFeeCartId: Long? = null
): ValidateCartResult {
    val (orderLevelDiscounts, standAlonePromotions) =
        existingPromotions.partition { it.isOrderDiscountPromotion }

    val displayedProductsCount = existingProducts.count { it.productCode != deliveryFeeId }
    val displayedPromotionsCount = standAlonePromotions.size
    val expectedCartTotalItemsCount = displayedPromotionsCount + displayedProductsCount
    val actualCartTotalItemsCount =
        response.cartTotal.items.count { it.id != deliveryFeeId && it.id != bagFeeCartId }
    check(expectedCartTotalItemsCount == actualCartTotalItemsCount) {
        "Expected $expectedCartTotalItemsCount cart total items, but was $actualCartTotalItemsCount"
    }

    val cartTotalItems = response.cartTotal.items

    // The first entries, one per standalone promotion, price the promotions; the rest are paired
    // with the bag products by position, and zip stops at the shorter list.
    val promotionTotalItems = cartTotalItems.subList(0, standAlonePromotions.size)
    val productTotalItems = cartTotalItems.subList(standAlonePromotions.size, cartTotalItems.size)

    val validatedStandAlonePromotions = buildList {
        promotionTotalItems
            .zip(standAlonePromotions)
            .map { (item, existingSelection) ->
                var itemProductIndex = 0
                existingSelection.copy(
                    bagPromotionState = null,
                    productsMap = existingSelection.productsMap.mapValues { (_, products) ->
                        products.map { product ->
                            val amount = item.choices[itemProductIndex++].finalAmount
                            // Quantity multiplies the choice amount before conversion, so quantity
                            // 2 and amount 150 pass 300 to toCurrencyMajorUnit.
                            val price = (item.quantity * amount).toCurrencyMajorUnit()
                            product.clearValidationStatus().copy(
                                price = price,
                                formattedPrice = currencyFormatter.format(price)
                            )
                        }
                    }
                )
            }
            .let { addAll(it) }
        addAll(orderLevelDiscounts)
        // Restores the order of existingPromotions by the first position matching each
        // reservedOfferId. A promotion whose id is not found gets -1 and sorts first, and
        // promotions sharing an id compare equal.
        if (size > 1) {
            sortWith { o1, o2 ->
                val index1 = existingPromotions.indexOfFirst { it.reservedOfferId == o1.reservedOfferId }
                val index2 = existingPromotions.indexOfFirst { it.reservedOfferId == o2.reservedOfferId }
                index1.compareTo(index2)
            }
        }
    }.toList()

    // Each product is priced at the matching response item's quantity times its finalAmount, with
    // old statuses cleared.
    val validatedProducts = productTotalItems
        .zip(existingProducts) { item, product ->
            val price = (item.quantity * item.finalAmount).toCurrencyMajorUnit()
            product.clearValidationStatus().copy(
                price = price,
                formattedPrice = currencyFormatter.format(price)
            )
        }

    return ValidateCartResult(
        validatedProducts,
        emptyList(),
        validatedStandAlonePromotions,
        emptyList()
    )
}

/**
 * Promotions whose reservedOfferId is in invalidOfferList get a new state with status Other, which
 * replaces any earlier state; all other promotions and all products pass through unchanged.
 */
fun createValidateCartResult(
    error: InvalidOffersResult,
    existingProducts: List<BagProduct>,
    existingPromotions: List<BagPromotion>
) = ValidateCartResult(existingProducts, emptyList(), existingPromotions.map { promotion ->
    if (promotion.reservedOfferId in error.invalidOfferList) {
        promotion.copy(
            bagPromotionState = BagPromotionState(ValidationStatusType.Other.asValidationStatus())
        )
    } else {
        promotion
    }
}, emptyList())
