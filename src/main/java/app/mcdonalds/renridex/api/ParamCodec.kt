/*
 * Contract for writing a typed value into Ktor Parameters and decoding it back.
 */
package app.mcdonalds.renridex.api

import io.ktor.http.Parameters

interface ParamCodec<T> {
    fun decodeOrThrow(parameters: Parameters): T
    fun encode(input: T): Parameters
}
