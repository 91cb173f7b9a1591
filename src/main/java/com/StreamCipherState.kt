/*
 * Serves several unrelated roles, chosen by the constructor: a polynomial vector (type 8),
 * per-party tapes for an MPC engine (type 12), a keystream buffer with its seed, sparse-array
 * lookups (types 9 and 13), a sorted key table (type 4), a record of seen integers (type 10), an
 * exception collector, a label holder (type 11), and a properties or payment request object. Each
 * method casts data and extra to the shape its role needs, so calling it on an instance of another
 * role throws ClassCastException. number serves as a count in some roles and as a read cursor in
 * others.
 */
@file:Suppress("UNCHECKED_CAST")

package com

import android.os.IInterface
import android.os.RemoteException
import android.util.SparseArray
import com.samsung.android.sdk.samsungpay.v2.PartnerRequest
import com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet
import java.math.BigInteger
import java.nio.file.FileSystemException
import java.nio.file.Path
import java.util.WeakHashMap
import org.bouncycastle.crypto.CryptoServiceProperties
import org.bouncycastle.crypto.CryptoServicePurpose
import org.bouncycastle.util.Integers
import org.bouncycastle.util.Pack
import org.objectweb.asm.Label

/**
 * Shared holder; what [data], [extra] and [number] hold depends on [type].
 */
class StreamCipherState : PartnerRequest.RequestExecutor, CryptoServiceProperties {
    @JvmField
    val type: Int

    @JvmField
    var data: Any? = null

    @JvmField
    var extra: Any? = null

    /**
     * Holds an element count, a read cursor or a stored code, depending on role. The callback role
     * starts it at -1, which findValue treats as 0.
     */
    @JvmField
    var number: Int = 0

    // The char only selects this overload.
    constructor(marker: Char, type: Int) {
        this.type = type
    }

    constructor(number: Int, data: Any?, type: Int, extra: Any?) {
        this.type = type
        this.number = number
        this.data = data
        this.extra = extra
    }

    constructor(params: PolyParams) {
        type = 8
        extra = params
        number = params.vectorLength
        val polys = arrayOfNulls<Polynomial>(number)
        data = polys
        for (i in 0 until number) {
            polys[i] = Polynomial(params)
        }
    }

    constructor(engine: MpcEngine) {
        type = 12
        extra = engine
        val parties = engine.numParties
        val length = engine.andSizeBytes * 2
        // Each party gets a tape of twice andSizeBytes bytes. nextWord reads tapes 0 to 15, so at
        // least 16 parties are needed.
        data = Array(parties) { ByteArray(length) }
        number = 0
    }

    constructor(data: Any?, number: Int, type: Int, extra: String?) {
        this.type = type
        this.data = data
        this.number = number
        this.extra = extra
    }

    constructor(number: Int) {
        type = 13
        data = SparseArray<Any?>(10)
        this.number = number
    }

    constructor(callback: EntryCallback) {
        type = 9
        data = SparseArray<Any?>()
        extra = callback
        number = -1
    }

    // The byte only selects this overload.
    constructor(marker: Byte, type: Int) {
        this.type = type
        when (type) {
            4 -> {
                // Sets up 101 key slots. The value 999 marks a free slot and sorts after any real
                // position, because positions index the 101-entry value array.
                val keys = IntArray(101)
                data = keys
                val values = arrayOfNulls<FloatArray>(101)
                extra = values
                keys.fill(999)
                values.fill(null)
                number = 0
            }
            10 -> {
                data = WeakHashMap<BigInteger, Boolean>()
                extra = arrayOfNulls<BigInteger>(8)
                number = 0
            }
            else -> data = ArrayList<Exception>()
        }
    }

    constructor(number: Int, label: Label) {
        type = 11
        this.number = number
        data = label
    }

    @Synchronized
    fun recordInteger(numBits: BigInteger) {
        val record = data as WeakHashMap<BigInteger, Boolean>
        record[numBits] = true
        // extra is an eight-slot ring of recent values and number is its next slot: a write at
        // slot 7 wraps number to 0, so the next value replaces the oldest. The map keeps every
        // value, weakly.
        val lastNonce = extra as Array<BigInteger?>
        val currentIndex = number
        lastNonce[currentIndex] = numBits
        number = (currentIndex + 1) % lastNonce.size
    }

