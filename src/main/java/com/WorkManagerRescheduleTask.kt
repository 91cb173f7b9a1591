/*
 * Either runs a transaction on the WorkManager database with a listener built from the database
 * and the manager, or clears every system job and reschedules work from stored state.
 */
package com

import androidx.room.RoomDatabase
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.SystemJobScheduler

// mode 0 runs a transaction on the work database; any other mode cancels all system jobs and reschedules.
class WorkManagerRescheduleTask(
    val workManager: WorkManagerImpl,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val db: RoomDatabase = workManager.workDatabase
                db.runInTransaction(DeinitListener(db, workManager, 9))
            }
            else -> {
                val companion = WorkManagerImpl.m
                // Jobs are cancelled and the scheduled state is reset before scheduling, so
                // schedule then treats the work as unscheduled and enqueues it afresh.
                SystemJobScheduler.cancelAllInAllNamespaces(workManager.applicationContext)
                workManager.workDatabase.workSpecDao().resetScheduledState()
                Schedulers.schedule(
                    workManager.configuration, workManager.workDatabase, workManager.schedulers
                )
            }
        }
    }
}
