/*
 * Turns a Gson JSON object into an RCOfferFilter by reading the top-level strings, mapping each
 * filters entry to an OfferFilterType, and choosing the combining condition from a string.
 */
package mcdonalds.dataprovider.section.deal

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import mcdonalds.dataprovider.loyalty.model.OfferFilter
import mcdonalds.dataprovider.loyalty.model.OfferFilterType

class RCOfferFilterDeserializer : JsonDeserializer<RCOfferFilter> {

    override fun deserialize(
        json: JsonElement,
        type: Type,
        jsonDeserializationContext: JsonDeserializationContext
    ): RCOfferFilter {
        val jsonObject = json.asJsonObject
        val id = jsonObject["id"]?.asString.orEmpty()
        val text = jsonObject["text"]?.asString.orEmpty()
        // A missing imageUrl becomes an empty string, so this path never yields a null imageUrl.
        val imageUrl = jsonObject["imageUrl"]?.asString.orEmpty()
        val filters = jsonObject.getAsJsonArray("filters").map { filter ->
            deserializeFilter(filter)
        }
        // Only the exact string "any" selects ANY; a missing or different value, such as "ANY",
        // falls back to ALL.
        val condition: OfferFilter.Condition = when (jsonObject["condition"]?.asString.orEmpty()) {
            "any" -> OfferFilter.Condition.ANY
            else -> OfferFilter.Condition.ALL
        }
        return RCOfferFilter(id, text, imageUrl, filters, condition)
    }

    private fun deserializeFilter(json: JsonElement): OfferFilterType {
        val jsonObject = json.asJsonObject
        // Unknown or missing types become All; a tag filter needs options.tag, otherwise the !!
        // throws.
        return when (jsonObject["type"]?.asString.orEmpty()) {
            "active" -> OfferFilterType.Active()
            "points" -> OfferFilterType.Points()
            "tag" -> OfferFilterType.Tag(jsonObject["options"]?.asJsonObject?.get("tag")?.asString!!)
            else -> OfferFilterType.All()
        }
    }

    companion object
}
