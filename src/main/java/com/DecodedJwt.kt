package com

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.Date

/**
 * A parsed JSON web token: the encoded string and the claims of its payload.
 */
class DecodedJwt(override val token: String, val payload: Payload) : JwtToken {

    /** A token without an expiry claim does not expire. */
    class Payload(val claims: JsonObject) {
        val expiresAt: Date
            get() = claims.get("exp")?.takeIf { it.isJsonPrimitive }?.let { Date(it.asLong * 1000) } ?: Date(Long.MAX_VALUE)
    }

    class Claim(private val value: JsonElement?) {
        fun asString(): String? = value?.takeIf { it.isJsonPrimitive }?.asString
    }

    fun getClaim(name: String): Claim = Claim(payload.claims.get(name))

    override fun toString(): String = token
}
