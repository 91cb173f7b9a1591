/*
 * Calls FTRJob's doWithRetry accessor on the job with zero and null arguments.
 */
package com

import com.aldabex.mobile.common.ftrjobmanager.FTRJob

private suspend fun FTRJobRetryContinuation(job: FTRJob): Any? = FTRJob.`access$doWithRetry`(job, 0, 0L, null)
