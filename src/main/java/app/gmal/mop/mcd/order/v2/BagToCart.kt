/*
 * Turns a Bag's products, promotions and fee choices into a Cart. createCart puts promotion items
 * before plain product items, and sends order-discount promotions to discountChoices instead of
 * items. Each product's catalog item gives a path builder and resolver, which are shared down a
 * recursion. Customizations become a map from component product code to quantity, and choices
 * become nested maps from choice index to slot to option. Each option resolves its chosen item and
 * is converted again with its own path as the prefix.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.Bag
import app.gmal.mop.mcd.order.v2.api.Cart
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagProductState
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.isOrderDiscountPromotion
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath.Component.Type
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPathBuilder
import app.gmal.mop.mcd.restaurantcatalog.emptyCustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.isOptionOf
import app.gmal.mop.mcd.restaurantcatalog.withIndexesFrom
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPathResolver
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPathResolverResolveException
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogRepository

/**
 * Reference source for catalog products and fee choices.
 */
const val CART_ITEM_REFERENCE_SOURCE_MENU = "MENU"
/**
 * Reference source for promotions, paired with the promotion's reservedOfferId.
 */
const val CART_ITEM_REFERENCE_SOURCE_PLEXURE = "PLEXURE"

/**
 * Fills choice slots with no selection (product code 0), so each choice map always has exactly
 * maxQuantity entries.
 */
private val EmptyChoiceOption = Cart.Item.ChoiceOption(0L)

/**
 * Products whose code is not in the catalog are dropped through mapNotNull, while missing
 * promotion products throw instead.
 */
private fun bagProductsToCartItems(
    toCartItems: List<BagProduct>,
    repository: RestaurantCatalogRepository
): List<Cart.Item> =
    toCartItems.mapNotNull { product ->
        val item: RestaurantCatalogItem? =
            repository.findItemById(product.productCode)
        item?.let {
            // The builder and resolver are tied to this catalog item and reused for every nested
            // choice beneath it.
            val pathBuilder = CustomizationPathBuilder(it)
            val pathResolver = CustomizationPathResolver(it)
            Cart.Item(
                reference = Cart.Reference(
                    CART_ITEM_REFERENCE_SOURCE_MENU,
                    product.productCode.toString(10)
                ),
                productCode = product.productCode,
                quantity = product.quantity,
                customizations = toCartItemCustomizations(
                    product = product,
                    item = it,
                    pathBuilder = pathBuilder,
                ),
                choices = toCartItemChoices(
                    product = product,
                    item = it,
                    pathBuilder = pathBuilder,
                    pathResolver = pathResolver
                )
            )
        }
    }

/**
 * Only promotions that are order discounts become discount choices; the rest become items in
 * bagPromotionsToCartItems.
 */
private fun bagPromotionsToCartDiscountChoices(
    toCartDiscountChoices: List<BagPromotion>,
): List<Cart.DiscountChoice> =
    toCartDiscountChoices
        .filter { it.isOrderDiscountPromotion() }
        .map { promotion ->
            Cart.DiscountChoice(
                Cart.Reference(
                    CART_ITEM_REFERENCE_SOURCE_PLEXURE,
                    promotion.reservedOfferId
                )
            )
        }

/**
 * Each non-discount promotion becomes one item with productCode -1. Its choices are keyed by each
 * product's position in promotion.products. A product missing from the catalog throws
 * IllegalStateException with "could not find product".
 */
private fun bagPromotionsToCartItems(
    toCartItems: List<BagPromotion>,
    repository: RestaurantCatalogRepository
): List<Cart.Item> =
    toCartItems
        .filter { !it.isOrderDiscountPromotion() }
        .map { promotion ->
            Cart.Item(
                reference = Cart.Reference(
                    CART_ITEM_REFERENCE_SOURCE_PLEXURE,
                    promotion.reservedOfferId
                ),
                productCode = -1L,
                choices = promotion.products
                    .mapIndexed product@{ index, product ->
                        val item: RestaurantCatalogItem = checkNotNull(
                            repository.findItemById(product.productCode)
                        ) {
                            "could not find product"
                        }
                        val pathBuilder = CustomizationPathBuilder(item)
                        val pathResolver = CustomizationPathResolver(item)
                        // An empty prefix roots each promoted product's customization paths at its
                        // own catalog item, as for a plain bag product.
                        val prefixPath = emptyCustomizationPath
                        val choiceOption = Cart.Item.ChoiceOption(
                            productCode = product.productCode,
                            customizations = toCartItemCustomizations(
                                product = product,
                                item = item,
                                pathBuilder = pathBuilder,
                                prefixPath = prefixPath
                            ),
                            choices = toCartItemChoices(
                                product = product,
                                item = item,
                                pathBuilder = pathBuilder,
                                pathResolver = pathResolver,
                                prefixPath = prefixPath
                            )
                        )
                        // Each promoted product fills a choice of its own with a single option at
                        // slot 0.
                        index to mapOf(0 to choiceOption)
                    }
                    .toMap()
            )
        }

/**
 * Fee choices are passed through unchanged; products and promotions come from the bag.
 */
fun Bag.toCart(
    repository: RestaurantCatalogRepository,
    bagFeeChoices: List<BagFeeChoices>
): Cart =
    createCart(
        repository = repository,
        products = products(),
        promotions = promotions(),
        feeChoices = bagFeeChoices
    )

/**
 * Promotion items come first in items, followed by product items.
 */
fun createCart(
    repository: RestaurantCatalogRepository,
    products: List<BagProduct>,
    promotions: List<BagPromotion>,
    feeChoices: List<BagFeeChoices>
): Cart =
    Cart(
        items = bagPromotionsToCartItems(promotions, repository) +
                bagProductsToCartItems(products, repository),
        discountChoices = bagPromotionsToCartDiscountChoices(promotions),
        feeChoices = toCartFeeChoices(feeChoices)
    )

