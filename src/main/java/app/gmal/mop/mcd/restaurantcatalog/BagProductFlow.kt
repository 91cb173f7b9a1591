/*
 * Turns a stream of catalog repositories into a stream of products for one fixed bag product,
 * rebuilding the product from scratch each time the source emits a repository.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BagProductFlow(
	private val source: Flow<RestaurantCatalogRepository>,
	private val bagProduct: BagProduct,
	private val implementation: RestaurantCatalogImplementation
) : Flow<Product> {

	override suspend fun collect(collector: FlowCollector<Product>) {
		// Each repository the source emits yields exactly one product, and collection ends when
		// the source ends.
		source.collect { repository ->
			val product = Product.fromBagProduct(
				bagProduct = bagProduct,
				repository = repository,
				javascriptContext = implementation.javascriptContext,
				priceFormatter = implementation.currencyMajorUnitFormatter
			)
			collector.emit(product)
		}
	}
}
