/*
 * Turns the latest order into analytics values. latestOrderAnalyticsValues picks the V1 or V2 path
 * by Order type. The V1 path reads the latest order view from state and builds a catalog
 * repository. It then maps the products and promotions through analyticsValues. That function
 * looks up each product code in the catalog and drops codes it cannot find.
 */
package app.gmal.mop.analytics.order

import app.gmal.mop.analytics.order.v2.latestOrderAnalyticsValuesV2
import app.gmal.mop.analytics.restaurantcatalog.AnalyticsValues
import app.gmal.mop.mcd.order.Order
import app.gmal.mop.mcd.order.OrderV1
import app.gmal.mop.mcd.order.OrderViewItemChoice
import app.gmal.mop.mcd.order.OrderViewPromotionProductSet
import app.gmal.mop.mcd.order.ValidatedOrderViewItem
import app.gmal.mop.mcd.order.ValidatedOrderViewPromotion
import app.gmal.mop.mcd.order.getLatestOrderV1
import app.gmal.mop.mcd.order.getRestaurantId
import app.gmal.mop.mcd.order.v2.OrderV2
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogRepository
import app.gmal.mop.mcd.restaurantcatalog.round

/**
 * Price is the sum of itemValues prices, divided by 100 and then by quantity, then rounded. For
 * example, prices 250 and 150 with quantity 2 give 400 / 100 = 4.0, then 4.0 / 2 = 2.0. When
 * itemValues is null, the price is 0.0.
 */
fun <Item : ValidatedOrderViewItem<Item, Choice>, Choice : OrderViewItemChoice<Item, Choice>> List<Item>.analyticsValues(
    repository: RestaurantCatalogRepository,
    promotionId: String? = null
): List<AnalyticsValues> =
    mapNotNull { item ->
        repository.findItemById(item.productCode)?.let { catalogItem ->
            AnalyticsValues(
                item = item.productCode,
                title = catalogItem.longName,
                price = (item.itemValues
                    ?.sumOf { value -> value.price }
                    .let { it?.div(100.0) }
                    ?.div(item.quantity) ?: 0.0)
                    .round(),
                quantity = item.quantity,
                promotionId = promotionId
            )
        }
    }

/**
 * Any Order type other than V1 or V2 throws IllegalStateException through error.
 */
suspend fun Order.latestOrderAnalyticsValues(): OrderAnalyticsValues? = when (this) {
    is OrderV1 -> latestOrderAnalyticsValuesV1()
    is OrderV2 -> latestOrderAnalyticsValuesV2()
    else -> error("Unknown Order implementation")
}

private suspend fun Order.latestOrderAnalyticsValuesV1(): OrderAnalyticsValues? {
    // The result is null when there is no latest order, response or orderView. The repository is
    // built only once a view exists. Inside run the receiver is the order view, so currencyCode
    // and storeId come from the Order through the labelled this. transactionId is taken from the
    // first payment and is null when there are no payments.
    return state.getLatestOrderV1()?.response?.orderView?.run {
        val repository = restaurantCatalogRepositoryFactory()
        OrderAnalyticsValues(
            products = products.analyticsValues(repository = repository),
            promotions = promotionListView.promotionAnalyticsValues(repository),
            taxes = totalTax,
            total = totalValue,
            currencyCode = this@latestOrderAnalyticsValuesV1.currencyCode,
            transactionId = payments.firstOrNull()?.transactionId,
            storeId = this@latestOrderAnalyticsValuesV1.state.getRestaurantId()
        )
    }
}

/**
 * Flattens all product sets of each promotion into one list. Each product is tagged with the
 * promotion id written as a base-10 string. Products missing from the catalog are dropped, so a
 * promotion can end up with an empty products list.
 */
fun <Promotion, Item, Choice, ProductSet : OrderViewPromotionProductSet<Item, Choice>> List<Promotion>.promotionAnalyticsValues(
    repository: RestaurantCatalogRepository
): List<OrderAnalyticsValues.Promotion> where
Promotion : ValidatedOrderViewPromotion<Item, Choice, ProductSet>,
Item : ValidatedOrderViewItem<Item, Choice>,
Choice : OrderViewItemChoice<Item, Choice> =
    map { promotion ->
        OrderAnalyticsValues.Promotion(
            id = promotion.id,
            name = promotion.name,
            products = promotion.productSets
                .flatMap { productSet ->
                    productSet.products.analyticsValues(repository, promotion.id.toString(radix = 10))
                }
        )
    }
