/*
 * Defines a restaurant catalog repository that combines point-of-distribution, restaurant and
 * menu-type lookups and leaves formatting, prices, availability and the clock to subclasses. Its
 * drive-thru arrival message collects three end times: the first drive-thru point's closing hour,
 * the restaurant's end time and the current menu type's end time. It tests them in a fixed order
 * against the current clock time, and the first one falling within the warning window is shown.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.mcd.order.PaperBagAvailability
import app.gmal.mop.mcd.order.v2.api.Cart
import app.gmal.mop.time.McdTimeZoneRules
import app.gmal.mop.time.shortFormat

import com.Clock
import com.ClockTime
import com.now

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

abstract class RestaurantCatalogRepository : PointOfDistributionRepository, RestaurantRepository, MenuTypeRepository {

    abstract val restaurantCatalogBagInformation: RestaurantCatalogBagInformation

    internal abstract fun formatEnergy(energy: Energy): String
    internal abstract fun formatCurrency(value: Double): String
    internal abstract fun formatOptionCurrency(value: Double): String
    abstract fun getPaperBagAvailability(cart: Cart): PaperBagAvailability

    abstract fun findGroupById(id: Long, highlightAmount: Int? = null, includeChildren: Boolean? = null): RestaurantCatalogGroup
    abstract fun findGroupByMenuTypeId(id: Long, highlightAmount: Int? = null): RestaurantCatalogGroup
    abstract fun findItemById(
        id: Long,
        onlyAvailableForPickup: Boolean = false,
        inAllChannels: Boolean = false
    ): RestaurantCatalogItem?

    open fun findAllItemIdsByMenuType(menuTypeId: Long): Flow<Long> = emptyFlow()

    abstract val maxNumberOfRegularOffers: Int

    abstract val twentyFourHoursClock: Boolean

    open val currentDeliveryChannelName: String = ""

    internal abstract val timeZoneRules: McdTimeZoneRules

    // Prefers an open menu type, then one closing soon, then the last one listed
    internal fun currentMenuType(): RestaurantCatalogMenuType? = allMenuTypes().let { menuTypes ->
        menuTypes.find { it.status == MenuStatus.OPEN }
            ?: menuTypes.find { it.status == MenuStatus.CLOSING_SOON }
            ?: menuTypes.lastOrNull()
    }

    val driveThruArriveMessage: DriveThruArriveMessage
        get() {
            // Only the first drive-thru point counts, and this is null when there is none or it
            // has no opening hours.
            val nearestDriveThruStoreTime = findPointsOfDistribution()
                .firstOrNull { it.type == PodType.DRIVE_THRU }
                ?.openingHours?.rawEndTime

            val driveThruMessageRestaurantHours = getRestaurantInfo(false).rawEndTime

            // This is null when no menu types are listed, and a null end time never matches the
            // window.
            val driveThruMessageMenuHours = currentMenuType()?.rawEndTime

            // Each access to the property recomputes the message from the clock. With a threshold
            // of 2, an end time of 01:00 is checked against a window opening at 23:00, because the
            // hour wraps past midnight.
            val now = ClockTime.now(clock)

            // Menu end time wins over the drive-thru end time, which wins over the restaurant end time
            val driveThruMessageTime: ClockTime? =
                if (isWithinTime(now, driveThruMessageMenuHours, DRIVE_THRU_WARNING_THRESHOLD)) {
                    driveThruMessageMenuHours
                } else if (isWithinTime(now, nearestDriveThruStoreTime, DRIVE_THRU_WARNING_THRESHOLD)) {
                    nearestDriveThruStoreTime
                } else if (isWithinTime(now, driveThruMessageRestaurantHours, DRIVE_THRU_WARNING_THRESHOLD)) {
                    driveThruMessageRestaurantHours
                } else {
                    null
                }

            // If no end time is within the window, the message is hidden and carries a placeholder
            // end time instead of a formatted one.
            return driveThruMessageTime?.let {
                DriveThruArriveMessage(
                    displayed = true,
                    endTime = it.shortFormat(twentyFourHoursClock)
                )
            } ?: DriveThruArriveMessage(displayed = false, endTime = "empty")
        }

    /**
     * The clock supplies the current time that driveThruArriveMessage compares against the end
     * times.
     */
    internal abstract val clock: Clock
    internal abstract fun findPriceById(id: Long): Double?
    internal abstract fun findNameById(id: Long): String?
    internal abstract fun findEnergyById(id: Long): Energy?
    internal abstract fun canFormatEnergy(energy: Energy): Boolean
    internal abstract fun isAvailable(id: Long): Boolean
}
