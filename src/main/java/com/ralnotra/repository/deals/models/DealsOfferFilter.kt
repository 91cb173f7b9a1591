/*
 * Describes a deal-offer filter read through kotlinx serialization, and exposes the type and tag
 * of its first inner filter as flat properties. The Type enum is handled by a custom serializer
 * that hands all work to an EnumWithDefaultSerializer and passes Unknown as its default.
 */
package com.ralnotra.repository.deals.models

import com.ralnotra.core.json.GmalApiResponseEnum
import com.ralnotra.core.json.serializers.EnumWithDefaultSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable
data class DealsOfferFilter(
    val id: String,
    val text: String,
    internal val filters: List<InternalFilter>,
) {
    /**
     * Only the first inner filter counts, and an empty list gives Unknown.
     */
    val type: Type = filters.firstOrNull()?.type ?: Type.Unknown
    /**
     * This is null when the list is empty or the first filter has no options.
     */
    val tag: String? = filters.firstOrNull()?.options?.tag

    @Serializable
    data class InternalFilter(
        val type: Type,
        val options: Options? = null,
    ) {
        @Serializable
        data class Options(
            val tag: String
        )
    }

    @Serializable(with = Type.Serializer::class)
    enum class Type(override val serialName: String): GmalApiResponseEnum {
        Tag(serialName = "tag"),
        Points(serialName = "points"),
        Active(serialName = "active"),
        Unknown(serialName = "unknown");

        object Serializer: KSerializer<Type> {
            /**
             * The descriptor, decoding and encoding below all delegate to this one instance, so
             * they share its setup.
             */
            private val enumSerializer = EnumWithDefaultSerializer(
                serialName = "dealsOfferFilterType",
                default = Unknown,
                values = entries,
            )
            override val descriptor = enumSerializer.descriptor
            override fun deserialize(decoder: Decoder) = enumSerializer.deserialize(decoder)
            override fun serialize(encoder: Encoder, value: Type) = enumSerializer.serialize(encoder, value)
        }
    }
}
