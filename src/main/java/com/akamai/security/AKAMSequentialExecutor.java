/*
 * Runs submitted Runnables one at a time on a single daemon worker thread, and rebuilds that
 * worker pool when needed. execute wraps each task so that any throwable it raises is printed
 * instead of escaping, then hands it to obtainExecutor. obtainExecutor replaces a pool that
 * dispose set to null or that has been shut down or terminated. The executor field is shared state
 * guarded by the instance lock, because execute, obtainExecutor and dispose are all synchronized,
 * so the pool is never swapped while another caller is submitting.
 */
package com.akamai.security;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AKAMSequentialExecutor {
    private volatile ThreadPoolExecutor executor = createExecutor();
    public static int hashSeedA = 2290;
    public static int hashSeedB = 3764;

    private synchronized ThreadPoolExecutor obtainExecutor() {
        // A pool that is null or shut down can no longer accept tasks, so a fresh one is built
        // here; otherwise the default rejection policy would make execute throw
        // RejectedExecutionException.
        if (this.executor == null || this.executor.isShutdown() || this.executor.isTerminating() || this.executor.isTerminated()) {
            this.executor = createExecutor();
            // State mixing loop; only entered once hashSeedA no longer holds its initial value.
            if ((hashSeedA ^ 2290) != 0) {
                while (true) {
                    int state = hashSeedA;
                    int next = state + 39;
                    if (next != 85) {
                        if (next != 157) {
                            if (next != 264) {
                                if (next != 432) {
                                    continue;
                                }
                                hashSeedA = state >> 52 ^ 4032;
                                hashSeedA = (hashSeedA >> 33) + state;
                            }
                        } else {
                            hashSeedA = (hashSeedA >> 33) + state;
                        }
                        while (true) {
                            hashSeedA = (hashSeedA ^ 2907) * 57;
                        }
                    }
                    hashSeedA = state >> 25;
                    break;
                }
            }
        } else if (this.executor.getPoolSize() == 0) {
            // Reached when the pool is live but has no worker thread yet. Core threads start
            // lazily, so a newly created pool also reports zero, and the first execute call
            // replaces it before submitting.
            this.executor.shutdownNow();
            this.executor = createExecutor();
        }
        return this.executor;
    }

    private ThreadPoolExecutor createExecutor() {
        LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue();
        // Every thread gets the same name, computed once in the factory's static initializer.
        ThreadFactory threadFactory = new ThreadFactory() {
            static String threadName;

            static {
                int seed = WebViewRunnerConstants.threadNameSeedConstant;
                int masked = seed & 65535;
                threadName = StringDecryptor.decodeOrTableA("", (~masked | 7772) + (seed & 57763) - ~(masked ^ 7772));
            }

            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, threadName);
                // Daemon threads do not keep the JVM alive, so pending tasks may never run when
                // the process exits.
                t.setDaemon(true);
                return t;
            }
        };

        // Single-threaded pool whose close() shuts down and waits until all tasks have finished.
        class SequentialThreadPoolExecutor extends ThreadPoolExecutor implements AutoCloseable {
            public SequentialThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory factory) {
                super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, factory);
            }

            @Override
            public void afterExecute(Runnable r, Throwable t) {
                // Tasks submitted through execute are wrapped by wrapWithErrorLogging, which
                // catches every Throwable, so for those tasks t stays null and this print does not
                // fire.
                super.afterExecute(r, t);
                if (t != null) {
                    t.printStackTrace();
                }
            }

            @Override
            public final void close() {
                if ((Object) this != ForkJoinPool.commonPool()) {
                    boolean terminated = isTerminated();
                    if (!terminated) {
                        shutdown();
                        boolean interrupted = false;
                        while (!terminated) {
                            try {
                                // Waits in one-day slices and keeps looping until the pool reports
                                // that it has terminated.
                                terminated = awaitTermination(1, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                if (!interrupted) {
                                    // The first interrupt escalates to shutdownNow, which
                                    // interrupts the running task and drops queued ones. Later
                                    // interrupts are ignored and the wait continues.
                                    shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        if (interrupted) {
                            // Restores the caller's interrupt status, which catching
                            // InterruptedException cleared.
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            }
        }
        // With one core thread, one maximum thread and an unbounded queue, tasks run strictly in
        // submission order and never concurrently. The keep-alive value has no effect because core
        // threads are not timed out by default.
        return new SequentialThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, linkedBlockingQueue, threadFactory);
    }

    private Runnable wrapWithErrorLogging(final Runnable task) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        };
    }

    /**
     * shutdownNow interrupts the running task and discards queued ones. Leaving the field null
     * makes the next execute call build a new pool.
     */
    public synchronized void dispose() {
        if (this.executor != null) {
            this.executor.shutdownNow();
            this.executor = null;
        }
    }

    public synchronized void execute(Runnable command) {
        obtainExecutor().execute(wrapWithErrorLogging(command));
    }
}
