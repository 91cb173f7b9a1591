@file:JvmName("CheckSafetyNetAttestAssistantKt")

package mcdonalds.dataprovider.me.sn

import com.google.gson.Gson
import okio.ByteString.Companion.decodeBase64

// Returns the part after the last "token=" and the nonce read from the base64 JSON in the second "."-separated segment.
fun parseToken(token: String?): Pair<String?, String?> {
    var platformDeviceToken: String? = null
    var platformDeviceNonce: String? = null
    if (!token.isNullOrEmpty()) {
        val tokenKeySplits = token.split("token=")
        // split always yields at least one part, so a string without "token=" is taken whole. For
        // example, "h.p.s" gives the token "h.p.s".
        val tokenKeyFound = tokenKeySplits.isNotEmpty() && !tokenKeySplits.last().contains("Token headers")
        val lastPropSplit = if (tokenKeyFound) tokenKeySplits.last() else null
        if (lastPropSplit != null) {
            platformDeviceToken = lastPropSplit
            // Any decoding or parsing failure leaves the nonce null but keeps the token.
            try {
                // The nonce is read from the part after "token=".
                val dataSplits = lastPropSplit.split(".")
                val hasJsonPayload = dataSplits.size >= 2
                if (hasJsonPayload) {
                    val encodedJsonPayload = dataSplits[1]
                    val byteJsonPayload = encodedJsonPayload.decodeBase64()?.utf8()
                    val jsonPayload = Gson().fromJson(byteJsonPayload,
                                                CheckSafetyNetAttestAssistant.JsonPayload::class.java)
                    platformDeviceNonce = jsonPayload.nonce
                }
            } catch (ex: Exception) {
            }
        }
    }
    return Pair(platformDeviceToken, platformDeviceNonce)
}
