/*
 * Holds one process-wide IoScheduler instance, created when the class is first initialised.
 */
package com;

import io.reactivex.internal.schedulers.IoScheduler;

public abstract class SchedulerHolder {
    public static final IoScheduler ioScheduler = new IoScheduler();
}
