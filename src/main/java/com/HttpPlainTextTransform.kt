/*
 * Returns a String body only when String is expected, handing the charset and all remaining
 * channel bytes to HttpPlainText's reader; other types yield null.
 */
package com

import io.ktor.client.plugins.`_access$HttpPlainText$lambda$0$read`
import io.ktor.client.statement.HttpResponse
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readRemaining
import java.nio.charset.Charset

suspend fun HttpResponse.transformPlainText(
    bodyChannel: ByteReadChannel,
    expectedType: TypeInfo,
    charset: Charset
): Any? {
    if (expectedType.type == String::class) return `_access$HttpPlainText$lambda$0$read`(charset, call, bodyChannel.readRemaining())
    return null
}
