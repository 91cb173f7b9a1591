/*
 * Connects the generic OrderViewItemBuilder and OrderViewPromotionBuilder to the
 * CartValidationRequest.OrderView model by handing them factory functions that create products,
 * choices, promotions and product sets. It also converts products from a recent order into request
 * products, recursing through their choices, customizations and components.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.CartValidationRequest.OrderView
import app.gmal.mop.mcd.order.OrderViewPromotionBuilder.PromotionProduct
import app.gmal.mop.mcd.order.RecentOrdersResponse.Response.RecentOrder.Product
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogRepository
import app.gmal.mop.plexure.promotion.Action
import app.gmal.mop.plexure.promotion.Condition

/**
 * Its two factories are passed by function reference into OrderViewItemBuilder below, so their
 * parameter lists must keep matching what that builder calls.
 */
object CartValidationRequestProductBuilder {
    internal fun choiceFactory(
        productCode: Long,
        quantity: Int,
        choiceSolution: CartValidationRequest.OrderView.Product
    ) = CartValidationRequest.OrderView.Choice(
        quantity = quantity,
        productCode = productCode,
        choiceSolution = choiceSolution
    )

    internal fun itemFactory(
        productCode: Long,
        quantity: Int,
        choices: List<CartValidationRequest.OrderView.Choice>,
        customizations: List<CartValidationRequest.OrderView.Product>,
        components: List<CartValidationRequest.OrderView.Product>
    ) = CartValidationRequest.OrderView.Product(
        quantity = quantity,
        productCode = productCode,
        choices = choices,
        customizations = customizations,
        components = components
    )
}

/**
 * Also passed as productFactory to the promotion builder, so promotion products are built with
 * these same item and choice factories.
 */
fun CartValidationRequestProductBuilder(
    item: RestaurantCatalogItem,
    ingredients: Map<CustomizationPath, Int>,
    extras: Map<CustomizationPath, Int>,
    comments: Map<CustomizationPath, Int>,
    choices: Set<CustomizationPath>,
    quantity: Int
) = OrderViewItemBuilder(
    item = item,
    ingredients = ingredients,
    extras = extras,
    comments = comments,
    choices = choices,
    quantity = quantity,
    itemFactory = CartValidationRequestProductBuilder::itemFactory,
    choiceFactory = CartValidationRequestProductBuilder::choiceFactory
)

/**
 * Conditions and actions default to empty lists, and the repository is passed on as
 * restaurantCatalogRepository.
 */
fun CartValidationRequestPromotionBuilder(
    promotionId: Int,
    type: Int,
    reservedOfferId: String,
    conditions: List<Condition> = emptyList(),
    actions: List<Action> = emptyList(),
    promotionProducts: List<PromotionProduct>,
    repository: RestaurantCatalogRepository
) = OrderViewPromotionBuilder(
    promotionId = promotionId,
    type = type,
    reservedOfferId = reservedOfferId,
    conditions = conditions,
    actions = actions,
    promotionProducts = promotionProducts,
    restaurantCatalogRepository = repository,
    promotionFactory = ::promotionFactory,
    promotionProductSetFactory = ::promotionProductSetFactory,
    productFactory = ::CartValidationRequestProductBuilder
)

/**
 * The product sets are stored in the Promotion field named actions.
 */
private fun promotionFactory(
    promotionId: Int,
    type: Int,
    reservedOfferId: String,
    productSets: List<OrderView.Promotion.ProductSet>
) = OrderView.Promotion(
    promotionId = promotionId,
    reservedOfferId = reservedOfferId,
    type = type,
    actions = productSets
)

/**
 * Alias, action and quantity default to null, so a set built from products alone leaves all three
 * unset.
 */
private fun promotionProductSetFactory(
    alias: String? = null,
    action: Int? = null,
    quantity: Int? = null,
    products: List<OrderView.Product>
) = OrderView.Promotion.ProductSet(
    alias = alias,
    quantity = quantity,
    action = action,
    products = products
)

/**
 * Returns null when there is no choiceSolution. Otherwise it keeps this product's code and
 * quantity and converts the solution recursively.
 */
fun Product.toCartValidationChoice(): OrderView.Choice? =
    choiceSolution?.let { product ->
        OrderView.Choice(
            productCode = productCode,
            quantity = quantity,
            choiceSolution = product.toCartValidationProduct()
        )
    }

/**
 * Choices without a solution are dropped by mapNotNull. For example, three choices with one
 * missing solution give two Choice entries. Recursion depth follows the nesting of the recent
 * order.
 */
fun Product.toCartValidationProduct(): OrderView.Product =
    OrderView.Product(
        productCode = productCode,
        quantity = quantity,
        choices = choices.mapNotNull { it.toCartValidationChoice() },
        customizations = customizations.map(Product::toCartValidationProduct),
        components = components.map(Product::toCartValidationProduct)
    )
