/*
 * Enum of offer code kinds whose serial names match their constant names, read and written through
 * a serializer that is given None as its default.
 */
package com.ralnotra.repository.deals.models

import com.ralnotra.core.json.GmalApiResponseEnum
import com.ralnotra.core.json.serializers.EnumWithDefaultSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = DealsOfferCodeType.Serializer::class)
public enum class DealsOfferCodeType(override val serialName: String) : GmalApiResponseEnum {
    Image("Image"),
    Text("Text"),
    UniqueText("UniqueText"),
    PredefinedList("PredefinedList"),
    ShortCode("ShortCode"),
    None("None");


    internal object Serializer : KSerializer<DealsOfferCodeType> {
        /**
         * Every descriptor, encode and decode call is forwarded to this delegate, built with the
         * type name, None as the default value and all entries.
         */
        val delegate = EnumWithDefaultSerializer("DealsOfferCodeType", None, entries)

        override val descriptor: SerialDescriptor
            get() = delegate.descriptor

        override fun serialize(encoder: Encoder, value: DealsOfferCodeType) {
            delegate.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): DealsOfferCodeType {
            return delegate.deserialize(decoder)
        }
    }

}
