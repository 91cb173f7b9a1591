/*
 * Turns a past order into RecentOrder.Product entries for reordering, each tagged with reasons it
 * cannot be ordered again. build walks the cart items that are not fees and resolves each one
 * through the catalog repository. It pairs each item with the request item at the same position to
 * rebuild its bag state, then converts the bag items with toProductItems.
 * collectUnavailableReasons supplies the status for products and nested items, so each of those
 * calls also queries the repository's availability. An item with id -1 expands into one product
 * per choice, while any other item yields exactly one product.
 */
package app.gmal.mop.mcd.order.builder

import app.gmal.mop.mcd.order.RecentOrderProductsBuilderException
import app.gmal.mop.mcd.order.toBagProductState
import app.gmal.mop.mcd.order.internalmodels.RecentOrder
import app.gmal.mop.mcd.order.internalmodels.RecentOrderStatusType
import app.gmal.mop.mcd.order.internalmodels.api.CartTotal
import app.gmal.mop.mcd.order.internalmodels.api.Order
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.buildBagProductItems
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository

class RecentOrderProductsBuilderV2(val repository: RestaurantCatalogRepository) {

    /**
     * A catalog lookup that fails in every channel throws RecentOrderProductsBuilderException, so
     * one unknown id aborts the whole list.
     */
    fun build(
        order: Order,
        currentMenuProducts: List<Long>,
        orderChannelProducts: List<Long>,
        feeIds: List<Long>
    ): List<RecentOrder.Product> {
        // Skip fee items
        val products: List<CartTotal.Item> = order.cartTotal.items.filter { it.id !in feeIds }

        // index counts positions in the fee-filtered list, and both branches read
        // order.orderRequest.items at that same index, dropping the entry unless its id matches.
        // For example, cart ids 10, 99, 20 with feeIds [99] give 10 and 20 indices 0 and 1.
        return products.flatMapIndexed { index, it ->
            val unavailableReasons = mutableListOf<RecentOrderStatusType>()

            // Each choice becomes its own product, so one cart item can yield several results, and
            // an empty choices list yields none.
            if (it.id == -1L) { // mcfly products
                it.choices.mapIndexed { cid, choiceItem ->
                    // A choice missing from the pickup menus is looked up again in every channel;
                    // not finding it there either is an error.
                    val catalogItem = repository.findItemByIdOrElse(choiceItem.id, true) {
                        repository.findItemById(choiceItem.id, onlyAvailableForPickup = true, inAllChannels = true)
                            ?: throw RecentOrderProductsBuilderException("Could not find item for product ${choiceItem.id}", null)
                    }

                    // cid indexes the flattened values of all the request item's choice maps, so a
                    // missing entry at that position leaves choiceOption null.
                    val choiceOption = order.orderRequest.items.getOrNull(index)
                        ?.takeIf {
                            it.id == -1L
                        }
                        ?.choices?.values?.flatMap { it.values }?.getOrNull(cid)

                    val bagProductState = choiceOption.toBagProductState(catalogItem)
                    val items = buildBagProductItems(catalogItem, bagProductState).toProductItems { productId ->
                        collectUnavailableReasons(currentMenuProducts, productId, false, orderChannelProducts)
                    }

                    // The name comes from name here, while the regular branch uses longName;
                    // passing true for isMcFly puts ProductPlacedWithOffer first in every such
                    // status.
                    RecentOrder.Product(
                        name = catalogItem.name,
                        imageUrl = catalogItem.imageUrl,
                        imageAccessibilityString = catalogItem.imageAccessibilityString,
                        thumbnailUrl = catalogItem.thumbnailUrl,
                        items = items,
                        productStatus = collectUnavailableReasons(
                            currentMenuProducts,
                            choiceItem.id,
                            true,
                            orderChannelProducts
                        )
                    )
                }
            } else {
                // regular products
                val result = repository.findItemByIdOrElse(it.id) {
                    // A product missing from the current channel is tagged NotSupportedOrderMode
                    // first, then looked up in every channel; not finding it there is an error.
                    unavailableReasons.add(RecentOrderStatusType.NotSupportedOrderMode)
                    repository.findItemById(it.id, onlyAvailableForPickup = true, inAllChannels = true)
                        ?: throw RecentOrderProductsBuilderException("Could not find item for product ${it.id}", null)
                }

                val choiceOption = order.orderRequest.items.getOrNull(index)
                    ?.takeIf { orderItem -> orderItem.id == it.id }

                val bagProductState = choiceOption.toBagProductState(result)
                // These reasons are appended after any added by the fallback, so a product found
                // only in other channels and also absent from orderChannelProducts carries
                // NotSupportedOrderMode twice.
                unavailableReasons += collectUnavailableReasons(
                    currentMenuProducts, it.id, false, orderChannelProducts
                )

                listOf(
                    RecentOrder.Product(
                        name = result.longName,
                        imageUrl = result.imageUrl,
                        imageAccessibilityString = result.imageAccessibilityString,
                        thumbnailUrl = result.thumbnailUrl,
                        items = buildBagProductItems(result, bagProductState).toProductItems { productId ->
                            collectUnavailableReasons(currentMenuProducts, productId, false, orderChannelProducts)
                        },
                        productStatus = unavailableReasons
                    )
                )
            }
        }
    }

    /**
     * This function collects the reasons why a product can't be ordered again: whether it was
     * placed with an offer, whether it is eligible for the order mode ([orderChannelProducts]),
     * whether it is in the current restaurant menu ([currentMenuProducts]) and whether it is
     * currently unavailable in the restaurant.
     */
    fun collectUnavailableReasons(
        currentMenuProducts: List<Long>,
        productId: Long,
        isMcFly: Boolean,
        orderChannelProducts: List<Long>,
    ): MutableList<RecentOrderStatusType> {
        // Reasons are appended in a fixed order: offer, order mode, day part, outage. Example: id
        // 42 absent from orderChannelProducts, present in currentMenuProducts and available, with
        // isMcFly false, yields [NotSupportedOrderMode]. With both lists empty, every id gets at
        // least NotSupportedOrderMode and NotInCurrentDayPart.
        val unavailableReasons = mutableListOf<RecentOrderStatusType>()

        if (isMcFly) {
            unavailableReasons += RecentOrderStatusType.ProductPlacedWithOffer
        }

        if (productId !in orderChannelProducts) {
            unavailableReasons += RecentOrderStatusType.NotSupportedOrderMode
        }

        if (productId !in currentMenuProducts) {
            unavailableReasons += RecentOrderStatusType.NotInCurrentDayPart
        }

        if (!repository.isAvailable(productId)) {
            unavailableReasons += RecentOrderStatusType.Outage
        }

        return unavailableReasons
    }

    companion object {

        /**
         * Despite its name, the callback returns status reasons for a product id rather than a
         * menu.
         */
        fun List<BagProduct.Item>.toProductItems(
            currentMenuProducts: (productId: Long) -> List<RecentOrderStatusType>?
        ): ArrayList<RecentOrder.Product.Item> {

            fun BagProduct.Item.toRecentOrderItem(): RecentOrder.Product.Item {
                val productId = this.id
                // An item without an id, or a callback result of null, gets an empty status list.
                val unavailableReasons = if (productId != null)
                    currentMenuProducts(productId) ?: emptyList()
                else emptyList()
                return RecentOrder.Product.Item(
                    name = this.name,
                    customization = this.customization,
                    isMain = this.isMain,
                    itemStatus = unavailableReasons
                )
            }

            // The mapped list is copied into a new ArrayList to match the declared return type.
            return map { it.toRecentOrderItem() }.run { ArrayList(this) }
        }
    }
}
