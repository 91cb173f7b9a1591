/*
 * Performs the data store's one-time initial read: when init tasks exist, the read runs through
 * the coordinator lock, otherwise the data is read directly, and either result goes to
 * store.h.tryUpdate.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.RunOnce

public class InitTasksRunOnce<T>(
    val store: DataStoreImpl<T>,
    initTasksList: List<*>
) : RunOnce() {
    /**
     * toList copies the caller's list; null and empty both take the direct read.
     */
    var initTasks: List<Any?>? = initTasksList.toList()

    public override suspend fun a() {
        val tasks = initTasks
        val initData = if (tasks != null && tasks.isNotEmpty()) {
            val coordinator = store.a()
            // Run the init tasks while holding the coordinator's lock
            coordinator.lock(DataStoreInitDataFunction(store, this, null))
        } else {
            store.readDataOrHandleCorruption(false)
        }
        store.h.tryUpdate(initData)
    }
}
