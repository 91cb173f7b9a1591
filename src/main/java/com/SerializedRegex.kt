/*
 * Serializes a regex as its pattern and flags. On deserialization, readResolve recompiles them
 * into a Kotlin Regex.
 */
package com

import java.io.Serializable
import java.util.regex.Pattern

class SerializedRegex(
    val pattern: String,
    val flags: Int
) : Serializable {

    companion object

    private fun readResolve(): Any = Pattern.compile(pattern, flags).toRegex()
}
