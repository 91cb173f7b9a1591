/*
 * Suspends to read the next line from the channel, returning null at the end of input.
 */
package com

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readLine

public suspend fun ByteReadChannel.readNextLine(): String? = readLine()
