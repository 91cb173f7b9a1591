/*
 * Turns validated cart items into BagProduct entries and reports which earlier bag products have
 * dropped out. build runs toBagProducts over items, then lists as removed each existing product
 * whose product code matches none of the new ones. Each item is looked up in the repository. Items
 * with a ProductNotFound status, or that the repository does not find, are left out. An item keeps
 * the UUID of the existing product at the same index when their codes match, so the order of
 * existingProducts matters.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.EnergyValue
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogRepository
import app.gmal.mop.mcd.restaurantcatalog.ValidationStatusType
import app.gmal.mop.mcd.restaurantcatalog.buildBagProductItems
import app.gmal.mop.mcd.restaurantcatalog.toBagProductState
import app.gmal.mop.text.CurrencyFormatter
import app.gmal.mop.text.EnergyFormatter
import java.util.UUID

class ValidatedBagProductsBuilder<Item: ValidatedOrderViewItem<Item, Choice>, Choice: OrderViewItemChoice<Item, Choice>>(
    val items: List<Item>,
    val repository: RestaurantCatalogRepository,
    val existingProducts: List<BagProduct>,
    val currencyFormatter: CurrencyFormatter,
    val energyFormatter: EnergyFormatter
) {
    data class Result(
        val bagProducts: List<BagProduct>,
        val removedBagProducts: List<BagProduct>
    )

    private fun toBagProducts(validatedItems: List<Item>): List<BagProduct> {
        val pathParser = OrderViewItemPathParser { _, item ->
            OrderItemType.fromId(item.orderItemType)
        }

        /**
         * The index counts every validated item, including ones dropped below, and is matched
         * against existingProducts by position.
         */
        return validatedItems.mapIndexedNotNull { index, validatedItem ->
            val status = ValidationStatusType.fromStatusCode(validatedItem.validationErrorCode)

            val item =
                if (status != ValidationStatusType.ProductNotFound)
                    repository.findItemById(validatedItem.productCode)
                else
                    null

            item?.let { item ->
                val pathInfo = pathParser.parse(validatedItem)
                // The bag state comes from the parsed path, using each entry's
                // validationErrorCode.
                val itemState = pathInfo.toBagProductState({
                    it.validationErrorCode
                })

                // Reuse the UUID of the product at the same position if it is the same product
                val bagProductUuid = existingProducts.getOrNull(index)?.let {
                    // Example: with existing [A, B] and validated [A, C], index 0 keeps A's uuid,
                    // while index 1 gets a random one because C differs from B.
                    if (it.productCode == validatedItem.productCode)
                        it.uuid
                    else null
                } ?: UUID.randomUUID()

                // Prices are summed and divided by 100, so values 150 and 250 give 4.0. When
                // itemValues is null, the price becomes 0.0 and priceStr becomes "-".
                val priceValue = validatedItem.itemValues?.sumOf {
                    it.price
                }?.div(100.0)

                // An EnergyValue is always built. A total of zero or less is passed as null inside
                // it.
                val energyValue = validatedItem.totalEnergy.takeIf { it > 0 }.let {
                    EnergyValue(
                        it,
                        null
                    )
                }

                BagProduct(
                    productCode = validatedItem.productCode,
                    uuid = bagProductUuid,
                    name = item.longName,
                    imageUrl = item.imageUrl,
                    imageThumbUrl = item.thumbnailUrl,
                    priceValue = priceValue ?: 0.0,
                    energyValue = energyValue,
                    energyHasRequiredData = energyFormatter.hasRequiredData(energyValue),
                    priceStr = priceValue?.let {
                        currencyFormatter.format(it)
                    } ?: "-",
                    energyStr = energyFormatter.format(energyValue),
                    quantity = validatedItem.quantity,
                    maxAmount = 0,
                    isSoldOut = false,
                    state = itemState,
                    menuItems = buildBagProductItems(item, itemState)
                )
            }
        }
    }

    /**
     * Removal compares product codes only, so any new product with a given code keeps every
     * existing product with that code off the removed list.
     */
    fun build(): Result {
        val bagProducts = toBagProducts(items)

        return Result(
            bagProducts,
            existingProducts.filter { existingItem ->
                bagProducts.none {
                    it.productCode == existingItem.productCode
                }
            }
        )
    }
}
