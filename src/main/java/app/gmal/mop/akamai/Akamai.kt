/*
 * Holds the sensor-data provider that other modules read. The companion Module builds it by
 * applying a configure block to a fresh Configuration and then requiring that sensorData was
 * called.
 */
package app.gmal.mop.akamai

import app.gmal.mop.GmalMopApplication
import app.gmal.mop.util.AttributeKey

/**
 * Application configuration module that is referenced by other modules that require Akamai.
 */
class Akamai(val sensorDataProvider: () -> String) {

    class Configuration {
        /**
         * Stays null until sensorData is called. A later call replaces an earlier provider.
         */
        internal var sensorDataProvider: (() -> String)? = null
        fun sensorData(provider: () -> String) {
            sensorDataProvider = provider
        }
    }

    companion object Module : app.gmal.mop.Module<Akamai, Akamai.Configuration> {

        override val key = AttributeKey<Akamai>("Akamai")

        override fun create(application: GmalMopApplication, configure: Configuration.() -> Unit): Akamai {
            val configuration = Configuration().apply(configure)
            // If configure never called sensorData, requireNotNull throws IllegalArgumentException
            // with this message, and no Akamai is built.
            return Akamai(requireNotNull(configuration.sensorDataProvider) { "Missing required sensorDataProvider" })
        }

    }

}
