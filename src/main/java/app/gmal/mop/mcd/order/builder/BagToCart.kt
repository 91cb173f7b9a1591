/*
 * Turns a bag's products, promotions, fee choices and donation choices into a Cart request,
 * resolving each product against the restaurant catalog. createCart builds promotion items,
 * product items, discount choices, fee choices and donation choices in turn. buildQuantities and
 * buildChoiceOptions then walk each catalog item's recipe recursively. Entries that cannot be
 * resolved are left out of the cart and, when a bag is given, removed from it as a side effect.
 */
package app.gmal.mop.mcd.order.builder

import app.gmal.mop.mcd.order.Bag
import app.gmal.mop.mcd.order.internalmodels.BagFeeChoices
import app.gmal.mop.mcd.order.internalmodels.DonationChoices
import app.gmal.mop.mcd.order.internalmodels.api.Cart
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPathBuilder
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPathResolver
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPathResolverResolveException
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.emptyCustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.ifNull
import app.gmal.mop.mcd.restaurantcatalog.isOptionOf
import app.gmal.mop.mcd.restaurantcatalog.isOrderDiscountPromotion
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository
import app.gmal.mop.mcd.restaurantcatalog.withIndexesFrom

/**
 * Source tag for references built from reserved offer ids: non-discount promotion items and order
 * discount choices.
 */
const val CART_ITEM_REFERENCE_SOURCE_PLEXURE = "PLEXURE"
/**
 * Source tag for references to menu products, fee choices and donation choices.
 */
const val CART_ITEM_REFERENCE_SOURCE_MENU = "MENU"
/**
 * Message of the IllegalStateException thrown when no catalog item is found; that exception type
 * is what makes createCart drop the entry.
 */
const val COULD_NOT_FIND_ITEM_ERROR = "Could not find product"
/**
 * Placeholder with id 0 for a choice slot left unfilled; one shared instance fills every such
 * slot.
 */
private val EMPTY_CHOICE_OPTION = Cart.Item.ChoiceOption(
    id = 0L,
)

/**
 * Passes the bag itself, so unresolvable products and promotions are removed from this bag while
 * the cart is built.
 */
fun Bag.toCart(
    repository: RestaurantCatalogRepository,
    bagFeeChoices: List<BagFeeChoices>,
    donationChoices: List<DonationChoices>,
    unReservePromotions: (List<BagPromotion>, Boolean) -> Unit,
): Cart = createCart(repository, products(), promotions(), bagFeeChoices, donationChoices, this, unReservePromotions)

/**
 * With bag and unReservePromotions left null, unresolvable entries are only left out of the cart
 * and nothing else is changed.
 */
