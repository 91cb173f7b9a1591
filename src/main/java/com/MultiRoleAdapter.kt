/*
 * Bundles unrelated single-method roles in one class, each method switching on the id fixed at
 * construction, and the companion exposes one shared instance per id from 0 to 20. Ids without
 * their own branch get the else behavior; the error catcher, exposure, lifecycle, keyframe and
 * flag methods ignore id and give fixed answers.
 */
package com

import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.util.Range
import android.util.Rational
import androidx.camera.core.ExposureState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.core.flagging.AconfigPackageCompat
import com.airbnb.lottie.value.Keyframe
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.samsung.android.sdk.samsungpay.v2.ErrorType
import com.samsung.android.sdk.samsungpay.v2.ISSamsungPay
import com.samsung.android.sdk.samsungpay.v2.ISWatchManager
import com.samsung.android.sdk.samsungpay.v2.PartnerRequest
import com.samsung.android.sdk.samsungpay.v2.StubBase
import com.samsung.android.sdk.samsungpay.v2.service.ISServiceManager
import java.io.IOException
import java.util.Arrays
import okhttp3.ResponseBody
import retrofit2.Converter

internal class MultiRoleAdapter(private val id: Int) :
    PartnerRequest.ErrorCatcher,
    SnapshotMutationPolicy<Any?>,
    StubBase.StubCaster,
    Converter<ResponseBody, Any?>,
    ByteRangeCopier,
    AconfigPackageCompat,
    ExposureState,
    Lifecycle,
    KeyframeSource,
    DirectionalityChecker {

    // --- ErrorCatcher.onError ---
    override fun onError(errorType: ErrorType?, code: Int, detail: Bundle?) {
        // Every branch builds the same text from code, so errorType and detail are dropped and
        // each call ends in the throw.
        val msg = when (id) {
            0 -> "Exception: $code"
            1 -> "Exception: $code"
            else -> "Exception: $code"
        }
        throw IllegalStateException(msg)
    }

    // --- SnapshotMutationPolicy.equivalent ---
    override fun equivalent(a: Any?, b: Any?): Boolean = when (id) {
        // Only id 3 compares identity; STRUCTURAL_POLICY (17) and the rest use equals, so two
        // distinct but equal lists are equivalent under 17 and not under 3.
        3 -> a === b    // referential equality
        else -> a == b  // structural equality
    }

    // --- StubCaster.castStub ---
    override fun castStub(binder: IBinder?): IInterface? = when (id) {
        // Only ids 4 and 16 get their own stub; every other id reads the binder as ISWatchManager.
        4 -> ISSamsungPay.Stub.asInterface(binder)
        16 -> ISServiceManager.Stub.asInterface(binder)
        else -> ISWatchManager.Stub.asInterface(binder)
    }

    // --- Converter.convert ---
    override fun convert(body: ResponseBody): Any? = when (id) {
        // Each branch reads the body once with string(); toBoolean is true only for "true" in any
        // letter case, so "1" gives false.
        7 -> body.string().toBoolean()
        // Numeric parses throw NumberFormatException on text that does not fit, e.g. "200" here,
        // since a Byte stops at 127.
        8 -> body.string().toByte()
        9 -> {
            // Char conversion
            val s = body.string()
            // "a" yields 'a'; an empty body or "ab" ends in the IOException reporting length 0 or
            // 2.
            if (s.length == 1) {
                s[0]
            } else {
                throw IOException("Expected body of length 1 for Character conversion but was ${s.length}")
            }
        }
        10 -> body.string().toDouble()
        11 -> body.string().toFloat()
        12 -> body.string().toInt()
        13 -> body.string().toLong()
        14 -> body.string().toShort()
        15 -> body.string()
        else -> body.string()
    }

    // --- ByteRangeCopier.copyOfRange ---
    override fun copyOfRange(offset: Int, length: Int, source: ByteArray?): ByteArray? = when (id) {
        // Arrays.copyOfRange zero-pads past the end: 4 source bytes, offset 2, length 4 give bytes
        // 2, 3, 0, 0, where the arraycopy path throws instead. A null source fails on !! either
        // way.
        27 -> Arrays.copyOfRange(source!!, offset, offset + length)
        else -> {
            val result = ByteArray(length)
            System.arraycopy(source!!, offset, result, 0, length)
            result
        }
    }

    // --- ExposureState getters ---
    override fun getExposureCompensationRange(): Range<Int> {
        return Range(0, 0)
    }

    override fun isExposureCompensationSupported(): Boolean {
        return false
    }

    override fun getExposureCompensationIndex(): Int {
        return 0
    }

    override fun getExposureCompensationStep(): Rational {
        return Rational.ZERO
    }

    // --- Lifecycle.addListener ---
    override fun addListener(listener: LifecycleListener) {
        // onStart fires at once and the listener is not kept, so removeListener has nothing to
        // undo.
        listener.onStart()
    }

    // --- Lifecycle.removeListener ---
    override fun removeListener(listener: LifecycleListener) {
        // no-op
    }

    // --- KeyframeSource interface ---
    override fun containsProgress(progress: Float): Boolean {
        // The keyframe role reports itself empty and never cached; asking for containment or the
        // current keyframe throws.
        throw IllegalStateException("not implemented")
    }

    override fun getEndProgress(): Float = 0f

    override fun isEmpty(): Boolean = true

    override fun getCurrentKeyframe(): Keyframe<Nothing?> {
        throw IllegalStateException("not implemented")
    }

    override fun getStartProgress(): Float = 1f

    override fun isCachedAt(progress: Float): Boolean = false

    // --- AconfigPackageCompat.getBooleanFlagValue ---
    override fun getBooleanFlagValue(flagName: String, defaultValue: Boolean): Boolean = defaultValue

    // --- DirectionalityChecker.checkDirectionality ---
    override fun checkDirectionality(chars: CharSequence?, start: Int, length: Int): Int {
        // 0 => right-to-left found, 1 => left-to-right found, 2 => undetermined
        return when (id) {
            // Lets any right-to-left letter win over the whole range: "ab" then a Hebrew letter
            // returns 0 though left-to-right text came first.
            18 -> {
                var hasLtr = false
                var i = start
                val endExclusive = start + length
                while (i < endExclusive) {
                    val dirCode = Character.getDirectionality(chars!![i])
                    when (dirCode) {
                        Character.DIRECTIONALITY_LEFT_TO_RIGHT -> hasLtr = true
                        Character.DIRECTIONALITY_RIGHT_TO_LEFT,
                        Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
                        -> return 0  // RTL found
                        else -> {}   // neutral or other
                    }
                    i++
                }
                // Digits or spaces alone give 2, as neither counts as left-to-right.
                if (hasLtr) 1 else 2  // if any LTR found, return LTR code; else undetermined
            }
            else -> {
                // Stops at the first strong character, embedding and override marks included, so
                // "a" then a Hebrew letter returns 1 here.
                var stateResult = 2
                var i = start
                val endExclusive = start + length
                // In both branches a zero length skips the loop and returns 2 without reading
                // chars, even when chars is null.
                while (i < endExclusive && stateResult == 2) {
                    val dirCode = Character.getDirectionality(chars!![i])
                    when (dirCode) {
                        Character.DIRECTIONALITY_LEFT_TO_RIGHT,
                        Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING,
                        Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE
                        -> stateResult = 1
                        Character.DIRECTIONALITY_RIGHT_TO_LEFT,
                        Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC,
                        Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING,
                        Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE
                        -> stateResult = 0
                        else -> {}
                    }
                    i++
                }
                stateResult
            }
        }
    }

    // --- toString override ---
    override fun toString(): String {
        return when (id) {
            // Only the two equality policies get a readable name.
            3 -> "ReferentialEqualityPolicy"
            17 -> "StructuralEqualityPolicy"
            else -> super.toString()
        }
    }

    // --- Static singletons ---
    companion object {
        /**
         * Ids 0, 1, 2, 5, 6, 19 and 20 act identically in every method, since none has a branch
         * with behavior of its own.
         */
        @JvmField val THROWING_CATCHER_A = MultiRoleAdapter(0)
        @JvmField val THROWING_CATCHER_B = MultiRoleAdapter(1)
        @JvmField val THROWING_CATCHER_C = MultiRoleAdapter(2)
        @JvmField val REFERENTIAL_POLICY = MultiRoleAdapter(3)
        @JvmField val SAMSUNG_PAY_CASTER = MultiRoleAdapter(4)
        @JvmField val GENERIC_CASTER_A = MultiRoleAdapter(5)
        @JvmField val GENERIC_CASTER_B = MultiRoleAdapter(6)
        @JvmField val BOOLEAN_CONVERTER = MultiRoleAdapter(7)
        @JvmField val BYTE_CONVERTER = MultiRoleAdapter(8)
        @JvmField val CHAR_CONVERTER = MultiRoleAdapter(9)
        @JvmField val DOUBLE_CONVERTER = MultiRoleAdapter(10)
        @JvmField val FLOAT_CONVERTER = MultiRoleAdapter(11)
        @JvmField val INT_CONVERTER = MultiRoleAdapter(12)
        @JvmField val LONG_CONVERTER = MultiRoleAdapter(13)
        @JvmField val SHORT_CONVERTER = MultiRoleAdapter(14)
        @JvmField val STRING_CONVERTER = MultiRoleAdapter(15)
        @JvmField val SERVICE_CASTER = MultiRoleAdapter(16)
        @JvmField val STRUCTURAL_POLICY = MultiRoleAdapter(17)
        /**
         * The only companion instance using the right-to-left-wins scan.
         */
        @JvmField val DIRECTIONALITY_HEURISTIC = MultiRoleAdapter(18)
        @JvmField val DEFAULT_CASTER_A = MultiRoleAdapter(19)
        @JvmField val DEFAULT_CASTER_B = MultiRoleAdapter(20)
    }
}
