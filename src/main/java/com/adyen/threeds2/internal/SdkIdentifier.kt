package com.adyen.threeds2.internal

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.codec.DecodedInputStream
import atd.codec.DecodingInputStream
import atd.codec.LoopCounter
import com.adyen.threeds2.internal.api.challenge.input.CancelledChallengeInput
import com.adyen.threeds2.internal.api.challenge.input.NoEntryChallengeInput
import com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager.GetInstallerPackageName
import com.adyen.threeds2.internal.persistence.PersistenceManager
import com.adyen.threeds2.internal.util.StringObfuscator
import java.io.InputStream
import java.util.UUID

class SdkIdentifier(context: Context, private val persistenceManager: PersistenceManager) {
    /**
     * Every asset read and persistence call below uses this application context, not the caller's
     * context.
     */
    private val appContext: Context = context.applicationContext

    // Read from a bundled asset; the asset name and the reflective lookup are decoded at runtime.
    val sdkReferenceNumber: String
        get() {
            // Advances the shared step counters on entry; wrapStream later sets stepIndex from
            // this scratchIndex, so these updates must keep their order.
            scratchIndex = (stepIndex + 61) % 128
            val assets = appContext.assets
            // The !! throws NullPointerException if encodedBytes is null; the companion init
            // assigns it through initEncodedValue before any instance can be built.
            val table = encodedBytes!!
            val fileOffset = table[10]
            // All three arguments come from table bytes and byteOffset, so the file name depends
            // on initEncodedValue having run.
            val fileName = decodeString(
                fileOffset,
                (fileOffset.toInt() or 0x27).toByte().toShort(),
                (byteOffset or 0x15).toByte().toShort(),
            )
            // Resolves a class and a method taking one String by name, then invokes that method on
            // the AssetManager with the file name. A result that is not an InputStream fails with
            // ClassCastException.
            val stream: InputStream = try {
                val classOffset = table[10]
                val className = decodeString(
                    classOffset,
                    (classOffset.toInt() or 0x1f).toByte().toShort(),
                    classOffset.toShort(),
                )
                val loaderClass = Class.forName(className)
                val methodOffset = table[33]
                val methodKey = table[10]
                val methodName = decodeString(
                    methodOffset,
                    methodKey.toShort(),
                    (methodKey.toInt() or 0x1c).toByte().toShort(),
                )
                loaderClass.getMethod(methodName, String::class.java).invoke(assets, fileName) as InputStream
            } catch (e: Throwable) {
                // Reflection wraps failures in InvocationTargetException, so the cause is
                // rethrown, for example an IOException for a missing asset. A throwable without a
                // cause is rethrown itself.
                throw e.cause ?: e
            }
            // The key depends only on the sign of the uptime clock. With a positive
            // elapsedRealtimeNanos, compareTo gives 1 and the key is 2001799573.
            // normalizeMetaState(0) is 0, so the length argument is 16.
            val decodedStream = wrapStream(
                stream,
                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 2001799572,
                (KeyEvent.normalizeMetaState(0) + 16).toShort(),
            )
            // Kotlin's reader() decodes as UTF-8 by default, and use closes the stream even when
            // readText throws.
            val referenceNumber = decodedStream.reader().buffered().use { it.readText() }
            stepIndex = (scratchIndex + 1) % 128
            return referenceNumber
        }

