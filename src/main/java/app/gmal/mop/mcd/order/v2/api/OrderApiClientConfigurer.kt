/*
 * Sets up Ktor HTTP clients for the order API. An instance can be passed wherever a client
 * configuration block is expected, because it is a function of HttpClientConfig. It installs JSON
 * with the shared serializer and turns off redirect following. It then adds user authentication, a
 * user agent built from the api's market and language codes, and sensor data.
 */
package app.gmal.mop.mcd.order.v2.api

import app.gmal.mop.GmalMopApplication
import app.gmal.mop.akamai.akamaiSensorData
import app.gmal.mop.http.defaultJsonSerializer
import app.gmal.mop.http.gmalUserAgent
import app.gmal.mop.mcd.authentication.AuthenticationType
import app.gmal.mop.mcd.authentication.mcdAuthentication
import io.ktor.client.HttpClientConfig
import io.ktor.client.features.json.JsonFeature

internal class OrderApiClientConfigurer(
    private val app: GmalMopApplication,
    private val api: OrderApi
) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) {
        with(config) {
            install(JsonFeature) {
                serializer = defaultJsonSerializer
            }

            followRedirects = false
            mcdAuthentication(app, AuthenticationType.USER)
            gmalUserAgent(app, api.marketId, api.languageCountryCode)
            akamaiSensorData(app)
        }
    }
}
