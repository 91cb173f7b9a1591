/*
 * Authorization scheme name constants, the kind of value Token.type holds.
 */
package com.ralnotra.lib.networking.models

object TokenType {
    const val BEARER = "Bearer"
    const val BASIC = "Basic"
}
