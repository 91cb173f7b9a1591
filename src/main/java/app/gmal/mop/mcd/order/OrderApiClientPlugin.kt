/*
 * Registers a JSON converter built from the OrderApiClientJson settings for content negotiation.
 */
package app.gmal.mop.mcd.order

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

internal val OrderApiClientPlugin: ContentNegotiationConfig.() -> Unit = {
    json(Json(builderAction = OrderApiClientJson))
}
