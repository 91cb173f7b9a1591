package com

import io.ktor.utils.io.core.toByteArray
import java.nio.charset.Charset

/**
 * JSON array delimiters encoded in the given charset.
 */
public class JsonDelimiterBytes(charset: Charset) {
    /**
     * Encoded once per charset, since a multi-byte charset such as UTF-16 gives different bytes
     * than UTF-8.
     */
    @JvmField
    public val openBracket: ByteArray = "[".toByteArray(charset)

    @JvmField
    public val closeBracket: ByteArray = "]".toByteArray(charset)

    @JvmField
    public val comma: ByteArray = ",".toByteArray(charset)
}
