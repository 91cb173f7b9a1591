/*
 * Callable that hands out a job scheduler id from the counter stored under next_job_scheduler_id.
 * The result is kept within minId..maxId inclusive.
 */
package com;

import androidx.work.impl.utils.IdGenerator;
import androidx.work.impl.utils.IdGeneratorKt;

import java.util.concurrent.Callable;

public final class JobIdAllocator implements Callable {
    public final IdGenerator idGenerator;
    public final int maxId;
    public final int minId;

    public JobIdAllocator(IdGenerator idGenerator, int i, int i2) {
        this.idGenerator = idGenerator;
        this.minId = i;
        this.maxId = i2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        IdGenerator idGenerator = this.idGenerator;
        int nextId = IdGeneratorKt._access$nextId(idGenerator.a, "next_job_scheduler_id");
        int i = this.minId;
        // An out-of-range stored id wraps back to minId, and minId + 1 is stored as the next id.
        // For example, with 0..100 and a stored 101, it returns 0 and stores 1.
        if (i > nextId || nextId > this.maxId) {
            IdGeneratorKt._access$updatePreference(idGenerator.a, "next_job_scheduler_id", i + 1);
            return Integer.valueOf(i);
        }
        return Integer.valueOf(nextId);
    }
}