    // Stored obfuscated; generated and persisted when no value exists yet.
    val sdkAppId: String
        get() {
            scratchIndex = (stepIndex + 3) % 128
            // The read key is built from getGidForName("") + 32 = 31, offset 0 and char 11890 - 1
            // = 11889. generateSdkAppId builds its key from (pid shr 22) + 31 = 31, 1 - 1 = 0 and
            // 0 + 11889, so both land on the same key. Changing either set of expressions splits
            // reads from writes.
            val storageKey = decodeStringTable(
                android.os.Process.getGidForName("") + 32,
                TextUtils.getOffsetBefore("", 0),
                (11890 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(),
            ).intern()
            var value = persistenceManager.getValue(appContext, storageKey)
            if (value == null) {
                scratchIndex = (stepIndex + 13) % 128
                value = generateSdkAppId()
            }
            return StringObfuscator.deobfuscate(value)
        }

    /**
     * generateSdkAppId runs on both branches before any parity throw, so the new ID is already
     * persisted when a NullPointerException escapes.
     */
    fun refreshSdkAppId() {
        val step = stepIndex + 1
        scratchIndex = step % 128
        if (step % 2 != 0) {
            generateSdkAppId()
            throw NullPointerException()
        }
        generateSdkAppId()
        val nextStep = stepIndex + 107
        scratchIndex = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun generateSdkAppId(): String {
        stepIndex = (scratchIndex + 65) % 128
        val encryptedSdkAppId = StringObfuscator.obfuscate(UUID.randomUUID().toString())
        persistenceManager.setValue(
            appContext, decodeStringTable(
                (android.os.Process.myPid() shr 22) + 31,
                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1,
                (ExpandableListView.getPackedPositionGroup(0L) + 11889).toChar()
            ).intern(), encryptedSdkAppId
        )
        val result = encryptedSdkAppId!!
        scratchIndex = (stepIndex + 125) % 128
        return result
    }

    /**
     * Builds a two-int key by XOR-ing the caller key with the upper and lower halves of seed. The
     * stream is wrapped with cipherOffset, tableBytes and cipherMode, which initOffsets sets.
     */
    private fun wrapStream(
        stream: InputStream,
        key: Int,
        length: Short,
    ): InputStream {
        val keys = IntArray(2)
        val seedValue = seed
        // ushr 32 takes the upper 32 bits without sign extension; toInt() on the full Long keeps
        // the lower 32 bits.
        keys[0] = (seedValue ushr 32).toInt() xor key
        keys[1] = key xor seedValue.toInt()
        val wrapped = DecodedInputStream(
            DecodingInputStream(stream, keys, cipherOffset, tableBytes, length, cipherMode)
        )
        stepIndex = (scratchIndex + 21) % 128
        return wrapped
    }

    /**
     * Runs once at class load and is shared by all instances. initEncodedValue, initKey and
     * initOffsets must run before any decode reads encodedBytes, encodedChars, xorKey, seed or the
     * cipher fields.
     */
    companion object {
        // Control-flow counters; their parity only decides the trap branches.
        private var decodeScratch = 0

        private var decodeStep = 1

        /**
         * Read only by decodeStringTable; reading it before initKey throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var encodedChars: CharArray

        private var seed = 0L

        private var byteOffset = 0

        private var xorKey = 0L

        private var scratchIndex = 0

        private var cipherMode = 0

        private var cipherOffset = 0

        /**
         * Source for decodeString, whose offsets and lengths are all taken from entries of this
         * array.
         */
        private var encodedBytes: ByteArray? = null

        private var tableBytes: ByteArray? = null

        private var stepIndex = 1

        init {
            initEncodedValue()
            initKey()
            initOffsets()
            SystemClock.elapsedRealtimeNanos()
            ViewConfiguration.getLongPressTimeout()
            ViewConfiguration.getMinimumFlingVelocity()
            System.loadLibrary("")
            val step = scratchIndex + 121
            stepIndex = step % 128
            if (step % 2 == 0) {
                // Throws ArithmeticException when the parity check fails.
                val trap = 68 / 0
            }
        }

        @JvmStatic
        external fun q(
            target: Any?,
            offset: Int,
            length: Int,
            extra: Any?,
        ): Any?

        @JvmStatic
        fun initEncodedValue() {
            encodedBytes = byteArrayOf()
            byteOffset = 2
        }

        @JvmStatic
        fun initKey() {
            xorKey = -7420888623911490277L
            encodedChars = charArrayOf()
        }

        @JvmStatic
        fun initOffsets() {
            // Updates the counters around the fixed assignments, so calling it again changes
            // stepIndex parity but leaves the cipher fields the same.
            scratchIndex = (stepIndex + 5) % 128
            val step = scratchIndex
            cipherOffset = 0
            cipherMode = 2
            seed = -4368967152073319864L
            stepIndex = (step + 107) % 128
        }

        /**
         * Builds 32 - inner bytes. The first byte is offset * 14 + 97, and each later byte adds
         * table[idx] - 1 to the running Int, starting at idx = 43 - outer and truncated by toByte.
         * For example, inner 28 gives four bytes and reads three table entries.
         */
        private fun decodeString(
            offset: Byte,
            outer: Short,
            inner: Short,
        ): String {
            var idx = 43 - outer
            var value = offset * 14 + 97
            val table = encodedBytes
            val decoded = ByteArray(32 - inner)
            val last = 31 - inner
            var pos: Int
            if (table == null) {
                val start = idx
                pos = -1
                idx++
                value = value + start - 1
            } else {
                pos = -1
            }
            while (true) {
                pos++
                decoded[pos] = value.toByte()
                if (pos == last) {
                    // Each byte becomes one char with a zero high byte.
                    return java.lang.String(decoded, 0).toString()
                }
                val delta = table!![idx]
                idx++
                value = value + delta - 1
            }
        }

        /**
         * Produces length chars. Each encodedChars[offset + i] goes through
         * NoEntryChallengeInput.k, then GetInstallerPackageName.Companion.n together with its
         * index, xorKey and key.
         */
        private fun decodeStringTable(
            length: Int,
            offset: Int,
            key: Char,
        ): String {
            val counter = LoopCounter()
            // Requires offset + length to be at most encodedChars.size, otherwise
            // ArrayIndexOutOfBoundsException.
            val decoded = LongArray(length)
            counter.index = 0
            decodeStep = (decodeScratch + 125) % 128
            while (true) {
                val index = counter.index
                // The loop ends only when counter.index reaches length, and the only call here
                // that can change it is CancelledChallengeInput.o.
                if (index >= length) {
                    break
                }
                decoded[index] = GetInstallerPackageName.Companion.n(
                    NoEntryChallengeInput.k(encodedChars[offset + index]),
                    counter.index,
                    xorKey,
                    key
                )
                CancelledChallengeInput.o(counter, counter)
                decodeScratch = (decodeStep + 99) % 128
            }
            val chars = CharArray(length)
            counter.index = 0
            while (true) {
                val index = counter.index
                if (index >= length) {
                    break
                }
                decodeScratch = (decodeStep + 111) % 128
                // toInt().toChar() keeps only the low 16 bits of each Long.
                chars[index] = decoded[index].toInt().toChar()
                CancelledChallengeInput.o(counter, counter)
            }
            return String(chars)
        }
    }
}
