/*
 * Awaits ktor's readShort with a null argument and returns its result.
 */
package com

import io.ktor.utils.io.readShort

suspend fun ReadShortContinuation() = readShort(null)
