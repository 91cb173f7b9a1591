/*
 * Pairs a sensor-data provider with a list of skip predicates. The companion Feature builds an
 * instance from a Configuration. Its install step registers a block through scope.f.g under he3.j,
 * and that block passes context to handle. handle calls the provider only for requests that no
 * predicate matches.
 */
package app.gmal.mop.akamai

import com.bb3
import com.dg3
import com.e53
import com.ee3
import com.he3
import com.wc3

class AkamaiSensorData(
    private val sensorDataProvider: () -> String,
    private val filterPredicates: List<(ee3) -> Boolean>
) {

    companion object Feature : wc3<Configuration, AkamaiSensorData> {

        override val key: dg3<AkamaiSensorData> = dg3("AkamaiSensorData")

        override fun prepare(block: Configuration.() -> Unit): AkamaiSensorData {
            val configuration = Configuration().apply(block)
            // The provider is required, and a missing one throws IllegalArgumentException. If
            // skipWhen was never called, the list is empty, so no request is skipped.
            return AkamaiSensorData(
                requireNotNull(configuration.sensorDataProvider) { "Missing required sensorDataProvider" },
                configuration.filterPredicates ?: emptyList()
            )
        }

        override fun install(feature: AkamaiSensorData, scope: bb3) {
            scope.f.g(he3.j) { feature.handle(context) }
        }

    }

    /**
     * any returns false on an empty list. A single matching predicate is enough to skip the
     * request.
     */
    private fun ee3.skip(): Boolean = filterPredicates.any { predicate -> predicate(this) }

    internal fun handle(request: ee3) {
        // The provider is invoked only after the skip check, so skipped requests never reach it.
        // Its string goes to e53.a0 along with the request and the header name.
        if (!request.skip()) getSensorData().let { data ->
            e53.a0(request, "X-acf-sensor-data", data)
        }
    }

    private fun getSensorData(): String = sensorDataProvider.invoke()

    class Configuration {
        internal var sensorDataProvider: (() -> String)? = null
        fun sensorData(provider: () -> String) {
            sensorDataProvider = provider
        }

        internal var filterPredicates: MutableList<(ee3) -> Boolean>? = null

        fun skipWhen(predicate: (ee3) -> Boolean) {
            // The list is created on the first call. Later calls append in call order and keep
            // duplicates.
            filterPredicates = filterPredicates.let { predicates ->
                (predicates ?: mutableListOf()).also { it.add(predicate) }
            }
        }

    }

}