fun createCart(
    repository: RestaurantCatalogRepository,
    products: List<BagProduct>,
    promotions: List<BagPromotion>,
    feeChoices: List<BagFeeChoices>,
    donationChoices: List<DonationChoices>,
    bag: Bag? = null,
    unReservePromotions: (((List<BagPromotion>, Boolean) -> Unit))? = null,
): Cart {
    val orderDiscountPromotions: MutableList<Cart.DiscountChoice> = mutableListOf()

    // Each non-discount promotion becomes an item with id -1 whose choices map each non-empty
    // productsMap key to its products by position, e.g. a key with two products gives key to {0:
    // first, 1: second}.
    val itemPromotions = promotions.filter { it.isOrderDiscountPromotion().not() }.mapNotNull { promotion ->
        Cart.Item(
            reference = Cart.Reference(
                source = CART_ITEM_REFERENCE_SOURCE_PLEXURE,
                id = promotion.reservedOfferId,
            ),
            id = -1L,
            choices = promotion.productsMap.filter { entry ->
                entry.value.isNotEmpty()
            }.map { entry ->
                val choices = entry.value.withIndex().associate { indexedProduct ->
                    indexedProduct.index to try {
                        val item = repository.findItemById(indexedProduct.value.productCode)
                            .ifNull { repository.findItemById(indexedProduct.value.productCode) }
                            ?: throw IllegalStateException(COULD_NOT_FIND_ITEM_ERROR)
                        val pathBuilder = CustomizationPathBuilder(item)
                        val pathResolver = CustomizationPathResolver(item)
                        Cart.Item.ChoiceOption(
                            id = indexedProduct.value.productCode,
                            customizations = buildQuantities(
                                indexedProduct.value,
                                item,
                                pathBuilder,
                                emptyCustomizationPath,
                            ),
                            choices = buildChoiceOptions(
                                product = indexedProduct.value,
                                item = item,
                                builder = pathBuilder,
                                resolver = pathResolver,
                                parentPath = emptyCustomizationPath,
                            ),
                        )
                    } catch (e: Throwable) {
                        // A product of the promotion could not be resolved: the whole promotion is dropped.
                        unReservePromotions?.invoke(listOf(promotion), false)
                        bag?.removePromotion(promotion)
                        // The labelled return leaves the mapNotNull lambda from inside the inline
                        // map and associate calls, so the promotion yields null and is skipped.
                        return@mapNotNull null
                    }
                }
                entry.key to choices
            }.toMap(),
        )
    }

    // Each bag product becomes a menu item keyed by its product code, carrying its quantity, its
    // changed component quantities and its selected choices.
    val cartProducts = products.mapNotNull { bagProduct ->
        try {
            val item = repository.findItemById(bagProduct.productCode)
                .ifNull { repository.findItemById(bagProduct.productCode) }
                ?: throw IllegalStateException(COULD_NOT_FIND_ITEM_ERROR)
            val pathBuilder = CustomizationPathBuilder(item)
            val pathResolver = CustomizationPathResolver(item)
            Cart.Item(
                reference = Cart.Reference(
                    source = CART_ITEM_REFERENCE_SOURCE_MENU,
                    id = bagProduct.productCode.toString(),
                ),
                id = bagProduct.productCode,
                quantity = bagProduct.quantity,
                customizations = buildQuantities(bagProduct, item, pathBuilder, emptyCustomizationPath),
                choices = buildChoiceOptions(
                    product = bagProduct,
                    item = item,
                    builder = pathBuilder,
                    resolver = pathResolver,
                    parentPath = emptyCustomizationPath,
                ),
            )
        } catch (e: Throwable) {
            // Only a missing item (IllegalStateException) or an unresolvable choice path drops the
            // product; any other exception aborts the whole cart build.
            when (e) {
                is IllegalStateException, is CustomizationPathResolverResolveException -> {
                    bag?.removeProduct(bagProduct)
                    null
                }
                else -> throw e
            }
        }
    }

    // Order discount promotions carry no products and only add a discount choice that references
    // the reserved offer.
    promotions.filter { it.isOrderDiscountPromotion() }.mapTo(orderDiscountPromotions) { orderDiscount ->
        Cart.DiscountChoice(
            reference = Cart.Reference(
                source = CART_ITEM_REFERENCE_SOURCE_PLEXURE,
                id = orderDiscount.reservedOfferId,
            ),
        )
    }

    // Fee and donation choices are copied one to one; a donation's amount goes into the custom
    // field.
    val selectedFeeChoices = feeChoices.mapTo(mutableListOf()) {
        Cart.FeeChoices(
            reference = Cart.Reference(
                source = CART_ITEM_REFERENCE_SOURCE_MENU,
                id = it.feeId,
            ),
            option = it.option,
        )
    }

    val selectedDonationChoices = donationChoices.mapTo(mutableListOf()) {
        Cart.DonationChoice(
            reference = Cart.Reference(
                source = CART_ITEM_REFERENCE_SOURCE_MENU,
                id = it.id,
            ),
            custom = it.amount,
        )
    }
    // Promotion items are listed before product items.
    return Cart(
        items = itemPromotions + cartProducts,
        discountChoices = orderDiscountPromotions,
        feeChoices = selectedFeeChoices,
        donationChoices = selectedDonationChoices,
    )
}

