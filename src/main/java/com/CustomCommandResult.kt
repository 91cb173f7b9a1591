/*
 * Wraps one nullable string, used as a crypto provider name, a match target for emoji spans, an
 * error message and a label in logged command failures. The kind number only changes how toString
 * renders the object.
 */
package com

import android.text.TextUtils
import androidx.emoji2.text.TypefaceEmojiRasterizer
import androidx.media3.common.util.Log
import androidx.media3.session.SessionResult
import com.ralvolix.sdk.integration.xecure3ds.spec.RuntimeErrorEvent
import com.google.common.util.concurrent.FutureCallback
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.Signature

class CustomCommandResult(
    val providerName: String?,
    val kind: Int,
) : RuntimeErrorEvent, EmojiSpanVisitor, FutureCallback<Any?>, ResultProvider, ErrorSource {
    /**
     * A symbol-only instance gets kind 5, so toString returns the symbol itself.
     */
    constructor(symbol: String) : this(symbol, 5)

    /**
     * Compares the span's text with providerName. On a match, the rasterizer is flagged as
     * excluded and false is returned; any other text returns true.
     */
    override fun excludeSymbol(sequence: CharSequence, start: Int, end: Int, emojiRasterizer: TypefaceEmojiRasterizer): Boolean {
        return if (TextUtils.equals(sequence.subSequence(start, end), providerName)) {
            emojiRasterizer.setExclusion(true)
            false
        } else {
            true
        }
    }
    @Throws(NoSuchAlgorithmException::class, NoSuchProviderException::class)
    override fun createKeyFactory(algorithm: String): KeyFactory {
        // Throws NoSuchProviderException when no provider by that name is installed.
        return KeyFactory.getInstance(algorithm, providerName)
    }
    @Throws(NoSuchAlgorithmException::class, NoSuchProviderException::class)
    override fun createSignature(sigAlg: String): Signature {
        // A null providerName falls back to the default provider search instead of a named
        // provider.
        return when (this.kind) {
            6 -> if (providerName != null) {
                Signature.getInstance(sigAlg, providerName)
            } else {
                Signature.getInstance(sigAlg)
            }
            else -> if (providerName != null) {
                Signature.getInstance(sigAlg, providerName)
            } else {
                Signature.getInstance(sigAlg)
            }
        }
    }
    override fun getErrorCode(): String? {
        return null
    }
    override fun getErrorMessage(): String? {
        return providerName
    }
    override fun getResult(): Any {
        // The object itself is handed out as the result.
        return this
    }
    override fun onFailure(t: Throwable) {
        // Logs a warning tagged MediaNtfMng naming the command and the error's message, with the
        // stack trace attached.
        Log.w(
            "MediaNtfMng",
            "custom command " + providerName + " produced an error: " + t.message, t
        )
    }
    override fun onSuccess(result: Any?) {
        // Any outcome that is not a SessionResult throws ClassCastException here.
        val result = result as SessionResult
    }
    override fun toString(): String {
        // Kinds 1 and 5 print providerName, giving "null" when it is null; other kinds use the
        // default Object text.
        return when (this.kind) {
            1 -> providerName.toString()
            5 -> providerName.toString()
            else -> super.toString()
        }
    }
}
