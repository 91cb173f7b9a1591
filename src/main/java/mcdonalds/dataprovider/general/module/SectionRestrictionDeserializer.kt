/*
 * Builds a SectionRestriction from one JSON object by reading the link string and the
 * androidAppMinVersion integer.
 */
package mcdonalds.dataprovider.general.module

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * GSON deserializer for SectionRestriction
 */
class SectionRestrictionDeserializer : JsonDeserializer<SectionRestriction> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SectionRestriction {
        // asJsonObject throws if the element is not an object. A missing key makes get return
        // null, and reading that value then throws.
        val jsonObject = json.asJsonObject
        return SectionRestriction(
            link = jsonObject.get("link").asString,
            appMinVersion = jsonObject.get("androidAppMinVersion").asInt
        )
    }
}
