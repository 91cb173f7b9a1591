/*
 * Turns a menu category and the optional selected restaurant into analytics events sent through
 * analyticsRepository.ga4: one when a product list is viewed and one when a single product in it
 * is picked. Both events take the same restaurant fields (delivery flag, affiliation, name, pod)
 * and the currency code from currencyFormatter. Both build their item lists through buildItems, so
 * item fields match across the two events. No state is kept between calls.
 */
package com.ralnotra.presentation.c3productlistpage.util

import com.ralnotra.core.restaurant.models.Channel
import com.ralnotra.lib.stringutils.currency.DefaultCurrencyFormatter
import com.ralnotra.repository.analytics.AnalyticsRepository
import com.ralnotra.repository.analytics.generated.ItemType
import com.ralnotra.repository.analytics.generated.Items
import com.ralnotra.repository.analytics.generated.Pod
import com.ralnotra.repository.c3restaurantmenu.models.C3RestaurantMenu
import com.ralnotra.repository.restaurant.models.C3SelectedPointOfDistributionModel
import com.ralnotra.repository.restaurant.models.C3SelectedRestaurantModel
import com.ralnotra.repository.restaurant.models.DiningOptionType
import com.ralnotra.repository.restaurant.models.PodType
import io.github.aakira.napier.Napier

class ProductListAnalyticsLoggerImpl(
    private val analyticsRepository: AnalyticsRepository,
    private val currencyFormatter: DefaultCurrencyFormatter,
) : ProductListAnalyticsLogger {

    override fun logProductListViewed(
        category: C3RestaurantMenu.Group,
        restaurant: C3SelectedRestaurantModel?,
    ) {
        // Every product in the category is sent as an item. With a null restaurant, delivery is
        // false and affiliation, restaurantName and pod are null. value sums all base prices,
        // divides by 100 and keeps the whole part: prices 250 and 399 sum to 649 and give 6. An
        // empty category gives value 0 and no items.
        analyticsRepository.ga4.logViewItemList(
            items = buildItems(
                categoryId = category.id.toString(),
                currencyCode = currencyFormatter.currencyCode,
                products = category.products,
            ),
            itemListId = category.id.toString(),
            itemListName = category.localizedName,
            currency = currencyFormatter.currencyCode,
            delivery = restaurant?.channel == Channel.DELIVERY,
            affiliation = restaurant?.id,
            restaurantName = restaurant?.name,
            value = category.products.sumOf { it.product.basePrice }.div(100).toInt(),
            pod = restaurant?.selectedPointOfDistribution?.toPod()
        )
    }

    override fun logProductSelected(
        category: C3RestaurantMenu.Group,
        productId: Long,
        restaurant: C3SelectedRestaurantModel?,
    ) {
        // Only the first entry with a matching id is used, so a duplicate id later in the category
        // is ignored.
        val item =
            category.products.firstOrNull { it.product.id == productId }
        // An id missing from this category logs a warning and sends no event.
        if (item == null) {
            Napier.w { "logProductSelected - Product $productId not found in category $category" }
        } else {
            // The items list holds only the chosen product, so its index is 1, not its position in
            // the category.
            analyticsRepository.ga4.logSelectItem(
                itemListId = category.id.toString(),
                itemListName = category.localizedName,
                delivery = restaurant?.channel == Channel.DELIVERY,
                affiliation = restaurant?.id,
                restaurantName = restaurant?.name,
                currency = currencyFormatter.currencyCode,
                pod = restaurant?.selectedPointOfDistribution?.toPod(),
                items = buildItems(
                    categoryId = category.id.toString(),
                    currencyCode = currencyFormatter.currencyCode,
                    products = listOf(item),
                ),
            )
        }
    }

    private companion object {
        /**
         * Most pod types map one to one. LOBBY alone depends on the selected dining option, and an
         * unknown or missing option gives null. The when has no else, so a new PodType fails to
         * compile until it is mapped here.
         */
        private fun C3SelectedPointOfDistributionModel.toPod(): Pod? = when (podType) {
            PodType.CURBSIDE -> Pod.Curbside
            PodType.DRIVETHRU -> Pod.DriveThru
            PodType.WALK_THRU -> Pod.WalkThru
            PodType.TABLESERVICE -> Pod.TableService
            PodType.TABLESERVICE_SINGLE -> Pod.TableServiceSingle
            PodType.TABLESERVICE_FAMILY -> Pod.TableServiceFamily
            PodType.LOBBY_SINGLE -> Pod.FrontCounterSingle
            PodType.LOBBY_FAMILY -> Pod.FrontCounterFamily
            PodType.LOBBY -> when (selectedDiningOption?.type) {
                DiningOptionType.EAT_IN -> Pod.FrontCounterTray
                DiningOptionType.TAKEOUT -> Pod.FrontCounterBag
                DiningOptionType.UNKNOWN, null -> null
            }
            // These types have no matching Pod, so the event's pod is null.
            PodType.DELIVERY,
            PodType.SELF_RECOVERY,
            PodType.UNKNOWN -> null
        }

        private fun buildItems(
            categoryId: String,
            currencyCode: String,
            products: List<C3RestaurantMenu.ProductEntry>,
        ): List<Items> {
            // index is 1-based, so the third product gets 3. price is the base price as a Double
            // divided by 100, so 249 becomes 2.49. The unnamed null arguments bind by position and
            // must stay in their slots.
            return products.mapIndexed { index, entry ->
                Items(
                    itemId = entry.product.id.toString(),
                    itemName = entry.product.localizedName,
                    itemCategory = categoryId,
                    index = index + 1,
                    price = entry.product.basePrice.toDouble().div(100),
                    null,
                    currency = currencyCode,
                    itemType = when(entry.itemType) {
                        // Every menu item type except MEALS is reported as a single product. With
                        // no else branch, a new menu type must be added here.
                        C3RestaurantMenu.ItemType.ITEM_WITH_SIZES,
                        C3RestaurantMenu.ItemType.SINGLE_ITEM,
                        C3RestaurantMenu.ItemType.ITEM_AND_MEALS -> ItemType.SingleProduct
                        C3RestaurantMenu.ItemType.MEALS -> ItemType.Meal
                    },
                    null,
                    null,
                    null,
                    null,
                )
            }
        }
    }
}
