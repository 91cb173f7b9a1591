package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogRepository
import app.gmal.mop.plexure.promotion.Action
import app.gmal.mop.plexure.promotion.Condition

/**
 * Creates an item builder that produces [CreateOrderRequest.OrderView.Product] and
 * [CreateOrderRequest.OrderView.Choice] models for an order request.
 *
 * @param item The catalog item to add to the order
 * @param ingredients Map of ingredient paths to quantities
 * @param extras Map of extra item paths to quantities
 * @param comments Map of comment item paths to quantities
 * @param choices Set of selected choice paths
 * @param quantity The quantity of this product to order
 *
 * @see OrderViewItemBuilder
 * @see CreateOrderRequest.OrderView.Product
 */
public fun CreateOrderRequestProductBuilder(
    item: RestaurantCatalogItem,
    ingredients: Map<CustomizationPath, Int>,
    extras: Map<CustomizationPath, Int>,
    comments: Map<CustomizationPath, Int>,
    choices: Set<CustomizationPath>,
    quantity: Int,
): OrderViewItemBuilder<CreateOrderRequest.OrderView.Product, CreateOrderRequest.OrderView.Choice> {
    // Arguments are positional, so they must follow OrderViewItemBuilder's parameter order.
    // ingredients, extras and comments are all Map<CustomizationPath, Int>, so a reordering would
    // not be caught by the compiler.
    return OrderViewItemBuilder(
        item,
        ingredients,
        extras,
        comments,
        choices,
        quantity,
        ::itemFactory,
        ::choiceFactory,
    )
}

/**
 * Creates a promotion builder that produces the order request's promotion, product set,
 * product and choice models. Item builders for the promotion's products are created
 * the same way as in [CreateOrderRequestProductBuilder].
 *
 * @param promotionId The promotion ID
 * @param type The promotion type
 * @param reservedOfferId The reserved offer ID
 * @param conditions The promotion's conditions
 * @param actions The promotion's actions
 * @param promotionProducts The products selected for the promotion
 * @param repository Catalog repository used to resolve the promotion's products
 *
 * @see OrderViewPromotionBuilder
 * @see CreateOrderRequest.OrderView.Promotion
 */
public fun CreateOrderRequestPromotionBuilder(
    promotionId: Int,
    type: Int,
    reservedOfferId: String,
    conditions: List<Condition> = emptyList(),
    actions: List<Action> = emptyList(),
    promotionProducts: List<OrderViewPromotionBuilder.PromotionProduct>,
    repository: RestaurantCatalogRepository,
): OrderViewPromotionBuilder<
    CreateOrderRequest.OrderView.Product,
    CreateOrderRequest.OrderView.Choice,
    CreateOrderRequest.OrderView.Promotion.ProductSet,
    CreateOrderRequest.OrderView.Promotion,
    > {
    // The item builder factory reuses itemFactory and choiceFactory, so products inside a
    // promotion are built the same way as standalone products from
    // CreateOrderRequestProductBuilder. Changing one without the other would give the two kinds of
    // product different shapes.
    return OrderViewPromotionBuilder(
        promotionId = promotionId,
        type = type,
        reservedOfferId = reservedOfferId,
        conditions = conditions,
        actions = actions,
        promotionProducts = promotionProducts,
        promotionCatalogRepository = repository,
        promotionFactory = ::promotionFactory,
        promotionProductSetFactory = ::promotionProductSetFactory,
        itemBuilderFactory = { item, ingredients, extras, comments, choices, quantity ->
            OrderViewItemBuilder(
                item = item,
                ingredients = ingredients,
                extras = extras,
                comments = comments,
                choices = choices,
                quantity = quantity,
                productFactory = ::itemFactory,
                choiceFactory = ::choiceFactory,
            )
        },
    )
}

/**
 * Factory function to create a Choice object.
 *
 * @param productCode The code of the chosen product
 * @param quantity The quantity of this choice
 * @param choiceSolution The product that fills the choice
 * @return Choice object for the order view
 */
private fun choiceFactory(
    productCode: Long,
    quantity: Int,
    choiceSolution: CreateOrderRequest.OrderView.Product,
): CreateOrderRequest.OrderView.Choice {
    // The product code and quantity are copied as given. choiceSolution is the product built for
    // the option that fills this choice.
    return CreateOrderRequest.OrderView.Choice(
        quantity = quantity,
        productCode = productCode,
        choiceSolution = choiceSolution,
    )
}

/**
 * Factory function to create a Product model for order context.
 *
 * @param productCode The product code
 * @param quantity The quantity ordered
 * @param choices Built choices for the product
 * @param customizations Built customizations for the product
 * @param components Built components for the product
 * @return Product object for the order view
 */
private fun itemFactory(
    productCode: Long,
    quantity: Int,
    choices: List<CreateOrderRequest.OrderView.Choice>,
    customizations: List<CreateOrderRequest.OrderView.Product>,
    components: List<CreateOrderRequest.OrderView.Product>,
): CreateOrderRequest.OrderView.Product {
    // Maps productCode to code and customizations to the customisations field. The two product
    // lists have the same type, so mixing up customizations and components would still compile.
    return CreateOrderRequest.OrderView.Product(
        quantity = quantity,
        code = productCode,
        choices = choices,
        customisations = customizations,
        components = components,
    )
}

/**
 * Factory function to create a Promotion model for promotional orders.
 *
 * @param promotionId The promotion ID
 * @param type The promotion type
 * @param reservedOfferId The reserved offer ID
 * @param productSets List of product sets for the promotion
 * @return Promotion object for order views
 */
private fun promotionFactory(
    promotionId: Int,
    type: Int,
    reservedOfferId: String,
    productSets: List<CreateOrderRequest.OrderView.Promotion.ProductSet>,
): CreateOrderRequest.OrderView.Promotion {
    // The promotion type goes out as offerType. promotionId and type are both Int, so swapping
    // them in this signature would still compile and would silently exchange the two values.
    return CreateOrderRequest.OrderView.Promotion(
        promotionId = promotionId,
        reservedOfferId = reservedOfferId,
        offerType = type,
        productSets = productSets,
    )
}

/**
 * Factory function to create a ProductSet model for promotional order products.
 *
 * @param alias The product set's alias
 * @param action The product set's action
 * @param quantity The quantity for this product set
 * @param products List of products in the set
 * @return ProductSet object for promotional product collections
 */
private fun promotionProductSetFactory(
    alias: String? = null,
    action: Int? = null,
    quantity: Int? = null,
    products: List<CreateOrderRequest.OrderView.Product>,
): CreateOrderRequest.OrderView.Promotion.ProductSet {
    // Null alias, action or quantity are passed straight into the product set unchanged. No value
    // is filled in here.
    return CreateOrderRequest.OrderView.Promotion.ProductSet(
        alias = alias,
        action = action,
        quantity = quantity,
        products = products,
    )
}
