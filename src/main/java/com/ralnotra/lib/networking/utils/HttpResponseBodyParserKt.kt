/*
 * Reified wrapper that logs a warning and returns null on any parse failure, but rethrows
 * DoubleReceiveException so a body that was already consumed still surfaces.
 */
package com.ralnotra.lib.networking.utils

import io.github.aakira.napier.Napier
import io.ktor.client.call.DoubleReceiveException
import io.ktor.client.statement.HttpResponse

suspend inline fun <reified T: Any> HttpResponseBodyParser.tryParseBody(response: HttpResponse): T? {
    return try {
        tryParseBody(T::class, response)
    }catch (e : DoubleReceiveException){
        throw e
    } catch (e: Throwable) {
        Napier.w("failed to parse HttpResponse body, not critical but should be fixed", throwable = e)
        null
    }
}
