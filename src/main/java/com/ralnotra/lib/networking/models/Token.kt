/*
 * Holds an authorization credential: a scheme label and token text.
 */
package com.ralnotra.lib.networking.models

data class Token(val jwtString: String, val type: String)
