/*
 * A single runnable holds two untyped values and a case number. It casts the values to whatever
 * that case expects and then calls into a media, window, Facebook, Kochava, Sentry or lifecycle
 * object. Cases 5 and 7 create new instances of this class with cases 6 and 8 and run them on
 * their own threads. So one case schedules the deferred release work of another. If the values or
 * the case number are mismatched, run fails with a ClassCastException instead of doing its work.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.net.wifi.WifiManager
import android.os.PowerManager
import android.view.Choreographer
import android.view.View
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.lifecycle.Lifecycle
import androidx.media3.common.util.Util
import androidx.media3.common.util.WakeLockManager
import androidx.media3.common.util.WifiLockManager
import androidx.media3.exoplayer.CodecParameters
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.recyclerview.widget.RecyclerView
import androidx.window.area.RearDisplaySessionImpl
import androidx.window.area.WindowAreaControllerImpl
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.internal.Utility
import com.facebook.internal.WorkQueue
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.kochava.core.json.internal.JsonObjectApi
import com.kochava.measurement.base.internal.ExecutedAdvancedInstructionListener
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.T
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.Y
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.a0
import io.sentry.Breadcrumb
import io.sentry.DateUtils
import io.sentry.ILogger
import io.sentry.IScopes
import io.sentry.ISentryExecutorService
import io.sentry.ISentryLifecycleToken
import io.sentry.Scopes
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.SpanContext
import io.sentry.android.core.anr.AnrProfileManager
import io.sentry.android.core.anr.AnrProfilingIntegration
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector
import io.sentry.android.ndk.NdkScopeObserver
import io.sentry.android.replay.capture.BufferCaptureStrategy
import io.sentry.android.replay.util.ReplayExecutorService
import io.sentry.android.replay.util.ReplayRunnable
import io.sentry.cache.PersistingScopeObserver
import io.sentry.protocol.SentryId
import io.sentry.protocol.User
import io.sentry.util.FileUtils
import retrofit2.Response
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [Runnable] that performs one of several small tasks, chosen by [caseId],
 * on the two objects it was created with.
 */
