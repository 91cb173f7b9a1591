/*
 * Groups the typed attribute keys for the version two restaurant catalog in one object. Each key
 * pairs a fixed string name with the type of value stored under it. The four response keys are
 * typed as Success wrappers. The order setting override key keeps the full Result type.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.ProductImagesResponse
import app.gmal.mop.mcd.restaurantcatalog.Result
import app.gmal.mop.mcd.restaurantcatalog.Success
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantDetailsResponse
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantMenusResponse
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantOrderSettingOverrideResponse
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantStatusResponse
import app.gmal.mop.util.AttributeKey

public object RestaurantCatalogV2Attributes {
  public val marketId: AttributeKey<String> = AttributeKey("MarketId")

  public val selectedRestaurantId: AttributeKey<Int> = AttributeKey("SelectedRestaurantId")

  /**
   * String names follow the response type rather than the property name, so productImagesResult is
   * named ProductImagesResponse.
   */
  public val productImagesResult: AttributeKey<Success<ProductImagesResponse>> =
      AttributeKey("ProductImagesResponse")

  public val restaurantStatusResult: AttributeKey<Success<RestaurantStatusResponse>> =
      AttributeKey("RestaurantStatusResponse")

  public val restaurantMenusResult: AttributeKey<Success<RestaurantMenusResponse>> =
      AttributeKey("RestaurantMenusResponse")

  public val restaurantDetailResult: AttributeKey<Success<RestaurantDetailsResponse>> =
      AttributeKey("RestaurantDetailsResponse")

  /**
   * Typed with Result rather than Success, unlike the response keys above, so a value stored here
   * need not be a success.
   */
  public val orderSettingOverride: AttributeKey<Result<RestaurantOrderSettingOverrideResponse>> =
      AttributeKey("RestaurantOrderSettingOverride")
}
