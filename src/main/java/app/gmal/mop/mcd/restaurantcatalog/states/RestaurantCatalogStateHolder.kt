/*
 * Declares the read-only view of restaurant catalog state as one StateFlow per value. Each flow is
 * nullable, so a value that was never set or has been cleared can be represented.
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
import kotlinx.coroutines.flow.StateFlow

@Suppress("TooManyFunctions")
interface RestaurantCatalogStateHolder {

  val marketId: StateFlow<String?>

  val selectedRestaurantId: StateFlow<Int?>

  val productImagesResult: StateFlow<Success<ProductImagesResponse>?>

  val restaurantStatusResult: StateFlow<Success<RestaurantStatusResponse>?>

  val restaurantMenusResult: StateFlow<Success<RestaurantMenusResponse>?>

  val restaurantDetailResult: StateFlow<Success<RestaurantDetailsResponse>?>

  /**
   * Holds a Result, not a Success like the other responses, so it may carry a failed lookup.
   */
  val orderSettingOverride: StateFlow<Result<RestaurantOrderSettingOverrideResponse>?>

  val currentMenuType: StateFlow<RestaurantCatalogMenuType?>

  val paymentTaxDiscountEnabled: StateFlow<Boolean?>

  /**
   * In the implementation, this is backed by the currentChannel attribute and written through
   * setChannel.
   */
  val channelName: StateFlow<String?>
}
