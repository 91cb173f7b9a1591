// QueryInterceptorDatabase is internal to Room.
@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.room.support.QueryInterceptorDatabase
import kotlinx.coroutines.CoroutineScope

class BeginExclusiveTransactionAction(val database: QueryInterceptorDatabase) : suspend (CoroutineScope) -> Unit {

    /**
     * Only reports the statement to the query callback with an empty argument list; nothing else
     * happens in this call.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        database.queryCallback.onQuery("BEGIN EXCLUSIVE TRANSACTION", emptyList())
    }
}
