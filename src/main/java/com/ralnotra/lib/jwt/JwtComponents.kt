/*
 * Holds the three dot-separated parts of a token string, still encoded.
 */
package com.ralnotra.lib.jwt

data class JwtComponents(val header: String, val payload: String, val signature: String)
