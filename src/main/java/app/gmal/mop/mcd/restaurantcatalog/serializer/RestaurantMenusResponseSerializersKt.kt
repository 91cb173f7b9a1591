package app.gmal.mop.mcd.restaurantcatalog.serializer

import com.LookupItemField
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

/**
 * Reads a lookup item field from its position in the array; missing, non-primitive or blank
 * optional values become [JsonNull].
 */
internal fun JsonArray.fieldValue(field: LookupItemField): JsonElement {
    return when (field) {
        // Required fields use direct indexing, so an array too short for them throws
        // IndexOutOfBoundsException.
        LookupItemField.GenericName -> this[field.index]
        LookupItemField.SizeName -> this[field.index]
        LookupItemField.Name -> this[field.index]
        // An optional value becomes JsonNull when its index is past the end, it is an array or
        // object, or its content is blank, such as "".
        LookupItemField.ImageName -> this.getOrNull(field.index)?.takeIf { it is JsonPrimitive }?.takeIf {
            (it as JsonPrimitive).content.isNotBlank()
        }
        LookupItemField.SizeCodeSymbol -> this.getOrNull(field.index)?.takeIf { it is JsonPrimitive }?.takeIf {
            (it as JsonPrimitive).content.isNotBlank()
        }
    } ?: JsonNull
}
