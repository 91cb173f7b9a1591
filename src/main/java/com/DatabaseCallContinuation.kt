/*
 * Holds DatabaseOwner.runCall's locals across a suspension. On resume it stores the Result, sets
 * the resumed flag and re-enters runCall with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.sqlite.db.SupportSQLiteDatabase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DatabaseCallContinuation(val owner: DatabaseOwner, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var ownerCopy: DatabaseOwner? = null
    var database: SupportSQLiteDatabase? = null
    var result: Any? = null
    var suspendFlags = 0
    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`
        // Under the coroutine state-machine convention, the sign bit marks a resumed call rather
        // than a fresh one.
        suspendFlags = suspendFlags or Integer.MIN_VALUE
        return owner.runCall(null, null, this as Continuation<Any?>)
    }
}