    /**
     * The properties role reads number as the bit count, extra as the purpose and data as the
     * service name.
     */
    override fun bitsOfSecurity(): Int {
        return number
    }

    /**
     * Stores [values] under [position], replacing an earlier entry and keeping the keys sorted.
     */
    fun put(position: Int, values: FloatArray?) {
        val keys = data as IntArray
        val entries = extra as Array<FloatArray?>
        // An existing entry for position is cleared and its key removed; the keys behind it slide
        // down and number drops by one. position must lie in 0 until 101.
        if (entries[position] != null) {
            entries[position] = null
            var i = 0
            var j = 0
            var count: Int
            while (true) {
                count = number
                if (i >= count) {
                    break
                }
                if (position == keys[i]) {
                    keys[i] = 999
                    j++
                }
                if (i != j) {
                    keys[i] = keys[j]
                }
                j++
                i++
            }
            count--
            number = count
        }
        entries[position] = values
        // The new key is appended at index number and all 101 slots are sorted. Free slots hold
        // 999, so the used keys stay packed at the front in ascending order.
        keys[number++] = position
        keys.sort()
    }

    /**
     * Counts the exception and keeps up to 64 of them, wrapped with the path when one is set.
     */
    fun addException(exception: Exception) {
        var recorded = exception
        // number counts every exception, including those dropped once 64 are kept.
        number++
        val list = data as ArrayList<Exception>
        if (list.size < 64) {
            if ((extra as Path?) != null) {
                // With a path in extra, the stored exception is a FileSystemException naming that
                // path, with the original as its cause.
                recorded = FileSystemException((extra as Path?).toString()).initCause(exception) as FileSystemException
            }
            list.add(recorded)
        }
    }

    fun fillTape(output: ByteArray?) {
        val roundKey = IntArray(16)
        val x = IntArray(16)
        val y = IntArray(16)
        val key = IntArray(16)
        val keyMask = IntArray(16)
        val engine = extra as MpcEngine
        val rounds = engine.numRounds
        val constants = engine.constants
        val stateWords = engine.stateWords
        keyMask[stateWords - 1] = 0
        val stateBits = engine.stateBits
        for (i in 0 until stateBits) {
            // Each key-mask bit is the parity of one bit position across the 16 tapes, that is,
            // the XOR of those tape bits.
            BitUtil.setBit(i, Integers.bitCount(nextWord() and 0xffff) and 1, keyMask)
        }
        val initial: MatrixRef? =
            if (stateBits == 129 || stateBits == 192 && rounds == 4 || stateBits == 255) {
                MatrixConstants.matrixAt(constants.initialMatrices, 0)
            } else {
                null
            }
        val initialMatrix = initial!!.data as IntArray
        engine.matrixMul(initial.offset, key, keyMask, initialMatrix)
        if (output != null) {
            Pack.intToLittleEndian(key, 0, stateWords, output, 0)
        }
        for (round in rounds downTo 1) {
            val roundRef = constants.roundMatrix(engine, round)
            val roundMatrix = roundRef.data as IntArray
            engine.matrixMul(roundRef.offset, roundKey, key, roundMatrix)
            engine.xorArrays(0, x, x, roundKey)
            val previous = round - 1
            val linear: MatrixRef? =
                if (stateBits == 129) {
                    MatrixConstants.matrixAt(constants.roundMatrices, previous)
                } else if (stateBits == 192 && rounds == 4 || stateBits == 255) {
                    MatrixConstants.matrixAt(constants.roundMatrices, previous)
                } else {
                    null
                }
            val linearMatrix = linear!!.data as IntArray
            engine.matrixMul(linear.offset, y, x, linearMatrix)
            if (round == 1) {
                // In round 1, x takes the key mask. In other rounds, x is rebuilt from tape
                // parities starting at bit stateBits*2*(round-1).
                System.arraycopy(keyMask, 0, x, 0, 16)
            } else {
                number = stateBits * 2 * previous
                for (i in 0 until stateBits) {
                    BitUtil.setBit(i, Integers.bitCount(nextWord() and 0xffff) and 1, x)
                }
            }
            // The AND steps read on from the next stateBits bits: with 129 state bits in round 3,
            // x comes from bit 516 and the ANDs start at bit 645.
            number = stateBits * 2 * previous + stateBits
            var i = 0
            // Each S-box uses three consecutive bits of x and y and makes three computeAnd calls,
            // each given this state.
            while (i < engine.numSboxes * 3) {
                val third = i + 2
                val a = BitUtil.getBit(third, x)
                val second = i + 1
                val b = BitUtil.getBit(second, x)
                val c = BitUtil.getBit(i, x)
                val yThird = BitUtil.getBit(third, y)
                val ySecond = BitUtil.getBit(second, y)
                engine.computeAnd(a, b, BitUtil.getBit(i, y) xor a xor b xor c, this)
                engine.computeAnd(b, c, yThird xor a, this)
                engine.computeAnd(c, a, ySecond xor a xor b, this)
                i += 3
            }
        }
        number = 0
    }

