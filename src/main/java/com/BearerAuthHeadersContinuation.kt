package com

import io.ktor.client.plugins.auth.providers.BearerAuthProvider

internal class BearerAuthHeadersContinuation(private val self: BearerAuthProvider) {

    suspend operator fun invoke(): Any? {
        // Both arguments are passed as null, and the result is returned unchanged.
        return (self::addRequestHeaders as suspend (Any?, Any?) -> Any?)(null, null)
    }

}
