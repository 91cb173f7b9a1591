package app.gmal.mop.mcd.restaurantcatalog.repository

import app.gmal.mop.mcd.order.internalmodels.PaperBagAvailability
import app.gmal.mop.mcd.order.internalmodels.TippingRange
import app.gmal.mop.mcd.order.internalmodels.api.Cart
import app.gmal.mop.mcd.restaurantcatalog.DriveThruArriveMessage
import app.gmal.mop.mcd.restaurantcatalog.Energy
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogBagInformation
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogDonationId
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogGroup
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogMenuType
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantMenusResponse
import app.gmal.mop.time.McdTimeZoneRules

/**
 * Adds catalog formatting and lookups on top of point-of-distribution, restaurant and menu-type
 * lookups.
 */
interface RestaurantCatalogRepository : PointOfDistributionRepository, RestaurantRepository, MenuTypeRepository {
    fun formatCurrency(value: Double): String
    fun formatOptionCurrency(value: Double): String
    fun formatEnergy(energy: Energy?): String
    fun canFormatEnergy(energy: Energy?): Boolean
    /**
     * Returns null when nothing matches. findItemByIdOrElse below never passes groupId or
     * groupName, and it calls its block only on null.
     */
    fun findItemById(
        id: Long,
        groupId: Long? = null,
        groupName: String? = null,
        onlyAvailableForPickup: Boolean = false,
        inAllChannels: Boolean = false,
    ): RestaurantCatalogItem?
    fun findItemByIdOrElse(
        id: Long,
        onlyAvailableForPickup: Boolean = false,
        inAllChannels: Boolean = false,
        block: () -> RestaurantCatalogItem,
    ): RestaurantCatalogItem =
        findItemById(id, onlyAvailableForPickup = onlyAvailableForPickup, inAllChannels = inAllChannels) ?: block()
    fun findProductById(id: Long): RestaurantMenusResponse.ChannelMenus.Channel.ProductLookup?
    fun findNameById(id: Long): String?
    fun findPriceById(id: Long): Double?
    fun findEnergyById(id: Long): Energy?
    fun findGroupByMenuTypeId(id: Long, highlightAmount: Int? = null): RestaurantCatalogGroup?
    fun findGroupById(id: Long, highlightAmount: Int? = null, includeChildren: Boolean? = null): RestaurantCatalogGroup?
    fun findAllItemIdsByMenuType(id: Long, channelName: String? = null): Sequence<Long>

    fun getRestaurantCatalogDonationId(): RestaurantCatalogDonationId
    fun getRestaurantCatalogBagInformation(): RestaurantCatalogBagInformation
    fun getCurrentDeliveryChannelName(): String
    fun getDriveThruArriveMessage(): DriveThruArriveMessage
    /**
     * scheduleTime has a default but channelName does not, so a caller that skips scheduleTime
     * must pass channelName by name.
     */
    fun getMinimumDeliveryThreshold(scheduleTime: String? = null, channelName: String?): Int
    fun getTippingRange(): TippingRange?
    fun getMaxNumberOfRegularOffers(): Int
    fun getPaperBagAvailability(cart: Cart): PaperBagAvailability
    fun isPackagingModificationAvailable(): Boolean
    fun isTippingAvailable(): Boolean
    fun isItemFee(id: Long): Boolean
    fun isProductActive(item: RestaurantCatalogItem): Boolean
    fun currentMenuType(scheduledTime: String? = null): RestaurantCatalogMenuType?
    fun isAvailable(id: Long): Boolean
    fun getTimeZoneRules(): McdTimeZoneRules
    fun hideNutritionValues(): Boolean
}
