/*
 * One Runnable whose type picks among four jobs. Types 0 and 1 add a media-browser subscription
 * for a connected client, type 2 runs a callable and wakes a waiting thread, and any other type (3
 * from the Sentry constructor) captures a session-replay frame and re-posts itself. Each
 * constructor fills the same generic fields, so run casts them back according to type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import android.os.Bundle
import android.os.IBinder
import androidx.core.util.Pair
import androidx.media3.session.legacy.MediaBrowserCompatUtils
import androidx.media3.session.legacy.MediaBrowserServiceCompat
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.replay.ScreenshotRecorder
import io.sentry.android.replay.ScreenshotRecorderConfig
import io.sentry.android.replay.util.MainLooperHandler
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

class MultiTaskRunnable2 : Runnable {
    @JvmField val type: Int

    @JvmField val subject: Any?

    @JvmField val argument: Any?

    @JvmField val owner: Any?

    @JvmField var resource: Any?

    @JvmField var extra: Any?

    constructor(owner: Any?, subject: Any?, id: String?, token: IBinder?, options: Bundle?, type: Int) {
        // Types 0 and 1: argument is the subscription id, resource the caller's token and extra
        // its options.
        this.type = type
        this.owner = owner
        this.subject = subject
        this.argument = id
        this.resource = token
        this.extra = options
    }

    /**
     * Starts the replay loop in the recording state: owner holds the running flag, and re-posting
     * stops once that flag is cleared; the recorder (resource) and config (extra) start null.
     */
    constructor(options: SentryOptions, mainLooperHandler: MainLooperHandler) {
        this.type = 3
        this.subject = options
        this.argument = mainLooperHandler
        this.owner = AtomicBoolean(true)
        this.resource = null
        this.extra = null
    }

    /**
     * Type 2 job: the callable's value goes to result, while the lock, running flag and condition
     * coordinate with a thread waiting for completion.
     */
    constructor(
        result: AtomicReference<*>?,
        callable: Callable<*>?,
        lock: ReentrantLock?,
        running: AtomicBoolean?,
        condition: Condition?,
    ) {
        this.type = 2
        this.subject = result
        this.argument = callable
        this.resource = lock
        this.extra = running
        this.owner = condition
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (type) {
            0 -> {
                val id = argument as String
                val binder = (subject as androidx.media3.session.legacy.j0).a.binder
                val binderHolder = owner as LocationSuccessListener
                // The connection is looked up by the client's binder; if it is absent, nothing is
                // stored and a warning is logged.
                val connection = (binderHolder.service as MediaBrowserServiceCompat).e.get(binder) as androidx.media3.session.legacy.x?
                if (connection != null) {
                    // g is used as a map from subscription id to the list of token and options
                    // pairs already added.
                    val subscriptions = connection.g as MutableMap<String, MutableList<Pair<IBinder?, Bundle?>>>
                    val targetService = binderHolder.service as MediaBrowserServiceCompat
                    val token = resource as IBinder?
                    val options = extra as Bundle?
                    var callbackList = subscriptions.get(id)
                    if (callbackList == null) {
                        callbackList = ArrayList()
                    }
                    // Already subscribed with the same token and options.
                    for (pair in callbackList) {
                        // Duplicates match by token identity and by option equality through
                        // areSameOptions; a match returns without storing anything or calling
                        // onSubscribe again.
                        if (token === pair.first && MediaBrowserCompatUtils.areSameOptions(options, pair.second as Bundle?)) {
                            return
                        }
                    }
                    callbackList.add(Pair(token, options))
                    subscriptions.put(id, callbackList)
                    targetService.b(id, connection, options, null)
                    // f holds the connection only while onSubscribe runs and is cleared right
                    // after, so code reading f during that callback sees this connection.
                    targetService.f = connection
                    targetService.onSubscribe(id, options)
                    targetService.f = null
                    return
                }
                LogHelper.w("addSubscription for callback that isn't registered id=", id, "MBServiceCompat")
            }
            1 -> {
                // Same steps as type 0 against the androidx.media service classes, except that a
                // missing connection is silently ignored.
                val binder = (subject as RemoteCallbacks).messenger.binder
                val binderHolder = owner as LocationSuccessListener
                val connection = (binderHolder.service as androidx.media.MediaBrowserServiceCompat).e.get(binder) as androidx.media.h?
                if (connection != null) {
                    val subscriptions = connection.g as MutableMap<String, MutableList<Pair<IBinder?, Bundle?>>>
                    val targetService = binderHolder.service as androidx.media.MediaBrowserServiceCompat
                    val id = argument as String
                    val token = resource as IBinder?
                    val options = extra as Bundle?
                    var callbackList = subscriptions.get(id)
                    if (callbackList == null) {
                        callbackList = ArrayList()
                    }
                    // Already subscribed with the same token and options.
                    for (pair in callbackList) {
                        if (token === pair.first &&
                            androidx.media.MediaBrowserCompatUtils.areSameOptions(options, pair.second as Bundle?)
                        ) {
                            return
                        }
                    }
                    callbackList.add(Pair(token, options))
                    subscriptions.put(id, callbackList)
                    targetService.b(id, connection, options, null)
                    targetService.f = connection
                    targetService.onSubscribe(id, options)
                    targetService.f = null
                }
            }
            2 -> {
                val lock = resource as ReentrantLock?
                try {
                    (subject as AtomicReference<Any?>).set((argument as Callable<*>).call())
                } catch (e: Exception) {
                    // A failed call leaves the result unset.
                }
                // The flag is cleared and the condition signalled while holding the lock, which
                // Condition.signal requires of its caller. Clearing first means a woken waiter
                // that rechecks the flag finds false.
                lock!!.lock()
                try {
                    (extra as AtomicBoolean).set(false)
                    (owner as Condition).signal()
                } finally {
                    lock.unlock()
                }
            }
            else -> {
                // Replay capture loop: each run captures at most one frame and schedules the next;
                // the loop stops when the running flag is false or posting fails.
                val options = subject as SentryOptions
                if (!(owner as AtomicBoolean).get()) {
                    if (options.sessionReplay.isDebug) {
                        options.logger.log(SentryLevel.DEBUG, "Not capturing frames, recording is not running.")
                    }
                } else {
                    // The try covers only the capture, so a Throwable from it is logged at error
                    // level and the next frame is still scheduled.
                    try {
                        if (options.sessionReplay.isDebug) {
                            options.logger.log(SentryLevel.DEBUG, "Capturing a frame.")
                        }
                        // With no recorder set yet, the frame is skipped, but the loop still
                        // re-posts.
                        val recorder = resource as ScreenshotRecorder?
                        if (recorder != null) {
                            recorder.capture()
                        }
                    } catch (e: Throwable) {
                        options.logger.log(SentryLevel.ERROR, "Failed to capture a frame", e)
                    }
                    if (options.sessionReplay.isDebug) {
                        val config = extra as ScreenshotRecorderConfig?
                        options.logger.log(
                            SentryLevel.DEBUG,
                            StringHelper.appendIntAndString(
                                StringBuilder("Posting the capture runnable again, frame rate is "),
                                " fps.",
                                if (config != null) config.frameRate else 1
                            )
                        )
                    }
                    // The delay is 1000 ms divided by the config's frame rate in integer math,
                    // using 1 when no config is set. So 2 fps gives 500 ms, 3 fps gives 333 ms,
                    // and no config gives 1000 ms.
                    val mainLooperHandler = argument as MainLooperHandler
                    val config = extra as ScreenshotRecorderConfig?
                    if (!mainLooperHandler.postDelayed(this, 1000L / (if (config != null) config.frameRate else 1))) {
                        // postDelayed returns false when the looper is quitting, so the loop ends
                        // here with a warning.
                        options.logger.log(SentryLevel.WARNING, "Failed to post the capture runnable, main looper is shutting down.")
                    }
                }
            }
        }
    }
}
