/*
 * Reads the store's current value and runs each pending init task against an api object. That
 * object shares a mutex, a completion flag and the value holder with this function. It then marks
 * init finished and packages the final value as Data. Tasks run in list order and may replace the
 * held value before it is read back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com

import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.`DataStoreImpl$InitDataStore$doRun$initData$1$api$1`
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

public class DataStoreInitDataFunction(
    private val dataStore: DataStoreImpl<Any?>,
    private val migrationHolder: InitTasksRunOnce
) {
  public suspend operator fun invoke(): Data<Any?> {
    val mutex = Mutex()
    val ranInit = Ref.BooleanRef()
    val currentDataRef = Ref.ObjectRef<Any?>()

    // The value read here seeds the holder that every init task sees through the api object.
    currentDataRef.element = dataStore.readDataOrHandleCorruption(true).value

    val api = `DataStoreImpl$InitDataStore$doRun$initData$1$api$1`(mutex, ranInit, currentDataRef, dataStore)
    migrationHolder.initTasks?.forEach { it.invoke(api) }
    // Clearing the list after running it means a later call finds null and runs no tasks.
    migrationHolder.initTasks = null

    // The flag is set under the mutex only after every init task has returned.
    mutex.withLock { ranInit.element = true }

    val initData = currentDataRef.element
    // A null value gets hash code 0.
    return Data(initData, initData?.hashCode() ?: 0, dataStore.a().getVersion())
  }
}
