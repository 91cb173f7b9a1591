/*
 * The fields keep locals across suspensions. invokeSuspend records the outcome, marks label as a
 * resumption and calls connection.a with two null arguments and this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import android.database.sqlite.SQLiteDatabase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Keeps the suspended state of the connection's operation and resumes it.
class RoomTransactionContinuation(@JvmField val connection: androidx.room.coroutines.b, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField var label = 0
    @JvmField var connectionWrapper: androidx.room.coroutines.b? = null
    @JvmField var database: SQLiteDatabase? = null
    @JvmField var result: Any? = null

    public override fun invokeSuspend(data: Result<Any?>): Any? {
        result = data.value
        // Setting the sign bit tells the resumed method to reuse this frame.
        label = label or Integer.MIN_VALUE
        return connection.a(null, null, this)
    }
}
