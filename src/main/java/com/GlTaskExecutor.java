/*
 * Runs video-frame tasks on one executor thread and tracks which thread that is, so callers can
 * check for it or run work on it. One lock guards a released flag and a pending-task queue. After
 * release, tasks submitted with the skip flag are dropped, and reportError sends at most one error
 * to the listener. Interrupts and timeouts while waiting on the thread are reported as errors,
 * except where InterruptedException is declared.
 */
package com;

import androidx.media3.common.VideoFrameProcessingException;

import com.google.common.base.Preconditions;

import java.util.ArrayDeque;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class GlTaskExecutor {
    public final VideoErrorListener errorListener;
    public final ExecutorService executor;
    public final Object lock;
    public final ArrayDeque pendingTasks;
    public boolean released;
    public final Future threadFuture;
    /**
     * When true, release shuts the executor down and waits up to 500 ms for it to stop.
     */
    public final boolean waitOnRelease;

    public GlTaskExecutor(ExecutorService executorService, boolean waitOnRelease, VideoErrorListener videoErrorListener) {
        this.executor = executorService;
        // This is submitted first, so its Thread result identifies the executor's worker for
        // isGlThread.
        this.threadFuture = executorService.submit(new CacheDirOrThreadCallable(1));
        this.waitOnRelease = waitOnRelease;
        this.errorListener = videoErrorListener;
        this.lock = new Object();
        this.pendingTasks = new ArrayDeque();
    }

    /**
     * If the executor is already released, the task is silently dropped. Otherwise it is queued
     * under the lock, and an empty task is submitted with skip-if-released set.
     */
    public final void enqueueTask(VideoFrameTask videoFrameTask) {
        Object obj = this.lock;
        synchronized (obj) {
            if (this.released) {
                return;
            }
            this.pendingTasks.add(videoFrameTask);
        }
        submitTask(new EmptyTask(), true);
    }

    public final boolean isGlThread() {
        try {
            // Blocks for up to 500 ms waiting for the thread future. A timeout or execution
            // failure is reported and gives false.
            return (Thread) this.threadFuture.get(500L, TimeUnit.MILLISECONDS) == Thread.currentThread();
        } catch (InterruptedException e) {
            // An interrupt is rethrown unchecked instead of being reported.
            throw sneakyThrow(e);
        } catch (Exception e) {
            reportError(e);
            return false;
        }
    }

    /**
     * The latch task is submitted with skip set to false, so it still runs after release. await
     * has no timeout and blocks until that task counts down.
     */
    public final void releaseAndAwait() throws InterruptedException {
        synchronized (this.lock) {
            this.released = true;
            this.pendingTasks.clear();
        }
        CountDownLatch latch = new CountDownLatch(1);
        ShutdownLatchTask shutdownLatchTask = new ShutdownLatchTask(this, latch, 6);
        this.executor.submit(new DispatchRunnable9(this, false, shutdownLatchTask));
        latch.await();
    }

    /**
     * Sets released before notifying, so only the first error reaches the listener and every error
     * after release is dropped. The listener is called outside the lock.
     */
    public final void reportError(Exception exc) {
        synchronized (this.lock) {
            if (this.released) {
                return;
            }
            this.released = true;
        }
        this.errorListener.onError(VideoFrameProcessingException.from(exc));
    }

    public final void runOnGlThread(VideoFrameTask videoFrameTask) throws InterruptedException {
        // On the worker thread the task runs inline, because submitting and waiting from that
        // thread would wait on itself.
        if (isGlThread()) {
            try {
                videoFrameTask.run();
                return;
            } catch (Exception e) {
                reportError(e);
                return;
            }
        }
        try {
            // Waits at most 500 ms. A timeout, a task failure or a rejected submit is reported,
            // while an interrupt propagates to the caller.
            this.executor.submit(new TaskDispatcher(this, videoFrameTask, 27)).get(500L, TimeUnit.MILLISECONDS);
        } catch (RuntimeException | ExecutionException | TimeoutException e) {
            reportError(e);
        }
    }

    public final void submitTask(VideoFrameTask videoFrameTask, boolean skipIfReleased) {
        RejectedExecutionException e;
        Object obj = this.lock;
        // The check and the submit share the lock, so a release cannot slip in between them. A
        // rejection is reported only after the lock is released.
        synchronized (obj) {
            if (this.released && skipIfReleased) {
                return;
            }
            try {
                this.executor.submit(new DispatchRunnable9(this, skipIfReleased, videoFrameTask));
                e = null;
            } catch (RejectedExecutionException rejected) {
                e = rejected;
            }
        }
        if (e != null) {
            reportError(e);
        }
    }

    public final void assertGlThread() {
        try {
            // isGlThread may rethrow InterruptedException without declaring it
            if (false) {
                throw (InterruptedException) null;
            }
            // checkState throws IllegalStateException when the caller is not on the worker thread.
            Preconditions.checkState(isGlThread());
        } catch (InterruptedException e) {
            // Restores the interrupt flag before reporting, so callers further up can still see
            // it.
            Thread.currentThread().interrupt();
            reportError(e);
        }
    }

    public final void release(VideoFrameTask videoFrameTask) throws InterruptedException {
        // checkState throws IllegalStateException if release is called from the worker thread
        // itself.
        Preconditions.checkState(!isGlThread());
        synchronized (this.lock) {
            this.released = true;
            this.pendingTasks.clear();
        }
        // Submitted with skip set to false, so this final task runs even though released is now
        // true.
        this.executor.submit(new DispatchRunnable9(this, false, videoFrameTask));
        if (this.waitOnRelease) {
            this.executor.shutdown();
            if (this.executor.awaitTermination(500L, TimeUnit.MILLISECONDS)) {
                return;
            }
            // Calls the listener directly, because reportError would drop this error now that
            // released is already true.
            this.errorListener.onError(new VideoFrameProcessingException("Release timed out. OpenGL resources may not be cleaned up properly."));
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure turns the cast into a no-op, so a checked exception escapes undeclared. The
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
