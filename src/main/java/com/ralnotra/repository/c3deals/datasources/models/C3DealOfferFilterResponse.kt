/*
 * Models a serialized deal-offer filter: an id, display text and typed filters whose optional
 * options carry a tag.
 */
package com.ralnotra.repository.c3deals.datasources.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class C3DealOfferFilterResponse(
    @SerialName("id")
    val id: String,
    @SerialName("text")
    val text: String,
    @SerialName("filters")
    val filters: List<InternalFilter>
) {
    // Defaults to the tag of the first filter's options when absent from the payload
    @SerialName("tag")
    val tag: String? = filters.firstOrNull()?.options?.tag

    @Serializable
    data class InternalFilter (
        @SerialName("type")
        val type: String,
        @SerialName("options")
        val options: Options? = null
    ){
        @Serializable
        data class Options(
            @SerialName("tag")
            val tag: String
        )
    }
}
