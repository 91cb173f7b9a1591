/*
 * Splits a compact token string into its three dot-separated parts, Base64url-decodes the header
 * and payload, and parses both with the injected Json instance into a DecodedJwt. decodeJwt drives
 * the flow: toJwtComponents runs first, then decodeHeaderJwtComponent parses the header and the
 * reified payload type's serializer parses the payload.
 */
package com.ralnotra.lib.jwt

import com.ralnotra.lib.jwt.models.DecodeException
import com.ralnotra.lib.jwt.models.DecodedJwt
import com.ralnotra.lib.jwt.models.Jwt
import com.ralnotra.lib.jwt.models.JwtPayload
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class JwtDecoder(val jsonHandler: Json) {

    /**
     * Any parse failure gives an empty map instead of an exception.
     */
    fun decodeHeaderJwtComponent(headerJsonString: String): Map<String, String> {
        return runCatching {
            jsonHandler.decodeFromString(
                MapSerializer(String.serializer(), String.serializer()),
                headerJsonString
            )
        }.getOrElse {
            emptyMap()
        }
    }

    @OptIn(ExperimentalEncodingApi::class, InternalSerializationApi::class)
    inline fun <reified PAYLOAD : JwtPayload> decodeJwt(jwtString: String): Jwt<PAYLOAD> {
        val components = jwtString.toJwtComponents()
        // Because padding is optional, padded and unpadded segments both decode. Invalid Base64
        // throws, and payload parse errors propagate, unlike header errors.
        val payloadString = Base64.UrlSafe.withPadding(Base64.PaddingOption.PRESENT_OPTIONAL).decode(components.payload)
            .decodeToString()
        val headerString =
            Base64.UrlSafe.withPadding(Base64.PaddingOption.PRESENT_OPTIONAL).decode(components.header).decodeToString()

        return DecodedJwt(
            jwtString = jwtString,
            header = decodeHeaderJwtComponent(headerString),
            payload = jsonHandler.decodeFromString(PAYLOAD::class.serializer(), payloadString),
            signature = components.signature
        )
    }

    @OptIn(InternalSerializationApi::class)
    inline fun <reified PAYLOAD : JwtPayload> decodeJwtPayload(payloadJsonString: String): PAYLOAD {
        return jsonHandler.decodeFromString(PAYLOAD::class.serializer(), payloadJsonString)
    }

    fun String.toJwtComponents(): JwtComponents {
        var parts: List<String> = split(".")
        // Two parts with a trailing dot: treat the signature as empty
        if (parts.size == 2 && endsWith(".")) {
            parts = parts + ""
        }

        // For example, "a.b.c.d" fails here with 4 parts, while "a." was already padded to three
        // parts.
        if (parts.size != 3) {
            throw DecodeException("The token was expected to have 3 parts, but got ${parts.size} parts.")
        }
        return JwtComponents(parts[0], parts[1], parts[2])
    }
}
