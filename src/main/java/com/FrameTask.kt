/*
 * Runs one deferred action chosen by kind, which is fixed at construction, with target and
 * argument as its inputs. Each branch casts target and argument to the exact types it needs, so a
 * pair that does not match kind fails with ClassCastException when run, not when built. Most
 * branches hand argument to a listener or callback reached through target. The others swap a frame
 * consumer, complete a pending task or future, or change a job manager's lists under its lock. Any
 * kind outside 0 to 28 takes the final single-location branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import android.location.Location
import android.util.Pair

// Runs one of several deferred callbacks; kind selects which one and how target and argument are used.
class FrameTask(val target: Any?, val argument: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // Wraps the interruption as a VideoFrameProcessingException and reports it through
            // onError on the object held in processor.j.
            0 -> {
                val processor: androidx.media3.effect.l = target as androidx.media3.effect.l
                val error: java.lang.InterruptedException = argument as java.lang.InterruptedException
                val listener = processor.j
                val finalError: androidx.media3.common.VideoFrameProcessingException = androidx.media3.common.VideoFrameProcessingException.from(error)
                listener.onError(finalError)
            }

            // Passes the size on as separate numbers, e.g. a 1280x720 Size becomes
            // onOutputSizeChanged(1280, 720).
            1 -> {
                val processor: androidx.media3.effect.l = target as androidx.media3.effect.l
                val size: androidx.media3.common.util.Size = argument as androidx.media3.common.util.Size
                val listener = processor.j
                val width = size.width
                val height = size.height
                listener.onOutputSizeChanged(width, height)
            }

            // Same as kind 0, but for a GL error.
            2 -> {
                val processor: androidx.media3.effect.l = target as androidx.media3.effect.l
                val exc: androidx.media3.common.util.GlUtil.GlException = argument as androidx.media3.common.util.GlUtil.GlException
                val listener = processor.j
                val finalExc: androidx.media3.common.VideoFrameProcessingException = androidx.media3.common.VideoFrameProcessingException.from(exc)
                listener.onError(finalExc)
            }

            // Delivers the violation to the listener of the policy it was raised under.
            3 -> {
                val policy = target as androidx.fragment.app.strictmode.FragmentStrictMode.Policy
                val violation = argument as androidx.fragment.app.strictmode.Violation
                policy.listener.onViolation(violation)
            }

            // Replaces the consumer in owner.h only when the new one is a different object.
            // Passing the current consumer again does nothing, so it is never released or
            // registered twice. The old consumer, if any, is released before the field changes. A
            // null argument just clears the field and adds no listener.
            4 -> {
                val owner = target as androidx.media3.effect.o
                val consumer = argument as FrameConsumer?
                val currentConsumer = owner.h
                if (currentConsumer !== consumer) {
                    if (currentConsumer != null) {
                        currentConsumer.release()
                    }
                    owner.h = consumer
                    if (consumer != null) {
                        val executor = owner.a
                        // The CallbackTask is built with owner and kind 12 and runs on the
                        // executor held in owner.a.
                        consumer.addListener(CallbackTask(owner, 12), executor)
                    }
                }
            }

            // Same swap as kind 4 for a FrameQueueHolder, registering CallbackTask kind 14 on the
            // holder's executor.
            5 -> {
                val capture = target as FrameQueueHolder
                val consumer = argument as FrameConsumer?
                val currentConsumer = capture.consumer
                if (currentConsumer !== consumer) {
                    if (currentConsumer != null) {
                        currentConsumer.release()
                    }
                    capture.consumer = consumer
                    if (consumer != null) {
                        val executor = capture.executor
                        consumer.addListener(CallbackTask(capture, 14), executor)
                    }
                }
            }

            // Each per-request callback gets its own response first, in list order; only after all
            // of them do the batch callbacks receive the whole batch. Each pair's first must be a
            // GraphRequest.Callback and its second a GraphResponse.
            6 -> {
                val pairs = target as java.util.ArrayList<Pair<*, *>>
                val batch = argument as com.facebook.GraphRequestBatch
                for (pair in pairs) {
                    (pair.first as com.facebook.GraphRequest.Callback).onCompleted(pair.second as com.facebook.GraphResponse)
                }
                val batchCallbacks = batch.callbacks
                val callbackList = batchCallbacks.iterator()
                while (callbackList.hasNext()) {
                    callbackList.next().onBatchCompleted(batch)
                }
            }

            // resumeUndispatched resumes the continuation with Unit in the current thread instead
            // of dispatching through handler again; it is a member extension of
            // CancellableContinuation, hence the with block.
            7 -> {
                val continuation = target as kotlinx.coroutines.CancellableContinuation<kotlin.Unit>
                val handler = argument as kotlinx.coroutines.android.HandlerContext
                val unit: kotlin.Unit = kotlin.Unit
                with(continuation) {
                    handler.resumeUndispatched(unit)
                }
            }

            // Asks the stream's callback to refresh the playlist at the entry's url.
            8 -> {
                val stream = target as HlsChunkStream
                val e = argument as PlaylistEntry
                val delegate = stream.callback
                val url = e.url
                delegate.onPlaylistRefreshRequired(url)
            }

            // The hosted test is stored in activity.e before activity.a() is called.
            9 -> {
                val activity = target as androidx.media3.test.utils.HostActivity
                val test = argument as androidx.media3.test.utils.HostActivity.HostedTest
                activity.e = test
                activity.a()
            }

            // Closes the first proxy, then the second one if given; a null second argument closes
            // only the first.
            10 -> {
                val readerClose = target as androidx.camera.core.SafeCloseImageReaderProxy
                val imageClose = argument as androidx.camera.core.SafeCloseImageReaderProxy?
                readerClose.safeClose()
                if (imageClose != null) {
                    imageClose.safeClose()
                }
            }

            // Runs the download on the current thread and blocks until it ends. A result or any
            // Exception completes taskSource; an Error is not caught and leaves taskSource unset.
            11 -> {
                val retriever = target as com.google.firebase.messaging.ImageDownload
                val taskSource = argument as com.google.android.gms.tasks.TaskCompletionSource<Any?>
                try {
                    val result = retriever.blockingDownload()
                    taskSource.setResult(result)
                } catch (e: java.lang.Exception) {
                    taskSource.setException(e)
                }
            }

            // Forwards the release event for writer to the listener.
            12 -> {
                val listener = target as android.media.ImageWriter.OnImageReleasedListener
                val writer = argument as android.media.ImageWriter
                listener.onImageReleased(writer)
            }

            // Acts only while isPending() is true; otherwise the task does nothing. The start time
            // and the Running state are written together under lock a. Then job.e receives the
            // host parameters. Finally, under the same lock, a task is built, started and kept in
            // job.p.
            13 -> {
                val job = target as com.kochava.core.job.job.internal.Job
                val params = argument as com.kochava.core.job.internal.JobParameters
                if (job.isPending()) {
                    job.h()
                    val lock = job.a
                    synchronized(lock) {
                        job.n = com.kochava.core.util.internal.TimeUtil.currentTimeMillis()
                        job.o = com.kochava.core.job.job.internal.JobState.Running
                    }
                    job.i.trace("Started at " + job.g() + " seconds since SDK start and " + com.kochava.core.util.internal.TimeUtil.timeSecondsDecimalSinceTimeMillis(job.j) + " seconds since created")
                    job.e(params.jobHostParameters as com.kochava.core.job.internal.JobHostParameters)
                    val jobLock = job.a
                    synchronized(jobLock) {
                        val action = com.kochava.core.job.job.internal.JobAction.Start
                        // ActionRunner kind 11 is the action the task runs; ActionRunner kind 12,
                        // built with that action's result, is the callback given to the task
                        // manager.
                        val actionResult = com.kochava.core.task.action.internal.TaskAction.buildWithResult(ActionRunner(11, job, params, action))
                        val taskRun = params.taskManager.buildTaskWithCallback(job.h, actionResult, ActionRunner(12, job, actionResult, params))
                        taskRun.start()
                        job.p = taskRun
                    }
                }
            }

            // Writes a trace line before handing config to the completed-config listener.
            14 -> {
                val complete = target as com.kochava.measurement.base.config.internal.JobConfigNotifyCompleted
                val config = argument as com.kochava.measurement.base.config.ConfigApi
                com.kochava.measurement.base.config.internal.JobConfigNotifyCompleted.u.trace("Notifying the config completed listener")
                val listener = complete.completedConfigListener
                listener.onCompletedConfig(config)
            }

            // Passing false to jobFinished tells the system the job is done and should not be
            // rescheduled.
            15 -> {
                val schedulerService: android.app.job.JobService = target as com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
                val jobParams = argument as android.app.job.JobParameters
                schedulerService.jobFinished(jobParams, false)
            }

            // Cancels every job whose id matches, under lock a and only when b is true; with b
            // false nothing happens. Matching OneShot jobs are gathered and removed after the
            // loop, so the list is not changed while its iterator is open. Matching Persistent
            // jobs stay and are initialized again. Other types are only cancelled. Example: two
            // jobs sharing the id, one OneShot and one Persistent, leave one job in the list,
            // reinitialized.
            16 -> {
                val jobManager = target as com.kochava.core.job.internal.JobManager
                val id = argument as String
                val lock = jobManager.a
                synchronized(lock) {
                    if (jobManager.b) {
                        val toRemove = java.util.ArrayList<com.kochava.core.job.job.internal.JobApi>()
                        val jobList = jobManager.jobList.iterator()
                        while (jobList.hasNext()) {
                            val current = jobList.next() as com.kochava.core.job.job.internal.JobApi
                            if (current.id == id) {
                                current.cancel()
                                if (current.type == com.kochava.core.job.job.internal.JobType.OneShot) {
                                    toRemove.add(current)
                                } else if (current.type == com.kochava.core.job.job.internal.JobType.Persistent) {
                                    val params = jobManager.jobParameters
                                    current.initialize(params)
                                }
                            }
                        }
                        jobManager.jobList.removeAll(toRemove)
                    }
                }
            }

            // Registers a dependency: g receives its id before it is added to dependencyList. When
            // b is false, the return leaves run() at once and releases the lock, so the item is
            // listed but neither initialized nor followed by l() and k(). When b is true, it is
            // initialized under the lock, and l() then k() run after the lock is released.
            17 -> {
                val jobManager = target as com.kochava.core.job.internal.JobManager
                val job: com.kochava.core.job.internal.JobItemApi = argument as com.kochava.core.job.dependency.internal.DependencyApi
                val lock = jobManager.a
                synchronized(lock) {
                    jobManager.g(job.getId())
                    jobManager.dependencyList.add(job)
                    if (!jobManager.b) {
                        return
                    }
                    val params = jobManager.jobParameters
                    job.initialize(params)
                }
                jobManager.l()
                jobManager.k()
            }

            // Same pattern as kind 17 for a job: d runs first, and initialization plus l() and k()
            // follow only when b is true.
            18 -> {
                val manager = target as com.kochava.core.job.internal.JobManager
                val job = argument as com.kochava.core.job.job.internal.JobApi
                val lock = manager.a
                synchronized(lock) {
                    manager.d(job)
                    if (!manager.b) {
                        return
                    }
                    val params = manager.jobParameters
                    job.initialize(params)
                }
                manager.l()
                manager.k()
            }

            // Same pattern for a group: j receives its id, then the group joins groupList.
            19 -> {
                val manager = target as com.kochava.core.job.internal.JobManager
                val job: com.kochava.core.job.internal.JobItemApi = argument as com.kochava.core.job.group.internal.GroupApi
                val lock = manager.a
                synchronized(lock) {
                    manager.j(job.getId())
                    manager.groupList.add(job)
                    if (!manager.b) {
                        return
                    }
                    val params = manager.jobParameters
                    job.initialize(params)
                }
                manager.l()
                manager.k()
            }

            // Kinds 20 to 23 forward argument unchanged to the matching result listener on target.
            20 -> {
                val job = target as com.kochava.measurement.base.deeplinks.internal.JobProcessDeferredDeeplink
                val api = argument as com.kochava.measurement.base.deeplinks.DeeplinkApi
                val listener = job.processedDeeplinkListener
                listener.onProcessedDeeplink(api)
            }

            21 -> {
                val job = target as com.kochava.measurement.base.deeplinks.internal.JobProcessStandardDeeplink
                val api = argument as com.kochava.measurement.base.deeplinks.DeeplinkApi
                val listener = job.processedDeeplinkListener
                listener.onProcessedDeeplink(api)
            }

            22 -> {
                val job = target as com.kochava.measurement.base.attribution.internal.JobRetrieveInstallAttribution
                val api = argument as com.kochava.measurement.base.attribution.InstallAttributionApi
                val listener = job.retrievedInstallAttributionListener
                listener.onRetrievedInstallAttribution(api)
            }

            23 -> {
                val job = target as com.kochava.measurement.base.installid.internal.JobRetrieveInstallId
                val id = argument as String
                val listener = job.retrievedInstallIdListener
                listener.onRetrievedInstallId(id)
            }

            // Gives the listener a new HashSet filled from the group's features, so the listener
            // and the group do not share one set; a null group yields an empty set, not null.
            24 -> {
                val resolvedGroup = target as androidx.camera.core.featuregroup.impl.ResolvedFeatureGroup?
                val sessionConfig = argument as androidx.camera.core.SessionConfig
                val features = java.util.HashSet<androidx.camera.core.featuregroup.GroupableFeature>()
                if (resolvedGroup != null) {
                    val groupFeatures = resolvedGroup.features
                    features.addAll(groupFeatures)
                }
                val schedulerListener = sessionConfig.featureSelectionListener
                schedulerListener.accept(features)
            }

            // Pushes the current value of liveData.a to one observer. Nothing is sent while it
            // holds null; a successful result goes to onNewData and a failed one to onError.
            // checkNotNull throws if a failed result carries no error, so onError never receives
            // null.
            25 -> {
                val liveData = target as androidx.camera.core.impl.LiveDataObservable<*>
                val observer = argument as androidx.camera.core.impl.Observable.Observer<kotlin.Any?>
                val liveDataObject = liveData.a
                val result = liveDataObject.value as androidx.camera.core.impl.LiveDataObservable.Result<kotlin.Any?>?
                if (result != null) {
                    if (result.completedSuccessfully()) {
                        val value = result.value
                        observer.onNewData(value)
                    } else {
                        val error = result.error
                        androidx.core.util.Preconditions.checkNotNull(error)
                        val exception = result.error as Throwable
                        observer.onError(exception)
                    }
                }
            }

            // Completes the future from the current value. A null value fails it with
            // IllegalStateException instead of waiting; otherwise success or error is copied as in
            // kind 25.
            26 -> {
                val liveData = target as androidx.camera.core.impl.LiveDataObservable<*>
                val completer = argument as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<kotlin.Any?>
                val liveDataObject = liveData.a
                val result = liveDataObject.value as androidx.camera.core.impl.LiveDataObservable.Result<kotlin.Any?>?
                if (result == null) {
                    val exception = java.lang.IllegalStateException("Observable has not yet been initialized with a value.")
                    completer.setException(exception)
                } else if (result.completedSuccessfully()) {
                    completer.set(result.value)
                } else {
                    val error = result.error
                    androidx.core.util.Preconditions.checkNotNull(error)
                    val exception = result.error as Throwable
                    completer.setException(exception)
                }
            }

            // Like kind 25, but the result is passed in rather than read from the LiveData, and
            // the observer is the key of the map entry.
            27 -> {
                val entry = target as java.util.Map.Entry<*, *>
                val result = argument as androidx.camera.core.impl.LiveDataObservable.Result<kotlin.Any?>
                val key = entry.key
                val observer = key as androidx.camera.core.impl.Observable.Observer<kotlin.Any?>
                if (result.completedSuccessfully()) {
                    val value = result.value
                    observer.onNewData(value)
                } else {
                    val error = result.error
                    androidx.core.util.Preconditions.checkNotNull(error)
                    val exception = result.error as Throwable
                    observer.onError(exception)
                }
            }

            // Delivers a list of locations; when the holder has no registration, they are dropped.
            28 -> {
                val holder = target as FlushRequestHolder
                val locations = argument as List<Location>
                val registration = holder.registration
                if (registration != null) {
                    val listener = registration.listener
                    listener.onLocationChanged(locations)
                }
            }

            else -> {
                // Single-location form of kind 28; the location is likewise dropped without a
                // registration.
                val holder = target as FlushRequestHolder
                val location = argument as Location
                val registration = holder.registration
                if (registration != null) {
                    val listener = registration.listener
                    listener.onLocationChanged(location)
                }
            }
        }
    }
}