// Only quantities that differ from the component's default are sent
private fun putAllCustomizationsTo(
    list: List<RestaurantCatalogItem.Recipe.Component>,
    builder: CustomizationPathBuilder,
    path: CustomizationPath,
    product: BagProduct,
    map: MutableMap<Long, Int>
) {
    // A component's path is built alone and then takes its indexes from the parent path, so
    // components inside a chosen option are looked up at that option's position in the state.
    list.forEach { component ->
        val componentPath = builder.build(component).withIndexesFrom(path)
        // A quantity equal to the default is dropped: if the default is 1, state 1 sends nothing,
        // state 0 sends 0 and state 2 sends 2. A component with no state entry is also omitted.
        val value: Int? = customizationQuantity(product.state, componentPath)?.takeIf {
            it != component.defaultQuantity
        }
        if (value != null) {
            // The key is the component's product code, so a code repeated across ingredients,
            // extras and comments keeps the last value written.
            map[component.productCode] = value
        }
    }
}

private fun customizationQuantity(
    state: BagProductState,
    path: CustomizationPath,
): Int? =
    when (path.type) {
        // The path type picks which state map holds the quantity; any other type yields null, so
        // it is never sent as a customization.
        Type.Ingredient -> state.ingredients[path]
        Type.Extra -> state.extras[path]
        Type.Comment -> state.comments[path]
        else -> null
    }

private fun toCartItemCustomizations(
    product: BagProduct,
    item: RestaurantCatalogItem,
    pathBuilder: CustomizationPathBuilder,
    prefixPath: CustomizationPath = emptyCustomizationPath
): Map<Long, Int> =
    mutableMapOf<Long, Int>().apply {
        // Ingredients, extras and comments are written in that order; an item with no recipe gives
        // an empty map.
        val ingredients = item.recipe?.ingredients
        if (ingredients != null) {
            putAllCustomizationsTo(ingredients, pathBuilder, prefixPath, product, this)
        }
        val extras = item.recipe?.extras
        if (extras != null) {
            putAllCustomizationsTo(extras, pathBuilder, prefixPath, product, this)
        }
        val comments = item.recipe?.comments
        if (comments != null) {
            putAllCustomizationsTo(comments, pathBuilder, prefixPath, product, this)
        }
    }

/**
 * Each fee choice is referenced as MENU with its feeId and keeps its option number.
 */
private fun toCartFeeChoices(
    toCartFeeChoices: List<BagFeeChoices>
): List<Cart.FeeChoices> =
    toCartFeeChoices.map { choices ->
        Cart.FeeChoices(
            reference = Cart.Reference(CART_ITEM_REFERENCE_SOURCE_MENU, choices.feeId),
            option = choices.option
        )
    }

private fun toCartItemChoiceOption(
    product: BagProduct,
    path: CustomizationPath,
    pathBuilder: CustomizationPathBuilder,
    pathResolver: CustomizationPathResolver
): Cart.Item.ChoiceOption {
    // The chosen option's path is resolved against the root item. A null result throws
    // CustomizationPathResolverResolveException, and a non-item object fails the cast.
    val item = pathResolver.resolveObject(path) as RestaurantCatalogItem?
        ?: throw CustomizationPathResolverResolveException(pathResolver.item, path)
    // Passing this option's path as prefix lets nested customizations and choices read indexes
    // belonging to this selection.
    return Cart.Item.ChoiceOption(
        productCode = path.productCode,
        customizations = toCartItemCustomizations(
            product = product,
            item = item,
            pathBuilder = pathBuilder,
            prefixPath = path
        ),
        choices = toCartItemChoices(
            product = product,
            item = item,
            pathBuilder = pathBuilder,
            pathResolver = pathResolver,
            prefixPath = path
        )
    )
}

private fun toCartItemChoiceOptions(
    product: BagProduct,
    choice: RestaurantCatalogItem.Recipe.Component.Choice,
    pathBuilder: CustomizationPathBuilder,
    pathResolver: CustomizationPathResolver,
    prefixPath: CustomizationPath = emptyCustomizationPath
): Map<Int, Cart.Item.ChoiceOption> {
    // The choice's path is placed under the prefix so only selections inside the current parent
    // are matched.
    val path = pathBuilder.build(choice).withIndexesFrom(prefixPath)
    // Slots run from 0 to maxQuantity - 1, each taking the first selected option with that index.
    // For example, maxQuantity 2 with one option at index 0 gives {0: that option, 1:
    // EmptyChoiceOption}. Options whose index is outside the range are ignored, and maxQuantity 0
    // gives an empty map.
    return product.state.choices
        .filter { it.isOptionOf(path) }
        .let { options ->
            (0 until choice.maxQuantity).associateWith { idx ->
                options
                    .firstOrNull { option -> option.index == idx }
                    ?.let { toCartItemChoiceOption(product, it, pathBuilder, pathResolver) }
                    ?: EmptyChoiceOption
            }
        }
}

/**
 * Choices are keyed by their position in recipe.choices; an item with no recipe or no choices
 * gives an empty map.
 */
private fun toCartItemChoices(
    product: BagProduct,
    item: RestaurantCatalogItem,
    pathBuilder: CustomizationPathBuilder,
    pathResolver: CustomizationPathResolver,
    prefixPath: CustomizationPath = emptyCustomizationPath
): Map<Int, Map<Int, Cart.Item.ChoiceOption>> =
    item.recipe?.choices
        .orEmpty()
        .mapIndexed { idx, choice ->
            idx to toCartItemChoiceOptions(
                product,
                choice,
                pathBuilder,
                pathResolver,
                prefixPath
            )
        }
        .toMap()
