package app.gmal.mop.mcd.order.internalmodels.api

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * Encoding is left as is; only decoding unwraps.
 */
class CartExtractingSerializer : JsonTransformingSerializer<Cart>(Cart.serializer()) {
    /**
     * Unwraps a top-level `cart` element, if present, so the cart inside it is deserialized.
     * Any other element is passed through unchanged.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement {
        if (element !is JsonObject) {
            return element
        }
        // An object with no cart key is decoded as the cart itself, so both wrapped and bare
        // payloads work.
        return element["cart"] ?: element
    }

    companion object {
        /**
         * Cart serializer that unwraps a top-level `cart` element.
         */
        val cartSerializer = CartExtractingSerializer()
    }
}
