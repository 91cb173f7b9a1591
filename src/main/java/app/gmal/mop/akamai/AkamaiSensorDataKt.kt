package app.gmal.mop.akamai

import app.gmal.mop.GmalMopApplication
import com.db3
import com.of3

private const val akamaiSensorDataRequestHeader = "X-acf-sensor-data"

/**
 * Installs the feature only when the Akamai module is present. Otherwise it logs at debug level
 * and installs nothing, and no request gets the sensor-data header.
 */
fun db3<*>.akamaiSensorData(application: GmalMopApplication) = application.moduleOrNull(Akamai)?.let { module ->
    b(AkamaiSensorData) {
        sensorData(module.sensorDataProvider)
        // The wallet check short-circuits, so a path matching both the wallet and cart patterns is
        // not skipped.
        skipWhen { request ->
            // Wallet requests are never skipped
            !request.a.f.contains("/exp/v2/wallet") && (
                    // Cart requests are always skipped
                    request.a.f.contains("/v3/carts") || request.a.f.contains("/exp/v2/carts") ||
                            // Any other request is skipped unless it is an OPTIONS request
                            request.b != of3.d)
        }
    }

} ?: application.environment.logger.debug {
    "Could not install AkamaiSensorData, application module Akamai is not installed"
}
