/*
 * Lets JSON decoding skip unknown input keys instead of failing.
 */
package app.gmal.mop.mcd.order

import kotlinx.serialization.json.JsonBuilder

val handleAdyenActionJsonConfig: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
}