    /**
     * Adds 0x7fe001 to every negative coefficient.
     */
    fun normalize() {
        for (i in 0 until number) {
            val poly = (data as Array<Polynomial>)[i]
            for (j in 0 until 256) {
                val coeffs = poly.coeffs as IntArray
                val value = coeffs[j]
                // value shr 31 is -1 for negatives and 0 otherwise, so the constant is masked in
                // without a branch. Each polynomial has 256 coefficients.
                coeffs[j] = value + ((value shr 31) and 0x7fe001)
            }
        }
    }

    /**
     * Returns the value of the entry with the greatest key not above [key], moving the
     * remembered position there.
     */
    fun findValue(key: Int): Any? {
        val entries = data as SparseArray<Any?>
        // Walks from the remembered index, back while key is below the current key, then forward
        // while the next key is still not above it. For keys 0, 10, 20 with index 0 and key 15, it
        // ends at index 1. A key below the first entry stops at index 0 and returns that entry's
        // value.
        if (number == -1) {
            number = 0
        }
        while (true) {
            val position = number
            if (position <= 0 || key >= entries.keyAt(position)) {
                break
            }
            number--
        }
        while (number < entries.size() - 1 && key >= entries.keyAt(number + 1)) {
            number++
        }
        return entries.valueAt(number)
    }

    override fun getParams(): Any? {
        return null
    }

    override fun getPurpose(): CryptoServicePurpose? {
        return extra as CryptoServicePurpose?
    }

    override fun getServiceName(): String? {
        return data as String?
    }

    fun clearAll() {
        for (i in 0 until number) {
            (data as Array<Polynomial>)[i].clear()
        }
    }

    @Throws(RemoteException::class)
    override fun handleRequest(iSPaymentManager: IInterface?, partnerRequest: PartnerRequest?) {
        val sheet = data as CustomSheet?
        val code = number
        val message = extra as String?
        @Suppress("UNUSED_VARIABLE")
        val operationType = PaymentManager.EXTRA_PAY_OPERATION_TYPE
        // The sheet comes from data, the code from number and the message from extra. Return
        // values -108 and -109 become IllegalStateException, and any other value is ignored.
        val ret = (iSPaymentManager as ISPaymentManager).updateSheetWithCustomMessage(sheet, code, message)
        when (ret) {
            -108 -> throw IllegalStateException(
                    "You should call " +
                            "startInAppPayWithCustomSheet()" +
                            " before updateControl"
            )
            -109 -> throw IllegalStateException(
                    "Samsung Pay Service is locked " +
                            "by other application."
            )
        }
    }

