/*
 * Sets a JSON builder to skip unknown keys instead of failing.
 */
package app.gmal.mop.mcd.order

import kotlinx.serialization.json.JsonBuilder

internal object AdyenActionJsonConfigurer : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
