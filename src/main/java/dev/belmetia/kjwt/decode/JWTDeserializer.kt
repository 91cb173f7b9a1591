package dev.belmetia.kjwt.decode

import com.JWTPayload
import com.JsonClaim
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.lang.reflect.Type
import java.util.Date

/**
 * A Gson JsonDeserializer for decoded JWTs.
 */
class JWTDeserializer : JsonDeserializer<JWTPayload> {
    companion object {
        /**
         * Returns a Date claim, default = null
         *
         * @param jsonObject   The object tree to retrieve the claim from.
         * @param name         The name of the claim to retrieve (its value is in seconds).
         *
         * @return A date claim from the object tree
         */
        fun getDateClaim(jsonObject: JsonObject, name: String): Date? {
            // Values are in seconds and Date wants milliseconds, so 60 becomes 60000. A
            // non-numeric value throws instead of giving null.
            val ret = if (jsonObject.has(name)) {
                (jsonObject.get(name).asLong * 1000)
            } else {
                null
            }

            return if (ret == null) null else Date(ret)
        }

        /**
         * Returns a String claim, default = null
         *
         * @param jsonObject   The object tree to retrieve the claim from.
         * @param name         The name of the claim to retrieve.
         *
         * @return A string claim from the object tree
         */
        fun getStringClaim(jsonObject: JsonObject, name: String): String? = if (jsonObject.has(name)) {
            // A missing claim gives null. A value that is not a single primitive throws.
            jsonObject.get(name).asString
        } else {
            null
        }
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): JWTPayload = when(json) {
        is JsonNull, !is JsonObject -> throw DecodeException("The token's payload had an invalid JSON format.")
        else -> json.asJsonObject.let { jsonObject ->
            JWTPayload(
                iss = getStringClaim(jsonObject, "iss"),
                sub = getStringClaim(jsonObject, "sub"),
                exp = getDateClaim(jsonObject, "exp"),
                nbf = getDateClaim(jsonObject, "nbf"),
                iat = getDateClaim(jsonObject, "iat"),
                jti = getStringClaim(jsonObject, "jti"),
                aud = if (jsonObject.has("aud")) {
                    // "aud" may be one string or an array of strings. Both become a list, and a
                    // missing "aud" gives an empty list.
                    when (val aud = jsonObject.get("aud")) {
                        is JsonArray -> aud.asJsonArray.let { jsonArray ->
                            jsonArray.map { it.asString }
                        }
                        else -> aud.asString.let { audience ->
                            listOf(audience)
                        }
                    }
                } else {
                    emptyList()
                },
                claims = jsonObject.entrySet().associate { stringKeyMapEntry ->
                    stringKeyMapEntry.key to JsonClaim(stringKeyMapEntry.value)
                },
            )
        }
    }
}
