/*
 * Maps each repository the source emits to its drive-thru arrival message and passes it on,
 * including null, so collectors also see when no message is present.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DriveThruWarningFlow(
	private val source: Flow<RestaurantCatalogRepository>
) : Flow<DriveThruArriveMessage?> {

	override suspend fun collect(collector: FlowCollector<DriveThruArriveMessage?>) {
		source.collect { repository ->
			collector.emit(repository.getDriveThruArriveMessage())
		}
	}
}
