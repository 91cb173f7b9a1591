/*
 * Publishes Base64 stream wrapping as static methods callable from Java. Reading goes through
 * Base64InputStream, and writing goes through the library-internal EncodeOutputStream, which the
 * file-wide visibility suppression makes reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import java.io.InputStream
import java.io.OutputStream
import kotlin.io.encoding.Base64
import kotlin.io.encoding.EncodeOutputStream
import kotlin.io.encoding.ExperimentalEncodingApi

public object Base64Streams {
    @SinceKotlin(version = "1.8")
    @ExperimentalEncodingApi
    @JvmStatic
    public fun decodingWith(stream: InputStream, base64: Base64): InputStream {
        return Base64InputStream(stream, base64);
    }

    @SinceKotlin(version = "1.8")
    @ExperimentalEncodingApi
    @JvmStatic
    public fun encodingWith(stream: OutputStream, base64: Base64): OutputStream {
        // Bytes written to the returned stream are encoded with the given Base64 variant before
        // reaching stream.
        return EncodeOutputStream(stream, base64);
    }
}
