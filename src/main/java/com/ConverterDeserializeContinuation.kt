/*
 * Suspends on the converter's deserialize call, reading the channel with the given charset and
 * type info, and returns its result unchanged.
 */
package com

import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel

import java.nio.charset.Charset

suspend fun runConverterDeserialize(
    converter: KotlinxSerializationConverter,
    charset: Charset,
    typeInfo: TypeInfo,
    content: ByteReadChannel
): Any? {
    return converter.deserialize(charset, typeInfo, content)
}