    fun packBytes(): ByteArray {
        val count = number
        val packedBytes = (extra as PolyParams).packedPolyBytes
        // Output holds one packedPolyBytes block per polynomial, in order. The output size comes
        // from extra's params, while each block's layout follows that polynomial's own params.
        val array = ByteArray(count * packedBytes)
        for (index in 0 until count) {
            val poly = (data as Array<Polynomial>)[index]
            val params = poly.params as PolyParams
            val packed = ByteArray(params.packedPolyBytes)
            val gamma2 = params.gamma2
            // For gamma2 95232, 64 groups of four 6-bit coefficients fill three bytes each, as
            // c0|c1<<6, c1>>2|c2<<4, c2>>4|c3<<2. For 261888, each of 128 bytes takes two 4-bit
            // coefficients, low first. Coefficients are or-ed unmasked, so each must fit its
            // width, and any other gamma2 leaves the block zero.
            if (gamma2 == 95232) {
                for (i in 0 until 64) {
                    val n = i * 3
                    val n2 = i * 4
                    val coeffs = poly.coeffs as IntArray
                    val first = coeffs[n2].toByte()
                    val second = coeffs[n2 + 1]
                    packed[n] = (first.toInt() or (second shl 6)).toByte()
                    val third = coeffs[n2 + 2]
                    packed[n + 1] = ((second shr 2).toByte().toInt() or (third shl 4)).toByte()
                    packed[n + 2] = ((coeffs[n2 + 3] shl 2) or (third shr 4).toByte().toInt()).toByte()
                }
            } else if (gamma2 == 261888) {
                for (i in 0 until 128) {
                    val n = i * 2
                    val coeffs = poly.coeffs as IntArray
                    val low = coeffs[n]
                    packed[i] = ((coeffs[n + 1] shl 4) or low).toByte()
                }
            }
            System.arraycopy(packed, 0, array, index * packedBytes, packedBytes)
        }
        return array
    }

    fun pointwiseMultiplyAll(poly: Polynomial, other: StreamCipherState) {
        // Pairs element i of this vector with element i of other, so other needs at least number
        // polynomials.
        for (i in 0 until number) {
            (data as Array<Polynomial>)[i].pointwiseMultiply(poly, (other.data as Array<Polynomial>)[i])
        }
    }

    fun invNttAll() {
        for (i in 0 until number) {
            (data as Array<Polynomial>)[i].invNtt()
        }
    }

    /**
     * Returns the next keystream byte, refilling the buffer once it is used up.
     */
    fun nextByte(): Byte {
        // number is the read position. After the last byte is taken, the buffer is refilled and
        // number is reset to 0 before this byte is returned.
        val buffer = data as ByteArray
        val position = number
        val next = position + 1
        number = next
        val value = buffer[position]
        if (next == buffer.size) {
            refill()
        }
        return value
    }

    /**
     * Refills the keystream buffer with eight blocks from the seed and advances the stored counter.
     */
    fun refill() {
        // Seed bytes 0 to 47 supply words 4 to 15, and bytes 48 to 55 hold the little-endian
        // 64-bit block counter.
        val sigma = intArrayOf(1634760805, 857760878, 2036477234, 1797285236)
        val seed = extra as ByteArray
        var counter = Pack.littleEndianToLong(seed, 48)
        val x = IntArray(16)
        for (i in 0 until 8) {
            System.arraycopy(sigma, 0, x, 0, 4)
            Pack.littleEndianToInt(seed, 0, x, 4, 12)
            val low = counter.toInt()
            // The counter is XORed into words 14 and 15, so the eight blocks differ only by
            // counter value.
            x[14] = x[14] xor low
            val high = (counter ushr 32).toInt()
            x[15] = x[15] xor high
            for (round in 0 until 10) {
                quarterRound(0, 4, 8, 12, x)
                quarterRound(1, 5, 9, 13, x)
                quarterRound(2, 6, 10, 14, x)
                quarterRound(3, 7, 11, 15, x)
                quarterRound(0, 5, 10, 15, x)
                quarterRound(1, 6, 11, 12, x)
                quarterRound(2, 7, 8, 13, x)
                quarterRound(3, 4, 9, 14, x)
            }
            for (j in 0 until 4) {
                x[j] += sigma[j]
            }
            // The input words are added back: sigma to words 0 to 3, seed words to words 4 to 13,
            // and the counter-mixed words to words 14 and 15.
            for (j in 4 until 14) {
                val value = x[j]
                x[j] = Pack.littleEndianToInt(seed, j * 4 - 16) + value
            }
            x[14] += Pack.littleEndianToInt(seed, 40) xor low
            x[15] += high xor Pack.littleEndianToInt(seed, 44)
            counter += 1L
            for (j in 0 until 16) {
                // Word j of block i lands at byte j*32 + i*4, interleaving the eight blocks, so
                // data must hold at least 512 bytes.
                Pack.intToLittleEndian(x[j], data as ByteArray, (i shl 2) + (j shl 5))
            }
        }
        // The counter, now 8 higher, is stored back so the next refill continues the sequence.
        Pack.longToLittleEndian(counter, seed, 48)
        number = 0
    }

