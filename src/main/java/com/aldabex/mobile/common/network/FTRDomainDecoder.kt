package com.aldabex.mobile.common.network

import android.util.Base64

/**
 * Decode FQDNs from their encoded form
 */
internal class FTRDomainDecoder {

    companion object

    /**
     * Decode the encoded FQDN string
     * @param encodedStr The encoded string
     * @return The decoded FQDN string
     */
    @Throws(IllegalArgumentException::class)
    fun decodeRecord(encodedStr: String): String {
        // Base64, then each character code is shifted down by 40, then Base64 again. Codes below
        // 32 wrap to the top: 71 becomes 31, then 126. Invalid input throws
        // IllegalArgumentException.
        val base64Encoded = Base64.decode(encodedStr, Base64.DEFAULT).let { bytes ->
            bytes.toString(Charsets.UTF_8).map { chr ->
                var asciiCode = chr.code - 40

                if (asciiCode < 32) {
                    asciiCode = 127 - (32 - asciiCode)
                }
                asciiCode.toChar()
            }.joinToString("")
        }
        return String(Base64.decode(base64Encoded, Base64.DEFAULT))
    }
}
