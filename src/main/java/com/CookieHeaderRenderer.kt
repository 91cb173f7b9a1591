package com

import io.ktor.http.Cookie
import io.ktor.http.renderCookieHeader

// Renders a cookie as a header value.
public class CookieHeaderRenderer : Function1<Cookie, String> {
    override fun invoke(cookie: Cookie): String {
        return renderCookieHeader(cookie)
    }

    companion object {
        /**
         * One shared instance serves every caller. The renderer keeps no state between calls.
         */
        val instance = CookieHeaderRenderer()
    }
}