class DispatchTask(
    val wakeLockManager: Any?,
    val dispatchTask: Any?,
    val caseId: Int
) : Runnable {

    override fun run() {
        // Each branch casts wakeLockManager and dispatchTask in turn. A value of the wrong type
        // throws before the branch does anything.
        when (caseId) {
            // Case 0 passes a codec error to the dispatcher's listener. Case 1 passes changed
            // codec parameters to the same listener.
            0 -> {
                val eventDispatcher = wakeLockManager as VideoRendererEventListener.EventDispatcher
                val error = dispatchTask as Exception
                Util.castNonNull(eventDispatcher.b).onVideoCodecError(error)
            }
            1 -> {
                val eventDispatcher = wakeLockManager as VideoRendererEventListener.EventDispatcher
                val decoderReport = dispatchTask as CodecParameters
                Util.castNonNull(eventDispatcher.b).onVideoCodecParametersChanged(decoderReport)
            }
            2 -> {
                val viewIndexer = wakeLockManager as ViewIndexer
                val task = dispatchTask as TimerTask
                // If CrashShieldHandler already marks ViewIndexer as crashing, this case does
                // nothing.
                if (CrashShieldHandler.isObjectCrashing(ViewIndexer::class.java)) {
                    return
                }
                try {
                    // Any earlier timer is cancelled first, so only one timer keeps running.
                    // Clearing d means the next hash compared in case 3 is never equal to it.
                    viewIndexer.c?.cancel()
                    viewIndexer.d = null
                    val timer = Timer()
                    // The task runs at once (delay 0) and then every 1000 ms at a fixed rate.
                    timer.scheduleAtFixedRate(task, 0L, 1000L)

                    viewIndexer.c = timer
                } catch (e: Exception) {
                    //ignore
                } catch (e: Throwable) {
                    // Errors and other throwables that are not Exceptions go to
                    // CrashShieldHandler. Plain exceptions are ignored by the branch above.
                    CrashShieldHandler.handleThrowable(e, ViewIndexer::class.java)
                }
            }
            3 -> {
                val tree = wakeLockManager as String
                val viewIndexer = dispatchTask as ViewIndexer
                if (!CrashShieldHandler.isObjectCrashing(ViewIndexer::class.java)) {
                    try {
                        // A request is built only if the hash is null or differs from d. An equal
                        // hash skips the request.
                        val result = Utility.md5hash(tree)
                        val token = AccessToken.getCurrentAccessToken()
                        if (result == null || result != viewIndexer.d) {
                            val jsonRequest = ViewIndexer.buildAppIndexingRequest(tree, token, FacebookSdk.getApplicationId(), "app_indexing")
                            viewIndexer.processRequest(jsonRequest, result)
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, ViewIndexer::class.java)
                    }
                }
            }
            4 -> {
                val viewTransition = wakeLockManager as ViewTransition
                val views = dispatchTask as Array<View>
                // Each tag key is skipped when it equals -1. Key p gets the current
                // System.nanoTime() on every view, and key q is cleared to null.
                if (viewTransition.p != -1){
                    for (view: View in views){
                        view.setTag(viewTransition.p, System.nanoTime())
                    }
                }
                if (viewTransition.q != -1){
                    for (view: View in views){
                        view.setTag(viewTransition.q, null)
                    }
                }
            }
            5 -> {
                // A thread is started only if the flag is already set. It runs case 6 with the
                // same lock state and flag.
                val lockState: LockState = (wakeLockManager as WakeLockManager).a
                val forceReleaseFlag = dispatchTask as AtomicBoolean
                if (forceReleaseFlag.get()) {
                    val timeoutCounter = DispatchTask(lockState, forceReleaseFlag, 6)
                    Thread(timeoutCounter, "ExoPlayer:WakeLockManager").start()
                }
            }
            6 -> {
                val lockState = wakeLockManager as LockState
                val forceReleaseFlag = dispatchTask as AtomicBoolean
                // The flag is checked again while holding the lockState monitor, because it may
                // have changed since the thread was started. A null lock is skipped.
                synchronized(lockState) {
                    if (forceReleaseFlag.get()) {
                        val wakeLock = lockState.lock as PowerManager.WakeLock?
                        wakeLock?.release()
                    }
                }
            }
            7 -> {
                val lockState: LockState = (wakeLockManager as WifiLockManager).a
                val forceReleaseFlag = dispatchTask as AtomicBoolean
                if (forceReleaseFlag.get()) {
                    // This is the same as case 5, but case 8 runs on the new thread.
                    val timeoutCounter = DispatchTask(lockState, forceReleaseFlag, 8)
                    Thread(timeoutCounter, "ExoPlayer:WifiLockManager").start()
                }
            }
            8 -> {
                val lockState = wakeLockManager as LockState
                val forceReleaseFlag = dispatchTask as AtomicBoolean
                // This works like case 6, but for a WifiLock.
                synchronized(lockState) {
                    if (forceReleaseFlag.get()) {
                        val wakeLock = lockState.lock as WifiManager.WifiLock?
                        wakeLock?.release()
                    }
                }
            }
            9 -> {
                val consumer = wakeLockManager as WindowAreaControllerImpl.RearDisplaySessionConsumer
                // Reports that the given rear display session has started.
                consumer.b.onSessionStarted(dispatchTask as RearDisplaySessionImpl)
            }
            10 -> {
                val node = wakeLockManager as com.facebook.internal.i
                val queue = dispatchTask as WorkQueue
                try {
                    // The finally block makes sure queue.a(node) runs even if the task throws. The
                    // exception still propagates.
                    node.a.run()
                } finally {
                    queue.a(node)
                }
            }
            11 -> {
                val lifecycleBinder = wakeLockManager as LifecycleBinder
                val lifecycle = dispatchTask as Lifecycle
                // Once the binder is released, it is not bound again. Otherwise it stores the
                // lifecycle and registers itself as an observer.
                if (!lifecycleBinder.released) {
                    lifecycleBinder.lifecycle = lifecycle
                    lifecycle.addObserver(lifecycleBinder)
                }
            }
            // The listener receives the JSON object's string form.
            12 ->
                (wakeLockManager as ExecutedAdvancedInstructionListener).onExecutedAdvancedInstruction((dispatchTask as JsonObjectApi).toString())
            13 -> {
                (wakeLockManager as com.lansano.otpublishers.headless.UI.TVUI.fragments.i0).a(dispatchTask as Response<*>)
            }
            14 -> {
                Y.a(wakeLockManager as Response<*>, dispatchTask as T)
            }
            15 -> {
                a0.a(wakeLockManager as RecyclerView, dispatchTask as a0)
            }
            16 -> {
                (wakeLockManager as Scopes).options.let { (dispatchTask as ISentryExecutorService).close(it.shutdownTimeoutMillis) }
            }
            17 ->{
                val withoutParent = wakeLockManager as IScopes
                val runnable = dispatchTask as Runnable
                // The token from makeCurrent is closed whether or not the runnable fails. On
                // failure, an error thrown while closing is added as suppressed, so the original
                // throwable is the one rethrown.
                val scope: ISentryLifecycleToken? = withoutParent.makeCurrent()
                try {
                    runnable.run()
                } catch (e: Throwable) {
                    if (scope != null) {
                        try {
                            scope.close()
                        } catch (ex: Throwable) {
                            e.addSuppressed(ex)
                        }
                    }
                    throw e
                }
                scope?.close()
            }
            // Flushes using the flush timeout taken from the options.
            18 -> {
                (wakeLockManager as IScopes).flush((dispatchTask as SentryOptions).flushTimeoutMillis)
            }
            19 -> {
                val integration = wakeLockManager as AnrProfilingIntegration
                // A null profile manager is skipped. An IOException from close is logged as a
                // warning and not rethrown.
                val profileManager = dispatchTask as AnrProfileManager?
                if (profileManager != null) {
                    try {
                        profileManager.close()
                    } catch (e: IOException) {
                        integration.i.log(SentryLevel.WARNING, "Failed to close AnrProfileManager")
                    }
                }
            }
            20 -> {
                val collector = wakeLockManager as SentryFrameMetricsCollector
                val logger = dispatchTask as ILogger
                try {
                    // Choreographer.getInstance throws on a thread without a Looper. In that case
                    // the error is logged and j keeps its previous value.
                    collector.j = Choreographer.getInstance()
                } catch (e: Throwable) {
                    logger.log(SentryLevel.ERROR, "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.", e)
                }
            }
            21 -> {
                val observer = wakeLockManager as NdkScopeObserver
                val span = dispatchTask as SpanContext
                // The trace and span ids are passed as strings.
                observer.b.setTrace(span.traceId.toString(), span.spanId.toString())
            }
            22 -> {
                val observer = wakeLockManager as NdkScopeObserver
                val breadcrumb = dispatchTask as Breadcrumb
                val options = observer.a
                // Locale.ROOT keeps the lowercase name the same on every device locale, so WARNING
                // becomes "warning". A null level gives null.
                val levelStr = breadcrumb.level?.name?.lowercase(Locale.ROOT)
                val timestamp = DateUtils.getTimestamp(breadcrumb.timestamp)
                var data: String? = null
                try {
                    val dataMap = breadcrumb.data
                    // Only a non-empty map is serialized. An empty map or a serializer failure
                    // leaves data null, and the breadcrumb is still added.
                    if (!dataMap.isEmpty()) {
                        data = options.serializer.serialize(dataMap)
                    }
                } catch (e: Throwable) {
                    options.logger.log(SentryLevel.ERROR, e, "Breadcrumb data is not serializable.")
                }
                observer.b.addBreadcrumb(levelStr, breadcrumb.message, breadcrumb.category, breadcrumb.type, timestamp,
                    data)
            }
            23 -> {
                val observer = wakeLockManager as NdkScopeObserver
                val user = dispatchTask as User?
                val nativeScope = observer.b
                // A null user removes the native user. Otherwise the id, email, IP address and
                // username are passed on as they are.
                if (user == null) {
                    nativeScope.removeUser()
                } else {
                    nativeScope.setUser(user.id, user.email, user.ipAddress, user.username)
                }
            }
            24 -> {
                val oldSegmentDir = wakeLockManager as File
                val capture = dispatchTask as BufferCaptureStrategy
                // The old segment directory is deleted before currentSegment is reset to -1.
                FileUtils.deleteRecursively(oldSegmentDir)
                capture.currentSegment = -1
            }

            25 -> {
                val task = wakeLockManager as Runnable
                val executorService = dispatchTask as ReplayExecutorService
                try {
                    task.run()
                } catch (t: Throwable) {
                    // Failures are logged and not rethrown. The task name is appended only for a
                    // ReplayRunnable; for any other task the message ends after "task ".
                    executorService.b.logger.log(SentryLevel.ERROR, "Failed to execute task " + (if (task is ReplayRunnable) task.taskName else ""), t)
                }
            }

            26 ->{
                val persistingScopeObserver = wakeLockManager as PersistingScopeObserver
                // Passes the replay id to c together with the replay.json file name.
                persistingScopeObserver.c(dispatchTask as SentryId, "replay.json")
            }
            27 -> {
                val persistingScopeObserver = wakeLockManager as PersistingScopeObserver
                val serializationTask = dispatchTask as Runnable
                try {
                    // A failing serialization task is logged at ERROR level and its exception does
                    // not propagate.
                    serializationTask.run()
                } catch (e: Throwable) {
                    persistingScopeObserver.a.logger.log(SentryLevel.ERROR, "Serialization task failed", e)
                }
            }
            28 -> {
                val persistingScopeObserver = wakeLockManager as PersistingScopeObserver
                val traceString = dispatchTask as String?
                if (traceString == null) {
                    persistingScopeObserver.a("transaction.json")
                } else {
                    persistingScopeObserver.c(traceString, "transaction.json");
                }
            }
            else -> {
                // Every other caseId lands here, including negative numbers and any number above
                // 28, so it is treated as the user case.
                val scope = wakeLockManager as PersistingScopeObserver
                val user = dispatchTask as User?
                if (user == null) {
                    scope.a("user.json");
                } else {
                    scope.c(user, "user.json");
                }
            }
        }
    }
}
