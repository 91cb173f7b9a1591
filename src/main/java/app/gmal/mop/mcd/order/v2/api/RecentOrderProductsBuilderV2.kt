/*
 * Turns a past order into display products, each tagged with availability statuses. For each
 * cart-total item, build finds the catalog product and pairs it by position with the order-request
 * item to rebuild the chosen customizations. It then expands the product into bag items. Offer
 * entries go to recentOrderFromOffer instead, which yields one product per choice. Both paths
 * share the same two-step repository lookup and the statuses helper, so a product carries flags
 * such as notSupportedOrderMode, productPlacedWithOffer, notInCurrentDayPart or outage.
 */
package app.gmal.mop.mcd.order.v2.api

import app.gmal.mop.mcd.order.RecentOrder
import app.gmal.mop.mcd.order.RecentOrderStatusType
import app.gmal.mop.mcd.order.v2.toBagProductState
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogRepository
import app.gmal.mop.mcd.restaurantcatalog.buildBagProductItems

class RecentOrderProductsBuilderV2(
    val repository: RestaurantCatalogRepository
) {
    // Cart items with this id are offers whose choices are the actual products.
    private val OFFER_ID = -1L

    /**
     * The result can be longer than the cart. For example, a cart with one burger and one offer of
     * two choices yields three products. Any id absent from currentMenuProducts is flagged
     * notInCurrentDayPart.
     */
    fun build(order: Order, currentMenuProducts: List<Long>): List<RecentOrder.Product> =
        order.cartTotal.items.flatMapIndexed { itemIndex, item ->
            val missingProductStatusTypes = mutableListOf<RecentOrderStatusType>()

            if (item.id == OFFER_ID) {
                recentOrderFromOffer(item.choices, order, itemIndex, currentMenuProducts)
            } else {
                // The first lookup leaves out site-unavailable items. The fallback runs only when
                // that lookup fails: it first records notSupportedOrderMode and then retries with
                // site-unavailable items included.
                val product: RestaurantCatalogItem =
                    repository.findItemById(item.id, includeOutOfStock = true)
                        ?: run {
                            missingProductStatusTypes += RecentOrderStatusType.notSupportedOrderMode
                            // If this second lookup also fails, the exception ends the whole build
                            // and no single product is skipped.
                            repository.findItemById(
                                id = item.id,
                                includeSiteUnavailable = true,
                                includeOutOfStock = true
                            ) ?: throw RecentOrderProductsBuilderException("Could not find item for product ${item.id}")
                        }

                // Cart totals and request items are matched by index. The request item is used
                // only when its id agrees, and otherwise null goes to toBagProductState.
                val selectedProduct = order.orderRequest.items.getOrNull(itemIndex)?.takeIf {
                    it.id == item.id
                }

                val bag =
                    product.buildBagProductItems(selectedProduct.toBagProductState(product))

                // Bag entries without an id get an empty status list.
                val items = bag.map {
                    RecentOrder.Product.Item(
                        name = it.name,
                        customization = it.customization,
                        main = it.isMain,
                        statuses = it.id?.let { statuses(it.toLong(), currentMenuProducts) } ?: emptyList()
                    )
                }

                // This is appended after any notSupportedOrderMode added during lookup, so that
                // flag stays first.
                missingProductStatusTypes += statuses(item.id, currentMenuProducts)

                listOf(
                    RecentOrder.Product(
                        name = product.name,
                        imageUrl = product.imageUrl,
                        thumbnailUrl = product.thumbnailUrl,
                        items = items,
                        statuses = missingProductStatusTypes
                    )
                )
            }
        }

    /**
     * itemIndex points at the offer's position in the order request, and index is the choice's
     * position within the offer.
     */
    private fun recentOrderFromOffer(
        choiceOptions: List<CartTotal.Item.ChoiceOption>,
        order: Order,
        itemIndex: Int,
        currentMenuProducts: List<Long>
    ): List<RecentOrder.Product> = choiceOptions.mapIndexed { index, choice ->
        val missingProductStatusTypes = mutableListOf<RecentOrderStatusType>()
        // The same two-step lookup as build applies here, with notSupportedOrderMode added before
        // the retry.
        val product: RestaurantCatalogItem =
            repository.findItemById(choice.id, includeOutOfStock = true)
                ?: run {
                    missingProductStatusTypes += RecentOrderStatusType.notSupportedOrderMode
                    repository.findItemById(
                        id = choice.id,
                        includeSiteUnavailable = true,
                        includeOutOfStock = true
                    ) ?: throw RecentOrderProductsBuilderException("Could not find item for product ${choice.id}")
                }

        // The request's choices are flattened in iteration order, and the entry at this choice's
        // position is taken. For example, values holding [x, y] and [z] flatten to [x, y, z], so
        // choice 2 pairs with z. The result is null when that request item isn't an offer or has
        // too few entries.
        val selectedProduct = order.orderRequest.items.getOrNull(itemIndex)?.let { item ->
            item.takeIf {
                it.id == OFFER_ID
            }?.choices?.values?.flatMap {
                it.values
            }?.getOrNull(index)
        }

        val bag =
            product.buildBagProductItems(selectedProduct.toBagProductState(product))

        val items = bag.map {
            RecentOrder.Product.Item(
                name = it.name,
                customization = it.customization,
                main = it.isMain,
                statuses = it.id?.let { statuses(it.toLong(), currentMenuProducts) } ?: emptyList()
            )
        }

        // isOffer makes every choice carry productPlacedWithOffer.
        missingProductStatusTypes += statuses(choice.id, currentMenuProducts, isOffer = true)

        RecentOrder.Product(
            name = product.name,
            imageUrl = product.imageUrl,
            thumbnailUrl = product.thumbnailUrl,
            items = items,
            statuses = missingProductStatusTypes
        )
    }

    /**
     * Flags come in a fixed order: productPlacedWithOffer, then notInCurrentDayPart, then outage.
     * An empty list means none apply.
     */
    private fun statuses(
        id: Long,
        currentMenuProducts: List<Long>,
        isOffer: Boolean = false
    ): List<RecentOrderStatusType> = buildList {
        if (isOffer) {
            add(RecentOrderStatusType.productPlacedWithOffer)
        }

        if (id !in currentMenuProducts) {
            add(RecentOrderStatusType.notInCurrentDayPart)
        }

        if (!repository.isAvailable(id)) {
            add(RecentOrderStatusType.outage)
        }
    }
}
