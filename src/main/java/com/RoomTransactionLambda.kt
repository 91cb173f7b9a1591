/*
 * Runs a suspending block in a Room transaction context built on the caller's own dispatcher, then
 * passes the block's result to a waiting continuation. The context holds a TransactionElement and
 * sets the database's transaction id to that element's identity hash.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.withContext
import kotlin.coroutines.ContinuationInterceptor

class RoomTransactionLambda(
    private val database: RoomDatabase,
    private val continuation: CancellableContinuation<Any?>,
    private val block: suspend CoroutineScope.() -> Any?,
) {
    suspend operator fun CoroutineScope.invoke() {
        // The !! means a calling context with no dispatcher fails here with an exception.
        val dispatcher = coroutineContext[ContinuationInterceptor]!!
        val transactionElement = TransactionElement(dispatcher)
        val contextElement = database.suspendingTransactionId.asContextElement(System.identityHashCode(transactionElement))
        val scope = dispatcher.plus(transactionElement).plus(contextElement)
        val result = withContext(scope, block)
        // Only success is forwarded; if block throws, the exception leaves invoke and the
        // continuation is not resumed here.
        continuation.resumeWith(Result.success(result))
    }
}
