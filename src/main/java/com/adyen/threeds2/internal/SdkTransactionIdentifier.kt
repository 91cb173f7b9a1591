/*
 * Keeps one process-wide transaction ID. generate stores a random UUID string in a
 * DestroyableString, value reads it back, and destroy wipes and clears it. value throws
 * SdkTransactionIdentifierNotGenerated when nothing was generated, after destroy, or when the
 * holder reports null or destroyed. Each member also advances the two step counters, and their
 * parity can end a call with ArithmeticException or NullPointerException.
 */
package com.adyen.threeds2.internal

import com.CounterMath
import com.adyen.threeds2.internal.util.AlreadyDestroyedException
import com.adyen.threeds2.internal.util.DestroyableString
import java.util.UUID

object SdkTransactionIdentifier {
    // Control-flow counters; their parity only decides the trap branches.
    private var primaryStep = 1

    // Current SDK transaction ID; null until generated and after destroy.
    private var transactionId: DestroyableString? = null

    private var secondaryStep = 0

    /**
     * Seeds secondaryStep from primaryStep through CounterMath.combine; the result only feeds
     * later parity checks.
     */
    init {
        val step = primaryStep
        val overlap = step and 0x75
        secondaryStep = CounterMath.combine(overlap, (step xor 0x75 or overlap).inv(), 1, 128)
    }

    fun generate() {
        // Replaces any earlier holder without destroying it; call destroy first if the old value
        // must be wiped.
        transactionId = DestroyableString(UUID.randomUUID().toString())
        val step = primaryStep + 119
        secondaryStep = step % 128
        if (step % 2 != 0) {
            // Throws ArithmeticException when the parity check fails.
            val trap = 53 / 0
        }
    }

    val value: String
        get() {
            val step = secondaryStep
            val entryStep = step + 81
            primaryStep = entryStep % 128
            val current = transactionId
            if (entryStep % 2 == 0) {
                val trap = 28 / 0
            }
            if (current == null) {
                throw SdkTransactionIdentifierNotGenerated()
            }
            val readStep = step + 73
            primaryStep = readStep % 128
            // AlreadyDestroyedException is mapped to the same not-generated error, so callers
            // handle one exception type for every missing-ID case.
            val result = try {
                current.value
            } catch (e: AlreadyDestroyedException) {
                throw SdkTransactionIdentifierNotGenerated()
            }
            if (readStep % 2 == 0) {
                val trap = 23 / 0
            }
            if (result == null) {
                throw SdkTransactionIdentifierNotGenerated()
            }
            val base = secondaryStep
            primaryStep = (base + 5) % 128
            val exitStep = base + 121
            primaryStep = exitStep % 128
            if (exitStep % 2 == 0) {
                val trap = 33 / 0
            }
            secondaryStep = (primaryStep + 79) % 128
            return result
        }

    fun destroy() {
        val step = primaryStep
        val next = CounterMath.combine(step xor 0x3b, ((step and 0x3b) shl 1).inv(), 1, 128)
        secondaryStep = next
        // The holder is destroyed before the field is nulled, so later value calls throw
        // not-generated, and a second destroy takes the null branch.
        val current = transactionId
        if (current != null) {
            val destroyStep = next + 21
            primaryStep = destroyStep % 128
            current.destroy()
            if (destroyStep % 2 == 0) {
                val trap = 34 / 0
            }
        } else {
            primaryStep = (next + 29) % 128
        }
        transactionId = null
        val exitStep = primaryStep + 63
        secondaryStep = exitStep % 128
        if (exitStep % 2 != 0) {
            throw NullPointerException()
        }
    }
}
