/*
 * Models a service's JSON error body: a top-level status with its own code, type and message, plus
 * a list of per-item errors. Each item's type is decoded into the ErrorType enum through
 * ErrorTypeSerializer.
 */
package com.ralnotra.lib.networking.models

import com.ralnotra.core.json.GmalApiResponseEnum
import com.ralnotra.core.json.serializers.EnumWithDefaultSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The root's only field is status, which has no default, so a body without status fails to decode.
 */
@Serializable
data class DsCommonErrorResponse(
    val status: Status
) {
    /**
     * None of the four fields has a default, so each must be present in the JSON.
     */
    @Serializable
    data class Status(
        val code: Int,
        val type: String,
        val message: String,
        val errors: List<Error>
    )
    /**
     * Only code, type and message are required; the four trailing strings default to null when
     * absent.
     */
    @Serializable
    data class Error(
        val code: Int,
        @Serializable(with = ErrorTypeSerializer::class)
        val type: ErrorType,
        val message: String,
        val errors: String? = null,
        val property: String? = null,
        val path: String? = null,
        val service: String? = null
    )

    // Falls back to ErrorType.Unknown for values that match no entry.
    object ErrorTypeSerializer : KSerializer<ErrorType> by EnumWithDefaultSerializer(
            "ErrorType",
            ErrorType.Unknown,
            ErrorType.entries
        )

    /**
     * Annotating the enum as well applies this serializer wherever ErrorType is serialized, not
     * only in Error.type.
     */
    @Serializable(with = ErrorTypeSerializer::class)
    enum class ErrorType(
        override val serialName: String
    ) : GmalApiResponseEnum {
        /**
         * Each entry pairs its Kotlin name with the string given as serialName; these differ only
         * for JwtExpired and Unknown.
         */
        JwtExpired("JWTTokenExpired"),
        AuthenticationException("AuthenticationException"),
        InvalidRefreshToken("InvalidRefreshToken"),
        Unknown("-Unknown-"),
    }
}
