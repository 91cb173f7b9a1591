/*
 * Sets the Authorization header to the token's type and JWT string joined by one space, and also
 * sets the client header for any type other than 0 or 1.
 */
package com

import com.ralnotra.repository.authentication.models.AccessToken
import io.ktor.http.HeadersBuilder

class AuthHeaderInitializer(val accessToken: AccessToken, val type: Int) : (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        with(headers) {
            set("Authorization", "${accessToken.type} ${accessToken.token.jwtString}")
            // Only the web view variant marks the client.
            if (type != 0 && type != 1) {
                set("x-plexure-client", "webview")
            }
        }
    }
}
