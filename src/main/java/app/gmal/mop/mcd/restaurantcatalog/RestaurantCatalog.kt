/*
 * Declares the catalog contract, marked as a runtime-volatile Koin module. Callers select a
 * restaurant and channel, then refresh catalog data through suspend calls that return boolean
 * PResults. Menu types, groups, items, points of distribution and restaurant info are observed as
 * PFlow streams. Products are resolved by id, optionally from an existing product and group
 * context, or rebuilt from a bag entry.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.koin.RuntimeVolatileKoinModule
import app.gmal.mop.state.MenuTypeProvider

import com.ralnotra.core.utils.PFlow
import com.ralnotra.core.utils.PNullableResult
import com.ralnotra.core.utils.PResult

@RuntimeVolatileKoinModule
public interface RestaurantCatalog : MenuTypeProvider {
    public val currentMenuTypeFlow: PFlow<RestaurantCatalogMenuType?>

    /**
     * Snapshot counterpart of currentMenuTypeFlow; setCurrentSelectedMenuType and
     * removeCurrentSelectedMenuType change the selection.
     */
    public val currentMenuType: RestaurantCatalogMenuType?

    public val paymentTaxDiscountEnabled: Boolean

    public val channel: PFlow<String?>

    public fun setChannel(channel: String)

    public fun selectRestaurant(id: Int)

    public suspend fun refreshRestaurantCatalog(): PResult<Boolean>

    public suspend fun refetchOverridesAndGetIfRestaurantBecameClosed(): PResult<Boolean>

    public suspend fun refreshMenuTypes(): PResult<Boolean>

    public suspend fun refreshProductImages(): PResult<Boolean>

    public suspend fun getCurrentMenuState(): PResult<MenuStatus>

    public suspend fun refreshRestaurantInformation(): PResult<Boolean>

    public fun pods(): PFlow<List<PointOfDistribution>>

    public fun menuTypes(): PFlow<List<RestaurantCatalogMenuType>>

    public fun menuTypeFlow(): PFlow<List<RestaurantCatalogMenuType>>

    public fun group(id: Long, highlightAmount: Int?): PFlow<RestaurantCatalogGroup>

    public fun setCurrentSelectedMenuType(id: Long)

    public fun removeCurrentSelectedMenuType()

    public fun item(id: Long): PFlow<RestaurantCatalogItem>

    public fun shouldShowDriveThruWarning(): PFlow<DriveThruArriveMessage>

    public fun canNotOrderToRestaurant(): PFlow<Boolean>

    public fun restaurantInfo(): PFlow<RestaurantInfo>

    /**
     * Unlike productFromBag, the result is nullable, so an id can resolve to no product.
     */
    public suspend fun product(
        id: Long,
        usingProductState: Product? = null,
        groupId: Long? = null,
        groupName: String? = null,
    ): PNullableResult<Product>

    public suspend fun productFromBag(bagProduct: BagProduct): PResult<Product>
}