    fun reduceAll() {
        for (i in 0 until number) {
            (data as Array<Polynomial>)[i].reduce()
        }
    }

    fun subtract(other: StreamCipherState) {
        for (i in 0 until number) {
            val poly = (data as Array<Polynomial>)[i]
            val otherPoly = (other.data as Array<Polynomial>)[i]
            for (j in 0 until 256) {
                (poly.coeffs as IntArray)[j] -= (otherPoly.coeffs as IntArray)[j]
            }
        }
    }

    /**
     * Gathers the bit at the current position from each of the 16 tapes into one word.
     */
    fun nextWord(): Int {
        val position = number
        val byteIndex = position ushr 3
        // Bits are taken most significant first within each byte: cursor 10 reads byte 1 with
        // shift 5.
        val shift = (position and 7) xor 7
        val mask = 1 shl shift
        val tapes = data as Array<ByteArray>
        val upper = ((tapes[0][byteIndex].toInt() and mask) shl 7) or
                ((tapes[1][byteIndex].toInt() and mask) shl 6) or
                ((tapes[2][byteIndex].toInt() and mask) shl 5) or
                ((tapes[3][byteIndex].toInt() and mask) shl 4) or
                ((tapes[4][byteIndex].toInt() and mask) shl 3) or
                ((tapes[5][byteIndex].toInt() and mask) shl 2) or
                ((tapes[6][byteIndex].toInt() and mask) shl 1)
        val combined = (tapes[7][byteIndex].toInt() and mask) or upper or
                ((tapes[8][byteIndex].toInt() and mask) shl 15) or
                ((tapes[9][byteIndex].toInt() and mask) shl 14) or
                ((tapes[10][byteIndex].toInt() and mask) shl 13) or
                ((tapes[11][byteIndex].toInt() and mask) shl 12) or
                ((tapes[12][byteIndex].toInt() and mask) shl 11) or
                ((tapes[13][byteIndex].toInt() and mask) shl 10) or
                ((tapes[14][byteIndex].toInt() and mask) shl 9)
        val word = ((tapes[15][byteIndex].toInt() and mask) shl 8) or combined
        number = position + 1
        // After the shift, tapes 0 to 7 sit in bits 7 down to 0 and tapes 8 to 15 in bits 15 down
        // to 8, with higher bits clear.
        return word ushr shift
    }

    override fun toString(): String {
        when (type) {
            8 -> {
                val count = number
                var s = "["
                for (i in 0 until count) {
                    s = s + i + " " + (data as Array<Polynomial>)[i].toString()
                    if (i != count - 1) {
                        s = ComparisonIdUtil.concatStrings(s, ",\n")
                    }
                }
                return ComparisonIdUtil.concatStrings(s, "]")
            }
            else -> return super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun quarterRound(i: Int, j: Int, k: Int, v: Int, u: IntArray) {
            // Adds, XORs and rotates left by 16, 12, 8 and 7 over words i, j, k and v of u, in
            // place, with wrapping Int arithmetic.
            u[i] += u[j]
            u[v] = u[v] xor u[i]
            u[v] = u[v] shl 16 or (u[v] ushr 16)
            u[k] += u[v]
            u[j] = u[j] xor u[k]
            u[j] = u[j] shl 12 or (u[j] ushr 20)
            u[i] += u[j]
            u[v] = u[v] xor u[i]
            u[v] = u[v] shl 8 or (u[v] ushr 24)
            u[k] += u[v]
            u[j] = u[j] xor u[k]
            u[j] = u[j] shl 7 or (u[j] ushr 25)
        }
    }
}
