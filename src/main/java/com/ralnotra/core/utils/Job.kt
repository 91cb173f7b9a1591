package com.ralnotra.core.utils

import kotlinx.coroutines.Job

/**
 * Each call creates a new CloseableJob around the same job.
 */
fun Job.asCloseable(): CloseableJob = CloseableJob(this)
