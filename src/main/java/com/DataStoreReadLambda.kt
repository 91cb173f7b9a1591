/*
 * Holds two suspend overloads. The first hands the continuation to the store's collector-decrement
 * accessor and returns Unit whatever that yields. The second returns readData from a read scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.ReadScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun dataStoreReadLambda(scope: DataStoreImpl<*>): Any? {
    // The accessor takes the continuation explicitly.
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        DataStoreImpl.`_access$decrementCollector`(scope, continuation)
    }
    return Unit
}

internal suspend fun dataStoreReadLambda(scope: ReadScope<*>): Any? {
    return scope.readData()
}
