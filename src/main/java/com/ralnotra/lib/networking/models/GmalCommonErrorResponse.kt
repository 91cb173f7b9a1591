/*
 * Decodes an error body into one of two response types by checking which keys its JSON object
 * holds. The serializer attached to the sealed class picks the concrete deserializer before any
 * field is read. A body with neither key fails instead of decoding.
 */
package com.ralnotra.lib.networking.models

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

@Serializable(with = GmalCommonErrorResponse.GmalCommonErrorResponseSerializer::class)
sealed class GmalCommonErrorResponse {

    object GmalCommonErrorResponseSerializer :
        JsonContentPolymorphicSerializer<GmalCommonErrorResponse>(GmalCommonErrorResponse::class) {
        override fun selectDeserializer(element: JsonElement): DeserializationStrategy<GmalCommonErrorResponse> {
            // jsonObject throws if the body is not a JSON object, such as an array or a plain
            // value.
            val containsInnerException = element.jsonObject.containsKey("innerException")
            val containsCause = element.jsonObject.containsKey("cause")

            // The "innerException" check comes first, so a body holding both keys becomes
            // PlexureCommonErrorResponse.
            return when {
                containsInnerException -> PlexureCommonErrorResponse.serializer()
                containsCause -> DifCommonErrorResponse.serializer()
                else ->throw Exception("ERROR: No error response Serializer found. Serialization failed.")
            }
        }
    }
}
