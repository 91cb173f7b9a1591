/*
 * For each catalog result, emits the store whose id equals the selected restaurant id as a string,
 * read at emit time; a missing result, store list or match emits null.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.FlowCollector

internal class RestaurantCatalogV1StoreMapCollector(
  private val downstream: FlowCollector<RestaurantCatalogResponse.Store?>,
  private val restaurantCatalog: RestaurantCatalogV1,
) : FlowCollector<Success<RestaurantCatalogResponse>?> {
  override suspend fun emit(value: Success<RestaurantCatalogResponse>?) {
    val response = value?.data

    response?.store
      ?.find { store ->
        store.store == restaurantCatalog.selectedRestaurantId.toString()
      }.also { store ->
        downstream.emit(store)
      }
  }
}
