/*
 * Hashes a string's UTF-8 bytes, giving Base64 SHA-256 text.
 */
package com.ralnotra.lib.networking.utils

fun String.toSha256Base64String(): String {
    return encodeToByteArray().toSha256Base64String()
}
