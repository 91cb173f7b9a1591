/*
 * Encodes a value with the default kotlinx Json instance rather than defaultJson, then wraps the
 * text as JavascriptJson.
 */
package app.gmal.mop.javascript

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

fun <T> JavascriptJson(
    serializer: SerializationStrategy<T>,
    value: T
): JavascriptJson {
    val json = Json.encodeToString(serializer, value)
    return JavascriptJson(json = json)
}
