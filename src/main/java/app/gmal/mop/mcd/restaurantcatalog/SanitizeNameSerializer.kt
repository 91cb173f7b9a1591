/*
 * Cleans string values during deserialization: escaped symbol codes become symbols, then
 * whitespace runs are collapsed and trimmed. Non-string elements pass through unchanged.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

object SanitizeNameSerializer : JsonTransformingSerializer<String>(String.serializer()) {
    override fun transformDeserialize(element: JsonElement): JsonElement {
        return if (element is JsonPrimitive && element.isString) {
            val content = element.content

            // A matched backslash-x has no mapping and falls to else, so it stays as written.
            val withSymbols = symbolRegex.replace(content) {
                when (it.value) {
                    COPYRIGHT_LITERAL -> COPYRIGHT
                    TRADEMARK_LITERAL -> TRADEMARK
                    REGISTERED_TRADEMARK_LITERAL -> REGISTERED_TRADEMARK
                    else -> it.value
                }
            }

            val trimmed = whitespaceRegex.replace(withSymbols) {
                // Runs that touch either end are dropped, and inner runs become one space. For
                // example, two spaces, Big, backslash-t, Mac, backslash-n becomes "Big™Mac".
                when (it.range.first == 0 || it.range.last == withSymbols.length - 1) {
                    true -> EMPTY
                    false -> SPACE
                }
            }

            JsonPrimitive(trimmed)
        } else {
            element
        }
    }
}
