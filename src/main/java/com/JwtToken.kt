package com

/**
 * A JSON web token of the legacy ME auth layer: the encoded string that requests carry.
 */
interface JwtToken {
    val token: String
}
