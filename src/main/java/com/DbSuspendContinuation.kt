/*
 * Holds resume state for a suspending Room database call: on resume it stores the result, flags
 * the resumption and re-enters DBUtil.performSuspending with itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.room.RoomDatabase
import androidx.room.util.DBUtil
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DbSuspendContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField var database: RoomDatabase? = null
    @JvmField var block: Function1<Any?, Any?>? = null
    @JvmField var isReadOnly: Boolean = false
    @JvmField var inTransaction: Boolean = false
    @JvmField var result: Any? = null
    @JvmField var flags = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit, keeping the lower flag bits.
        this.flags = flags or Int.MIN_VALUE
        return DBUtil.performSuspending(null, false, false, null, this)
    }
}
