/*
 * Serializes a list of FulfillmentType exactly like the standard list serializer, differing only
 * in the descriptor's serial name, FulfillmentTypeList.
 */
package app.renridex.api.loyalty.v1.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object FulfillmentTypeListSerializer : KSerializer<List<FulfillmentType>> {
    private val listSerializer = ListSerializer(FulfillmentType.serializer())

    /**
     * Takes its kind and elements from the list descriptor and changes just the name.
     */
    override val descriptor = SerialDescriptor(
        serialName = "FulfillmentTypeList",
        original = listSerializer.descriptor
    )

    /**
     * Delegates fully, so an unknown value in the array fails decoding just as the enum's own
     * serializer would.
     */
    override fun deserialize(decoder: Decoder): List<FulfillmentType> {
        return listSerializer.deserialize(decoder)
    }

    override fun serialize(encoder: Encoder, value: List<FulfillmentType>) {
        listSerializer.serialize(encoder, value)
    }
}
