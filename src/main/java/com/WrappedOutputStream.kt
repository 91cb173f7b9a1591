/*
 * Each public constructor fixes the kind value and what first and second hold, and every override
 * switches on kind and casts those fields. Cases not handled for a kind fall back to
 * OutputStream's defaults.
 */
package com

import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import javax.crypto.Cipher

/**
 * Output stream whose behaviour depends on [kind]:
 * 0 writes to a file stream and calls a [CloseCallback] after closing it,
 * 1 passes every written byte to a cipher as additional authenticated data,
 * 2 writes to the first stream and closes both streams.
 */
class WrappedOutputStream : OutputStream {
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?

    private constructor(first: Any?, second: Any?, kind: Int) : super() {
        this.kind = kind
        this.first = first
        this.second = second
    }

    @Throws(IOException::class)
    override fun write(oneByte: Int) {
        when (kind) {
            0 -> (first as FileOutputStream).write(oneByte)
            1 -> {
                // Kind 1 reuses the one-byte array stored in first, so single bytes reach
                // updateAAD without a new allocation.
                val singleByte = first as ByteArray
                singleByte[0] = oneByte.toByte()
                (second as Cipher).updateAAD(singleByte, 0, 1)
            }
            else -> (first as OutputStream).write(oneByte)
        }
    }

    @Throws(IOException::class)
    override fun write(b: ByteArray?) {
        // For kind 1, the default forwards to the three-argument write, so the whole array goes to
        // updateAAD in one call.
        when (kind) {
            0 -> (first as FileOutputStream).write(b)
            2 -> (first as OutputStream).write(b)
            else -> super.write(b)
        }
    }

    @Throws(IOException::class)
    override fun write(buffer: ByteArray?, offset: Int, count: Int) {
        when (kind) {
            0 -> (first as FileOutputStream).write(buffer, offset, count)
            // In GCM mode, updateAAD throws IllegalStateException once update has been called, so
            // all data written here must come before any update.
            1 -> (second as Cipher).updateAAD(buffer, offset, count)
            else -> (first as OutputStream).write(buffer, offset, count)
        }
    }

    @Throws(IOException::class)
    override fun close() {
        when (kind) {
            0 -> {
                val closeCallback = second as CloseCallback
                // The callback runs even when closing the file throws, and that exception still
                // propagates afterwards.
                try {
                    (first as FileOutputStream).close()
                } finally {
                    closeCallback.onClose()
                }
            }
            2 -> {
                (first as OutputStream).close()
                val outputStream = second as OutputStream?
                if (outputStream != null) {
                    outputStream.close()
                }
            }
            else -> super.close()
        }
    }

    @Throws(IOException::class)
    override fun flush() {
        when (kind) {
            // For kinds 1 and 2, flush uses the default, which does nothing.
            0 -> (first as FileOutputStream).flush()
            else -> super.flush()
        }
    }

    constructor(innerStream: FileOutputStream, callback: CloseCallback) : this(innerStream, callback, 0)

    /**
     * The array created here is the scratch buffer used by the single-byte write.
     */
    constructor(cipher: Cipher?) : this(ByteArray(1), cipher, 1)

    /**
     * A null outputStream2 is skipped on close. A null outputStream makes writes and close fail at
     * the cast.
     */
    constructor(outputStream: OutputStream?, outputStream2: OutputStream?) : this(outputStream, outputStream2, 2)
}
