package com

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * The 3-D Secure SDK's ConcatKDF digest (moved out of the R8-merged CryptoHolder, kind 0, whose other kinds
 * copy test-scope and package-private library code and stay out of the build).
 */
class ConcatKdfDigest {
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @Throws(NoSuchAlgorithmException::class)
    fun computeDigest() {
        val digest = MessageDigest.getInstance("SHA-256")

        val lineA = HexCodec.encode(this.second as ByteArray)

        val payload = this.first as ByteArray
        val lineB = "000000" + Integer.toHexString(payload.size).uppercase() + HexCodec.encode(payload)
        val data = "" + lineA + "0000000000000000" + lineB + ""

        digest.update(HexCodec.decode(data))

        this.third = digest.digest()
    }
}
