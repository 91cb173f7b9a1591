/*
 * Replaces a null upstream Int with 1 before passing it to the wrapped collector.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.FlowCollector

class BaseValuesMap1Collector(
    private val collector: FlowCollector<Int>
) : FlowCollector<Int?> {

    override suspend fun emit(value: Int?) {
        collector.emit(value ?: 1)
    }
}
