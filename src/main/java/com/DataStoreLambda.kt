/*
 * Supplier on a DataStoreImpl. With bestEffortsKey 0 it returns the storage connection's
 * coordinator, and any other value returns the result of a.createConnection() on the store.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.datastore.core.DataStoreImpl
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class DataStoreLambda(
    @JvmField val store: DataStoreImpl<Any?>,
    @JvmField val bestEffortsKey: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any {
        return when {
            (bestEffortsKey == 0) -> store.getStorageConnection().getCoordinator()
            else -> store.a.createConnection()
        }
    }
}
