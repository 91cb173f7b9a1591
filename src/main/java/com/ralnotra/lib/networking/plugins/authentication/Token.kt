/*
 * Pairs a JWT string with its type, as returned by TokenProvider.
 */
package com.ralnotra.lib.networking.plugins.authentication

public data class Token(
    val jwtString: String,
    val type: String,
)
