/*
 * Authentication error codes kept as strings, including the numeric codes and the Digest value.
 */
package com.ralnotra.lib.networking.plugins.authentication

object AuthenticationErrorCodes {
    const val BAD_TOKEN = "457"
    const val TOKEN_EXPIRED = "458"
    const val DIF_INTEGRITY_4012 = "4012"
    const val DIF_INTEGRITY_4011 = "4011"
    const val DIF_DIGEST = "Digest"
}
