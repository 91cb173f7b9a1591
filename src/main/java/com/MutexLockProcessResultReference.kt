/*
 * Gives MutexImpl's onLockProcessResult as a three-argument function reference that checks the
 * outcome of a lock attempt. invoke receives the mutex, the owner token and the result. It throws
 * when the result says the owner already holds the lock, and otherwise returns the mutex itself.
 * The companion holds a single shared instance, built with its name and JVM signature.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.ON_LOCK_ALREADY_LOCKED_BY_OWNER

internal class MutexLockProcessResultReference(
    arity: Int,
    owner: Class<*>?,
    name: kotlin.String,
    signature: kotlin.String?,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function3<MutexImpl, Any?, Any?, Any?> {
    override fun invoke(
        p1: MutexImpl,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // The lock attempt failed because the given owner already holds the mutex.
        if (p3 == ON_LOCK_ALREADY_LOCKED_BY_OWNER) {
            throw IllegalStateException("This mutex is already locked by the specified owner: $p2")
        }
        // Any other result, including null, yields the mutex p1 unchanged.
        return p1
    }

    companion object {
        /**
         * JvmField exposes the shared instance as a plain static field instead of a getter.
         */
        @JvmField
        val ON_LOCK_PROCESS_RESULT: MutexLockProcessResultReference =
            MutexLockProcessResultReference(
                3,
                MutexImpl::class.java,
                "onLockProcessResult",
                "onLockProcessResult(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;",
                0,
            )
    }
}
