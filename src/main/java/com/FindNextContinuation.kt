/*
 * Returns the result of calling findNext(false) on the scanner and declares IOException for Java
 * callers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import io.ktor.utils.io.ByteChannelScanner
import java.io.IOException

class FindNextContinuation(val scanner: ByteChannelScanner) {
    @Throws(IOException::class)
    suspend fun invokeSuspend(): Any? {
        return scanner.findNext(false)
    }
}
