/*
 * Maps an untyped source flow to catalog groups; each collection hands menuTypeId and the nullable
 * groupId to a new MappedGroupFlowCollector.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedGroupFlow(private val source: Flow<Any?>, private val menuTypeId: Long, private val groupId: Int?) : Flow<RestaurantCatalogGroup> {
    override suspend fun collect(collector: FlowCollector<RestaurantCatalogGroup>) {
        source.collect(MappedGroupFlowCollector(collector, menuTypeId, groupId))
    }
}
