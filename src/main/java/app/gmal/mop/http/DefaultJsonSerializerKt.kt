/*
 * Shared JSON settings: lenient parsing, unknown keys ignored, defaults encoded, compact output,
 * polymorphic values written as arrays.
 */
package app.gmal.mop.http

import kotlinx.serialization.json.Json

internal val defaultJson = Json {
    prettyPrint = false
    isLenient = true
    ignoreUnknownKeys = true
    encodeDefaults = true
    allowSpecialFloatingPointValues = true
    allowStructuredMapKeys = true
    useArrayPolymorphism = true
}
