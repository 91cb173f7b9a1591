@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import java.io.IOException
import java.io.InputStreamReader
import java.nio.Buffer
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.file.Files
import java.nio.file.OpenOption
import java.nio.file.Path
import java.nio.file.StandardOpenOption

/**
 * Reads the entire content of this file into a string.
 *
 * @param charset character set to use. By default uses UTF-8 charset.
 * @throws [IOException] if an I/O error occurs while opening or reading this file as text
 */
@Throws(IOException::class)
public fun Path.readText(charset: Charset = Charsets.UTF_8): String =
        InputStreamReader(Files.newInputStream(this), charset).use { it.readText() }

/**
 * Writes text to the file.
 *
 * If [text] is not a [String], it is encoded in chunks of at most 8192 characters.
 *
 * @param text text to write into file
 * @param charset character set to use. By default uses UTF-8 charset.
 * @throws [IOException] if an I/O error occurs while writing this file
 */
@Throws(IOException::class)
public fun Path.writeText(text: CharSequence, charset: Charset = Charsets.UTF_8, vararg options: OpenOption) {
    // With no options the file is created or truncated. Given only APPEND, a missing file is not
    // created.
    Files.newOutputStream(this, *options).use {
        if (text is String) {
            it.writeTextImpl(text, charset)
        } else {
            val encoder = charset.newReplaceEncoder()
            // A read-only view keeps a caller's CharBuffer position from being advanced.
            val charBuffer = if (text is CharBuffer) text.asReadOnlyBuffer() else CharBuffer.wrap(text)
            // The buffer is sized for at most 8192 chars. Empty text skips the loop but still
            // creates or truncates the file.
            val byteBuffer = byteBufferForEncoding(minOf(text.length, 8192), encoder)
            while (charBuffer.hasRemaining()) {
                // The replacing encoder substitutes unmappable chars, so an error result fails
                // check with IllegalStateException.
                check(!encoder.encode(charBuffer, byteBuffer, true).isError)
                // Only the bytes produced in this pass are written. The buffer is then cleared for
                // reuse.
                it.write(byteBuffer.array(), 0, byteBuffer.position())
                (byteBuffer as Buffer).clear()
            }
        }
    }
}

/**
 * Appends text to the file.
 *
 * @param text text to append to the file
 * @param charset character set to use. By default uses UTF-8 charset.
 * @throws [IOException] if an I/O error occurs while writing this file
 */
@Throws(IOException::class)
public fun Path.appendText(text: CharSequence, charset: Charset = Charsets.UTF_8): Unit =
        writeText(text, charset, StandardOpenOption.APPEND)
