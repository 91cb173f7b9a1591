/*
 * Order client JSON settings: skip unknown fields and leave default values out when encoding.
 */
package app.gmal.mop.mcd.order

import kotlinx.serialization.json.JsonBuilder

internal val OrderApiClientJson: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
    encodeDefaults = false
}
