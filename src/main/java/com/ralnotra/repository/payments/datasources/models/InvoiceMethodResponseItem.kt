/*
 * Describes invoice-method items in a payments response for kotlinx.serialization. Each item, and
 * each of its optional advanced options, carries a type and an input model. The type is decoded
 * through a custom serializer that passes all work to one EnumWithDefaultSerializer, which is
 * given Unknown and every entry.
 */
package com.ralnotra.repository.payments.datasources.models

import com.ralnotra.core.json.GmalApiResponseEnum
import com.ralnotra.core.json.serializers.EnumWithDefaultSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * advancedOptions is nullable, so a null value stays distinct from an empty list for callers.
 */
@Serializable
internal data class InvoiceMethodResponseItem(
    val id: String,
    val name: String,
    val type: InvoiceMethodItemResponseType,
    val showSaveToggle: Boolean,
    val inputModel: InvoiceMethodInputModelResponseItem,
    val advancedOptions: List<AdvancedOptionMethodResponseItem>?
) {

    /**
     * Shared by top-level items and advanced options, so a change here affects both.
     */
    @Serializable
    data class InvoiceMethodInputModelResponseItem(
        val defaultValue: String = "",
        val info: String?,
        val hint: String,
        val title: String,
        val ruleText: String
    )

    @Serializable
    data class AdvancedOptionMethodResponseItem(
        val id: String,
        val name: String,
        val type: InvoiceMethodItemResponseType,
        val inputModel: InvoiceMethodInputModelResponseItem
    )

    @Serializable(with = InvoiceMethodItemResponseType.Serializer::class)
    enum class InvoiceMethodItemResponseType(override val serialName: String) : GmalApiResponseEnum {
        Barcode("Barcode"),
        Donation("Donation"),
        UniformCode("UniformCode"),
        CitizenCode("CitizenCode"),

        Unknown("-Unknown-");

        /**
         * Sends descriptor, deserialize and serialize to the same EnumWithDefaultSerializer, so
         * the three stay consistent.
         */
        internal object Serializer : KSerializer<InvoiceMethodItemResponseType> {
            private val enumSerializer = EnumWithDefaultSerializer(
                "InvoiceMethodType",
                Unknown,
                entries
            )

            override val descriptor: SerialDescriptor
                get() = enumSerializer.descriptor

            override fun deserialize(decoder: Decoder) =
                enumSerializer.deserialize(decoder)

            override fun serialize(encoder: Encoder, value: InvoiceMethodItemResponseType) {
                enumSerializer.serialize(encoder, value)
            }
        }
    }
}
