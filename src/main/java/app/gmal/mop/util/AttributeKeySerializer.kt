/*
 * Pairs one attribute key with a kotlinx serializer so that one attribute can be written to, and
 * read back from, a JSON string under a chosen entry name.
 */
package app.gmal.mop.util

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

class AttributeKeySerializer<T : Any>(
    val key: AttributeKey<T>,
    val serializer: KSerializer<T>,
    val name: String = key.name
) {

    /**
     * A null string leaves the attributes unchanged; otherwise the decoded value replaces any
     * existing entry.
     */
    fun deserialize(json: Json, attributes: Attributes, data: String?) {
        data?.let {
            val obj = json.decodeFromString(serializer, it)
            attributes.put(key, obj)
        }
    }

    /**
     * Returns null when the key holds no value.
     */
    fun serialize(json: Json, attributes: Attributes): String? {
        val value = attributes.getOrNull(key) ?: return null
        return json.encodeToString(serializer, value)
    }

}
