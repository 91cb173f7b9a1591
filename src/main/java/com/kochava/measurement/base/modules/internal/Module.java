/*
 * Buffers job items for a module until a controller is set and attach has finished, then forwards
 * them to that controller's queue. The queue, controller and attached flag are shared state
 * guarded by lock. Setting a controller runs onAttach and flushes the buffer. Clearing it runs
 * onDetach and discards anything still buffered.
 */
package com.kochava.measurement.base.modules.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.kochava.core.log.internal.ClassLoggerApi;
import com.kochava.measurement.base.job.internal.JobItemApi;

import java.util.ArrayDeque;
import java.util.Deque;

@AnyThread
public abstract class Module<T extends ModuleControllerApi>
    implements ModuleApi<T>
{
    @NonNull @VisibleForTesting public final Deque<JobItemApi> jobItemQueue = new ArrayDeque<>();
    @NonNull public final Object lock = new Object();
    public final ClassLoggerApi logger;
    @Nullable public ModuleControllerApi controller = null;
    public boolean attached = false;

    public Module(final ClassLoggerApi logger) {
        this.logger = logger;
    }

    /**
     * Takes no lock itself and is called only from code holding lock. Items stay buffered while
     * there is no controller or attach has not finished.
     */
    public final void flushQueue() {
        if (controller == null || !attached) {
            return;
        }

        while (true) {
            final JobItemApi jobItem = jobItemQueue.poll();
            if (jobItem == null) {
                return;
            }

            try {
                controller.queue(jobItem);
            }
            catch (final Throwable throwable) {
                // A queue call that throws loses only that item; the loop goes on with the rest.
                logger.warnUnknownException("flushQueue", throwable);
            }
        }
    }

    public final void enqueue(final JobItemApi jobItem) {
        synchronized (lock) {
            jobItemQueue.offer(jobItem);
            flushQueue();
        }
    }

    public abstract void onDetach();

    public abstract void onAttach();

    @Override
    @Nullable
    public final T getController() {
        synchronized (lock) {
            //noinspection unchecked
            return (T)controller;
        }
    }

    @Override
    public final void setController(@Nullable final T controller) {
        synchronized (lock) {
            this.controller = controller;
            // attached is cleared before onDetach, so items enqueued during onDetach are buffered
            // and then discarded by the clear.
            if (this.controller == null) {
                // The controller is being removed, so reset and clear the queue
                this.attached = false;
                onDetach();
                jobItemQueue.clear();
            }
            else {
                // The controller is being registered
                this.controller.getContext();
                onAttach();
                // attached is set only after onAttach returns, so items enqueued during onAttach
                // wait in the buffer and are sent by the flush that follows.
                this.attached = true;
                flushQueue();
            }
        }
    }
}