/**
 * Merges ingredient, extra and comment quantities into one map keyed by component product code. A
 * null recipe gives an empty map, and when two components share a code the later one overwrites
 * the earlier.
 */
private fun buildQuantities(
    product: BagProduct,
    item: RestaurantCatalogItem,
    builder: CustomizationPathBuilder,
    parentPath: CustomizationPath,
): Map<Long, Int> = buildMap {
    item.recipe?.ingredients?.let { collectComponentQuantities(it, builder, parentPath, product, this) }
    item.recipe?.extras?.let { collectComponentQuantities(it, builder, parentPath, product, this) }
    item.recipe?.comments?.let { collectComponentQuantities(it, builder, parentPath, product, this) }
}

private fun collectComponentQuantities(
    list: List<RestaurantCatalogItem.Recipe.Component>,
    builder: CustomizationPathBuilder,
    parentPath: CustomizationPath,
    product: BagProduct,
    map: MutableMap<Long, Int>,
) {
    // Each path is built relative to parentPath, so nested choice items read their own entries
    // from the product state. For example, a default of 1 and a stored 2 put code to 2, while a
    // stored 1 or no entry skips the component via return@forEach.
    list.forEach { component ->
        val path = builder.build(component).withIndexesFrom(parentPath)
        // Only quantities that differ from the recipe's default are sent.
        map.put(
            component.productCode,
            when (path.type) {
                CustomizationPath.Component.Type.Ingredient -> product.state.ingredients[path]
                CustomizationPath.Component.Type.Extra -> product.state.extras[path]
                CustomizationPath.Component.Type.Comment -> product.state.comments[path]
                else -> null
            }?.takeIf { quantity ->
                quantity != component.defaultQuantity
            } ?: return@forEach,
        )
    }
}

/**
 * For each recipe choice group, by its index, maps every slot from 0 until maxQuantity to the
 * selected option or EMPTY_CHOICE_OPTION: maxQuantity 2 with only slot 0 chosen gives {0: option,
 * 1: placeholder}.
 */
private fun buildChoiceOptions(
    product: BagProduct,
    item: RestaurantCatalogItem,
    builder: CustomizationPathBuilder,
    resolver: CustomizationPathResolver,
    parentPath: CustomizationPath,
): Map<Int, Map<Int, Cart.Item.ChoiceOption>> {
    val result = mutableMapOf<Int, Map<Int, Cart.Item.ChoiceOption>>()
    item.recipe?.choices?.forEachIndexed { choiceIndex, choiceGroup ->
        val choicePath = builder.build(choiceGroup).withIndexesFrom(parentPath)
        // Keeps only the stored choice paths that are options of this group; a path's index picks
        // the slot it fills.
        val selectedPathsInChoice = product.state.choices.filter { it.isOptionOf(choicePath) }
        result[choiceIndex] = (0 until choiceGroup.maxQuantity).associateWith {
            val resolvedPath = selectedPathsInChoice.find { path -> path.index == it }
            if (resolvedPath != null) {
                // A null result throws CustomizationPathResolverResolveException, which createCart
                // treats as an unresolvable entry and drops.
                val choiceItem = resolver.resolveObject(resolvedPath) as RestaurantCatalogItem?
                    ?: throw CustomizationPathResolverResolveException(resolver.item, resolvedPath)
                // The recursion passes resolvedPath as parent path, so the chosen item's
                // components and nested choices are read under this selection, reusing the
                // top-level item's builder and resolver.
                Cart.Item.ChoiceOption(
                    id = resolvedPath.productCode,
                    customizations = buildQuantities(product, choiceItem, builder, resolvedPath),
                    choices = buildChoiceOptions(
                        product = product,
                        item = choiceItem,
                        builder = builder,
                        resolver = resolver,
                        parentPath = resolvedPath,
                    ),
                )
            } else {
                EMPTY_CHOICE_OPTION
            }
        }
    }
    return result
}
