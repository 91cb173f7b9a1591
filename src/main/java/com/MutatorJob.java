/*
 * Immutable pairing of a MutatePriority with a coroutine Job, both fixed at construction.
 */
package com;

import androidx.compose.foundation.MutatePriority;

import kotlinx.coroutines.Job;

public final class MutatorJob {
    public final Job job;
    public final MutatePriority priority;

    public MutatorJob(MutatePriority priority, Job job) {
        this.priority = priority;
        this.job = job;
    }
}
