/*
 * Runs one of two WorkManager actions, chosen by constructor argument order. (workManagerImpl,
 * str) runs WorkTransactionRunnable for str inside a database transaction, while (str,
 * workManagerImpl) cancels work by the name str. Both paths then call Schedulers.schedule with the
 * manager's configuration, database and schedulers.
 */
package com

import androidx.work.impl.Schedulers
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.CancelWorkRunnable

internal class WorkCancelOrSchedule private constructor(
    private val index: Int,
    private val str: String,
    private val workManagerImpl: WorkManagerImpl
) : Function0<Unit> {

    constructor(workManagerImpl: WorkManagerImpl, str: String) : this(0, str, workManagerImpl)

    constructor(str: String, workManagerImpl: WorkManagerImpl) : this(1, str, workManagerImpl)

    private fun runTransactionAndSchedule() {
        val startStopToken = workManagerImpl.workDatabase
        // runInTransaction returns only after the runnable finishes, so the scheduling below sees
        // its writes; an exception from the runnable skips scheduling.
        startStopToken.runInTransaction(
            WorkTransactionRunnable(
                startStopToken,
                str,
                workManagerImpl,
                1
            )
        )
        Schedulers.schedule(
            workManagerImpl.getConfiguration(),
            workManagerImpl.getWorkDatabase(),
            workManagerImpl.getSchedulers()
        )
    }

    override fun invoke() {
        return when (index) {
            0 -> {
                runTransactionAndSchedule()
            }

            else -> {
                cancelByNameAndSchedule()
            }
        }
    }

    private fun cancelByNameAndSchedule() {
        CancelWorkRunnable.forNameInline(str, workManagerImpl)
        Schedulers.schedule(
            workManagerImpl.getConfiguration(),
            workManagerImpl.getWorkDatabase(),
            workManagerImpl.getSchedulers()
        )
    }
}
