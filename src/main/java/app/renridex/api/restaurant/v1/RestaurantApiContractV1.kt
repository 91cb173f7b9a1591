/*
 * Describes each restaurant API call as an enum constant that holds an endpoint object with its
 * path, HTTP method and header map. The three favorites entries set the Authorization flag to
 * true, and the two restaurant lookups set it to false. What that Boolean means is left to the
 * code that reads C3Header maps. Entries with path parameters use ParameterizedApiEndpoint. Each
 * constant registers itself when the enum is initialized.
 */
package app.renridex.api.restaurant.v1

import app.renridex.api.restaurant.v1.models.AddFavoriteRestaurantRequestV1
import app.renridex.api.restaurant.v1.models.AddFavoriteRestaurantResponseV1
import app.renridex.api.restaurant.v1.models.DeleteFavoriteRestaurantPathParamsV1
import app.renridex.api.restaurant.v1.models.PodPathParamsV1
import app.mcdonalds.renridex.api.ApiEndpoint
import app.mcdonalds.renridex.api.ApiEndpointsProvider
import app.mcdonalds.renridex.api.C3Header
import app.mcdonalds.renridex.api.ParameterizedApiEndpoint
import app.mcdonalds.renridex.api.PathParameter

import io.ktor.http.HttpMethod

enum class RestaurantApiContractV1(override val endpoint: ApiEndpoint<*, *>) : ApiEndpointsProvider {
  RestaurantSearch(
    object : ParameterizedApiEndpoint<Unit, Any, PathParameter, Unit> {
      override val path: String = "/restaurant/v1/restaurants"
      override val method: HttpMethod = HttpMethod.Get
      // Map plus keeps the right-hand entry on a key clash, so Authorization takes this value even
      // if baseHeaders already holds it.
      override val headers: Map<C3Header, Boolean> =
        C3Header.baseHeaders + mapOf(C3Header.Authorization to false)
    },
  ),

  RestaurantPods(
    object : ParameterizedApiEndpoint<Unit, Any, PodPathParamsV1, Unit> {
      // String interpolation inserts PodPathParamsV1.RestaurantId's string form into the path when
      // the object is built.
      override val path: String =
        "/restaurant/v1/restaurants/${PodPathParamsV1.RestaurantId}/pods"
      override val method: HttpMethod = HttpMethod.Get
      override val headers: Map<C3Header, Boolean> =
        C3Header.baseHeaders + mapOf(C3Header.Authorization to false)
    },
  ),
  FavoriteRestaurants(
    object : ApiEndpoint<Unit, Unit> {
      override val path: String = "/restaurant/v1/favorites/restaurants"
      override val method: HttpMethod = HttpMethod.Get
      override val headers: Map<C3Header, Boolean> =
        C3Header.baseHeaders + mapOf(C3Header.Authorization to true)
    },
  ),
  AddFavoriteRestaurant(
    object : ApiEndpoint<AddFavoriteRestaurantRequestV1, AddFavoriteRestaurantResponseV1> {
      override val method: HttpMethod = HttpMethod.Post
      override val headers: Map<C3Header, Boolean> =
        C3Header.baseHeaders + mapOf(C3Header.Authorization to true)
      // This is the same path as FavoriteRestaurants, so only the POST method and the request and
      // response types tell the two apart.
      override val path: String = "/restaurant/v1/favorites/restaurants"
    },
  ),
  DeleteFavoriteRestaurant(
    object : ParameterizedApiEndpoint<Unit, Any, DeleteFavoriteRestaurantPathParamsV1, Unit> {
      override val path: String =
        "/restaurant/v1/favorites/restaurants/${DeleteFavoriteRestaurantPathParamsV1.FavoriteId}"
      override val method: HttpMethod = HttpMethod.Delete
      override val headers: Map<C3Header, Boolean> =
        C3Header.baseHeaders + mapOf(C3Header.Authorization to true)
    },
  ),
  ;

  /**
   * Runs once per constant when the enum class is first initialized, passing that constant to
   * registerApiEndpointsProvider.
   */
  init {
    registerApiEndpointsProvider(this)
  }
}
