/*
 * Signs bytes with a Signature already initialized for signing, and each sign call resets it.
 */
package com.aldabex.mobile.auth

import java.security.Signature

internal class FTRDataSignature(
    private val signature: Signature,
) {
    fun sign(data: ByteArray): ByteArray {
        signature.update(data)
        return signature.sign()
    }
}
