package com.ralnotra.repository.authentication.utils

import com.ralnotra.lib.networking.models.Token
import kotlin.io.encoding.Base64

/**
 * The HTTP Basic credential for client credentials: Base64 of "clientId:clientSecret".
 */
internal fun getBasicToken(clientId: String, clientSecret: String): Token =
    Token(Base64.encode("$clientId:$clientSecret".encodeToByteArray()), "Basic")
