/*
 * Reads one JSON element from a tree reader, choosing how to read it by the token peekNextToken
 * returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.JsonTreeReader

internal class JsonElementDeepReader(private val reader: JsonTreeReader) {
    suspend operator fun invoke(scope: DeepRecursiveScope<Unit, JsonElement?>, unit: Unit): JsonElement? {
        val token2 = reader.lexer.peekNextToken()
        if (token2 == 1) {
            return reader.readValue(true)
        }
        if (token2 == 0) {
            return reader.readValue(false)
        }
        // Token 6 reads an object through the recursion scope, 8 reads an array, and any other
        // token reaches lexer.fail.
        if (token2 != 6) {
            if (token2 != 8) {
                reader.lexer.fail("Can't begin reading element, unexpected token")
            }
            return reader.readArray()
        }
        return reader.readObject(scope)
    }
}
