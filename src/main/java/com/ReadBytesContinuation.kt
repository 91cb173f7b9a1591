/*
 * Awaits io.ktor.utils.io.a with null and 0, returning its result.
 */
package com

import io.ktor.utils.io.a

suspend fun ReadBytesContinuation() = a(null, 0)
