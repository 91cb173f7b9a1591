package app.gmal.mop.mcd.order.v2.api

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * Deserializes a Cart that may be nested under a `"cart"` key; any other element is
 * deserialized as it is.
 */
internal object UnwrapEmbeddedCartSerializer : JsonTransformingSerializer<Cart>(Cart.serializer()) {
    override fun transformDeserialize(element: JsonElement): JsonElement {
        // Non-objects go to Cart.serializer() unchanged.
        val obj = element as? JsonObject ?: return element
        val inner = obj["cart"]
        // Without a "cart" key, the outer object itself is decoded as the Cart.
        return inner ?: element
    }
}
