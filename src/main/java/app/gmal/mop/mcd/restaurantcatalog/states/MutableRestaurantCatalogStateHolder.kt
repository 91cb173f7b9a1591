/*
 * Declares the write side of the restaurant catalog state. Every value readable through
 * RestaurantCatalogStateHolder gets a setter and a matching clear call, and lifecycle calls load,
 * save, expire, wipe and dispose the backing state.
 */
package app.gmal.mop.mcd.restaurantcatalog.states

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogMenuType
import app.gmal.mop.mcd.restaurantcatalog.Result
import app.gmal.mop.mcd.restaurantcatalog.Success
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.ProductImagesResponse
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantDetailsResponse
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantMenusResponse
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantOrderSettingOverrideResponse
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantStatusResponse
import com.ralnotra.core.errors.GmalMopException

@Suppress("TooManyFunctions")
interface MutableRestaurantCatalogStateHolder : RestaurantCatalogStateHolder {

  fun setMarketId(marketId: String)

  fun clearMarketId()

  fun setSelectedRestaurantId(restaurantId: Int)

  fun clearSelectedRestaurantId()

  fun setProductImagesResult(productImagesResponse: Success<ProductImagesResponse>)

  fun clearProductImagesResult()

  fun setRestaurantStatusResult(restaurantStatusResponse: Success<RestaurantStatusResponse>)

  fun clearRestaurantStatusResult()

  fun setRestaurantMenusResult(restaurantMenusResponse: Success<RestaurantMenusResponse>)

  fun clearRestaurantMenusResult()

  fun setRestaurantDetailResult(restaurantDetailsResponse: Success<RestaurantDetailsResponse>)

  fun clearRestaurantDetailResult()

  /**
   * Unlike the other results, this takes a Result rather than a Success, so a failed override
   * lookup can be stored too.
   */
  fun setOrderSettingOverride(restaurantOrderSettingOverrideResponse: Result<RestaurantOrderSettingOverrideResponse>)

  fun clearOrderSettingOverride()

  fun setCurrentMenuType(currentMenuType: RestaurantCatalogMenuType)

  fun clearCurrentMenuType()

  fun setPaymentTaxDiscountEnabled(flag: Boolean)

  fun clearPaymentTaxDiscountEnabled()

  fun setChannel(channel: String)

  fun clearChannel()

  /**
   * loadStore fills the state from persisted storage and save writes it back; the implementation
   * here logs and ignores load failures but lets save failures reach the caller.
   */
  fun loadStore()

  fun save()

  @Throws(GmalMopException::class)
  fun clearAllStateIfExpired()

  /**
   * clearAllState wipes every in-memory value except the market id and then clears saved state,
   * while clearSavedState touches only the persisted copy.
   */
  fun clearAllState()

  fun clearSavedState()

  fun dispose()
}
