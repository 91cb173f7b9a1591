package app.gmal.mop.mcd.restaurantcatalog.serializer

import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantMenusResponse.ChannelMenus.Localization.LookupItem
import com.LookupItemField
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.buildJsonObject

/**
 * Turns a lookup item sent as a JSON array into an object keyed by the field property names.
 */
object LookupItemArraySerializer :
    JsonTransformingSerializer<LookupItem>(LookupItem.serializer()) {

    /**
     * Anything that is not an array passes through unchanged, so items sent as objects still
     * decode.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement {
        if (element !is JsonArray) {
            return element
        }
        return buildJsonObject {
            // Every field is written, with absent optional ones as JsonNull, in LookupItemField
            // declaration order.
            LookupItemField.values().forEach {
                put(it.propertyName, element.fieldValue(it))
            }
        }
    }
}
