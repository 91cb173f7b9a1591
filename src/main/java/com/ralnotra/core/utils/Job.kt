/*
 * Adds an extension that wraps a coroutine Job in a CloseableJob.
 */
package com.ralnotra.core.utils

import app.gmal.mop.util.CloseableJob
import kotlinx.coroutines.Job

fun Job.asCloseable(): CloseableJob = CloseableJob(this)
