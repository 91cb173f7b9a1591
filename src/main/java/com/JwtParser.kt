package com

import android.util.Base64
import com.google.gson.JsonParser

/**
 * Reads the payload of an encoded JSON web token (header.payload.signature); the signature is the
 * server's to check.
 */
object JwtParser {
    fun parse(token: String): DecodedJwt {
        val parts = token.split(".")
        require(parts.size == 3) { "A JSON web token has three parts" }
        val json = String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING), Charsets.UTF_8)
        return DecodedJwt(token, DecodedJwt.Payload(JsonParser.parseString(json).asJsonObject))
    }
}
