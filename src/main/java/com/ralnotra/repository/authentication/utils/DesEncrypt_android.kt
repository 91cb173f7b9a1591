/*
 * Encrypts a string with DES under a fixed key and returns the result as URL-safe Base64.
 */
package com.ralnotra.repository.authentication.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

fun desEncrypt(stringToEncrypt: String): String {
    val key = "DES_ENCRYPTION_KEY_PLACEHOLDER"
    // DESKeySpec reads only the first 8 bytes of this array.
    val keyB: ByteArray = key.toByteArray(charset("UTF8"))

    val keySpec = DESKeySpec(keyB)
    val keyFactory = SecretKeyFactory.getInstance("DES")
    val desKey = keyFactory.generateSecret(keySpec)

    val cipher = Cipher.getInstance("DES")
    cipher.init(Cipher.ENCRYPT_MODE, desKey)
    val plainTextBytes: ByteArray = stringToEncrypt.toByteArray()
    val buf: ByteArray = cipher.doFinal(plainTextBytes)

    val value = Base64.encodeToString(buf, Base64.URL_SAFE)
    // Without NO_WRAP the encoder adds line breaks, including a trailing one, and each becomes an
    // underscore.
    return value.replace('\n', '_')
}
