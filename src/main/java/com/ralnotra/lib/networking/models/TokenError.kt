/*
 * Pairs a token identifier with an optional error code string.
 */
package com.ralnotra.lib.networking.models

import app.renridex.api.account.TokenIdentifier

data class TokenError(val token: TokenIdentifier, val code: String?)
