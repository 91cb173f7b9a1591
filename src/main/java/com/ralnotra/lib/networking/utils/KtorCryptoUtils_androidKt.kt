/*
 * Computes a SHA-256 digest and encodes it as standard Base64 text, always 44 characters.
 */
package com.ralnotra.lib.networking.utils

import java.security.MessageDigest
import java.util.Base64

fun ByteArray.toSha256Base64String():String{
    val digest = MessageDigest.getInstance("SHA-256")
    val result = digest.digest(this)
    return Base64.getEncoder().encodeToString(result)
}
