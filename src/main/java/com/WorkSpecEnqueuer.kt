/*
 * Updates a stored WorkManager work item with a new WorkSpec while keeping its runtime progress.
 * It copies state, attempts, enqueue time and schedule-override data from the stored spec, bumps
 * the generation, rewrites the tags, and can reset scheduling.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.work.impl.Scheduler
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.wrapWorkSpecIfNeeded

class WorkSpecEnqueuer(
    private val workDatabase: WorkDatabase,
    private val sourceSpec: WorkSpec,
    private val workSpec: WorkSpec,
    private val schedulers: List<Scheduler>,
    private val workSpecId: String,
    private val tags: Set<String>,
    private val shouldMarkScheduled: Boolean,
) : Runnable {
    override fun run() {
        val workSpecDao = workDatabase.workSpecDao()
        val workTagDao = workDatabase.workTagDao()
        val sourceSpec = sourceSpec
        val newWorkSpec =
            workSpec.copy(
                state = sourceSpec.state,
                runAttemptCount = sourceSpec.runAttemptCount,
                lastEnqueueTime = sourceSpec.lastEnqueueTime,
                generation = sourceSpec.generation + 1,
                periodCount = sourceSpec.periodCount,
                nextScheduleTimeOverride = sourceSpec.nextScheduleTimeOverride,
                nextScheduleTimeOverrideGeneration = sourceSpec.nextScheduleTimeOverrideGeneration,
            )
        // When the incoming spec carries a first-generation override, its override time is kept
        // and the copied override generation is incremented.
        if (workSpec.nextScheduleTimeOverrideGeneration == 1) {
            newWorkSpec.nextScheduleTimeOverride = workSpec.nextScheduleTimeOverride
            newWorkSpec.nextScheduleTimeOverrideGeneration++
        }
        workSpecDao.updateWorkSpec(wrapWorkSpecIfNeeded(schedulers, newWorkSpec))
        // Old tags are deleted before insertion, so the new set replaces rather than merges.
        workTagDao.deleteByWorkSpecId(workSpecId)
        workTagDao.insertTags(workSpecId, tags)
        // When shouldMarkScheduled is false, scheduling returns to not-requested and stored
        // progress is deleted.
        if (!shouldMarkScheduled) {
            workSpecDao.markWorkSpecScheduled(workSpecId, WorkSpec.SCHEDULE_NOT_REQUESTED_YET)
            workDatabase.workProgressDao().delete(workSpecId)
        }
    }
}
