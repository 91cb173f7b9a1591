/*
 * Runs one of several deferred operations chosen by an integer kind, casting its three untyped
 * arguments to the types that branch expects. Kind 0 stores progress for a work item inside a
 * database transaction. Kind 1 applies an update-or-enqueue rule to uniquely named work. Every
 * other kind forwards the three arguments to another call and returns its result. Arguments passed
 * in the wrong order or type fail with ClassCastException when invoked.
 */
package com

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.Logger
import androidx.work.WorkInfo
import androidx.work.WorkRequest
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.utils.EnqueueRunnable
import androidx.work.impl.utils.WorkProgressUpdater
import bo.app.kd
import bo.app.l2
import bo.app.n
import bo.app.r7
import bo.app.ta
import bo.app.u3
import com.braze.models.inappmessage.IInAppMessage
import com.braze.storage.f
import com.aldabex.mobile.fortersdk.Y2
import com.aldabex.mobile.fortersdk.models.AldabexAccountIDType
import org.json.JSONObject
import java.util.UUID

/** Deferred call whose target and arguments are picked by [kind]. */
class SwitchTask(val kind: Int, val first: Any?, val second: Any?, val third: Any?) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val updater = first as WorkProgressUpdater
                val id = second as UUID
                val progress = third as Data
                val tag = WorkProgressUpdater.TAG
                val workSpecId = id.toString()
                Logger.get().debug(tag, "Updating progress for $id ($progress)")
                val workDatabase = updater.mWorkDatabase
                // The read and the insert share one transaction; setTransactionSuccessful is
                // reached only without an exception, and the finally block always ends the
                // transaction.
                workDatabase.beginTransaction()
                try {
                    val workSpecDao = workDatabase.workSpecDao()
                    val workSpec = workSpecDao.getWorkSpec(workSpecId)
                    // Thrown inside the try, so it is logged, rethrown, and the transaction ends
                    // without being marked successful.
                    if (workSpec == null) throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    // Progress is stored only while RUNNING; any other state just logs a warning,
                    // yet the transaction still commits.
                    if (workSpec.state == WorkInfo.State.RUNNING) {
                        val workProgress = WorkProgress(workSpecId, progress)
                        workDatabase.workProgressDao().insert(workProgress)
                    } else Logger.get().warning(tag, "Ignoring setProgressAsync(...). WorkSpec ($workSpecId) is not in a RUNNING state.")
                    workDatabase.setTransactionSuccessful()
                } catch (throwable: Throwable) {
                    Logger.get().error(tag, "Error updating Worker progress", throwable)
                    // Rethrown after logging so the caller still sees the failure.
                    throw throwable
                } finally {
                    workDatabase.endTransaction()
                }
                // Kind 0 yields null while kind 1 yields Unit.
                null
            }
            1 -> {
                val workManagerImpl = first as WorkManagerImpl
                val name = second as String
                val workRequest = third as WorkRequest
                val dao = workManagerImpl.workDatabase.workSpecDao()
                val currentWorkSpecs = dao.getWorkSpecIdAndStatesForName(name)
                // Two or more specs under one name count as a chain, for example two ids for one
                // name, and are rejected before anything is changed.
                if (currentWorkSpecs.size > 1) throw UnsupportedOperationException("Can't apply UPDATE policy to the chains of work.")
                val current = currentWorkSpecs.firstOrNull()
                // With no existing spec under the name, the request is enqueued as new work under
                // that name.
                if (current == null) EnqueueRunnable.enqueue(WorkContinuationImpl(workManagerImpl, name, ExistingWorkPolicy.KEEP, listOf(workRequest)))
                else {
                    val workSpec = dao.getWorkSpec(current.id)
                    if (workSpec == null) throw IllegalStateException("WorkSpec with ${current.id}, that matches a name \"$name\", wasn't found")
                    // Only an existing periodic spec can be updated; a one-time spec under the
                    // name throws.
                    if (workSpec.isPeriodic) {
                        // A cancelled spec is deleted and then enqueued fresh. Otherwise the new
                        // request's spec is copied with the existing id, so the update keeps that
                        // id.
                        if (current.state == WorkInfo.State.CANCELLED) {
                            dao.delete(current.id)
                            EnqueueRunnable.enqueue(WorkContinuationImpl(workManagerImpl, name, ExistingWorkPolicy.KEEP, listOf(workRequest)))
                        } else WorkerUpdater.a(workManagerImpl.processor, workManagerImpl.workDatabase, workManagerImpl.configuration, workManagerImpl.schedulers, workRequest.workSpec.copy(id = current.id), workRequest.tags)
                    } else throw UnsupportedOperationException("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.")
                }
                Unit
            }
            // From here on, the result of the forwarded call is returned unchanged.
            2 -> (first as Y2).a(second as AldabexAccountIDType, third as String)
            3 -> f.a(first as Context, second as String, third as String)
            4 -> l2.a(first as l2, second as IInAppMessage, third as String)
            5 -> l2.a(first as l2, second as u3, third as String)
            6 -> n.a(first as List<*>, second as List<*>, third as Set<*>)
            // The third argument is passed through without a cast.
            7 -> r7.a(first as r7, second as Class<*>, third)
            else -> ta.b(first as kd, second as Map<*, *>, third as JSONObject)
        }
    }
}
