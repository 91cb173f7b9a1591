/*
 * Implements many one-method callback interfaces from Sentry, CameraX, OkHttp, Play services tasks
 * and others in a single class. Every method casts the stored target to the type its callback
 * needs, then either acts on it or forwards it with the call's arguments to a helper. Where one
 * interface covers several cases, kind picks the branch: the typed and untyped hint consumers, the
 * scope callback and the task completion listener. The remaining methods ignore kind. The object
 * keeps no state besides target and kind, so each interface must be paired with a target of the
 * matching type or the cast throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.app.Activity

import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.video.VideoCapture
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.aldabex.mobile.common.BackgroundCoroutineCallback
import com.aldabex.mobile.fortersdk.Y2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.lansano.otpublishers.headless.Public.uiutils.OTVendorUtils

import io.sentry.EnvelopeSender
import io.sentry.ILogger
import io.sentry.IScope
import io.sentry.PropagationContext
import io.sentry.Scope
import io.sentry.ScopeCallback
import io.sentry.SentryFeedbackOptions
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.AppState
import io.sentry.android.core.FeedbackShakeIntegration
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryShakeDetector
import io.sentry.android.core.internal.gestures.SentryGestureListener
import io.sentry.android.fragment.SentryFragmentLifecycleCallbacks
import io.sentry.android.navigation.SentryNavigationListener
import io.sentry.android.replay.capture.BaseCaptureStrategy
import io.sentry.android.replay.capture.BufferCaptureStrategy
import io.sentry.android.replay.capture.SessionCaptureStrategy
import io.sentry.hints.DiskFlushNotification
import io.sentry.hints.Enqueable
import io.sentry.hints.Flushable
import io.sentry.protocol.SentryId
import io.sentry.transport.AsyncHttpTransport
import io.sentry.transport.RateLimiter
import io.sentry.util.HintUtils
import io.sentry.util.LogUtils

import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.CoroutineContext
import kotlin.text.substringAfterLast

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal._UtilJvmKt

/**
 * Shared callback class; [kind] selects the behaviour for callbacks with more than one case.
 */
public class CallbackAdapter2(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : CallbackToFutureAdapter.Resolver<Any?>,
    OnCompleteListener<Any?>, SynchronizationGuard.CriticalSection<Any?>, BackgroundCoroutineCallback,
    EventListener.Factory, com.mparticle.m0, OTVendorUtils.ItemListener, NestedScrollView.OnScrollChangeListener,
    HintUtils.SentryConsumer<Any>, SentryFeedbackOptions.IDialogHandler, SentryShakeDetector.Listener, ScopeCallback,
    HintUtils.SentryHintFallback, Scope.IWithPropagationContext {

    // The first argument is not kept
    constructor(unused: Any?, target: Any?, kind: Int) : this(target, kind)

    /**
     * The incoming context is not read. The target scope always receives a newly created
     * PropagationContext, which replaces whatever it held.
     */
    override fun accept(context: PropagationContext) {
        (target as IScope).setPropagationContext(PropagationContext())
    }

    /**
     * Kind 22 reports through the target logger that obj is not an instance of clazz. Every other
     * kind ignores clazz and hands obj, possibly null, to the target consumer.
     */
    override fun accept(obj: Any?, clazz: Class<*>) {
        when (kind) {
            22 -> LogUtils.logNotInstanceOf(clazz, obj, target as ILogger)
            else -> (target as HintUtils.SentryNullableConsumer<Any?>).accept(obj)
        }
    }

    /**
     * Each branch casts hint to the type it expects: kind 9 waits on a Flushable, 19 marks an
     * Enqueable, and 20 and the else branch handle a DiskFlushNotification, each writing a log
     * line. Unlike kind 20, the else branch marks the notification flushed without any event id
     * check.
     */
    override fun accept(hint: Any) {
        when (kind) {
            9 -> {
                val sender = target as EnvelopeSender
                val flushable = hint as Flushable
                // A false result from waitFlush means the wait ended without the flush completing,
                // and that is logged as a warning. Success is silent.
                if (!flushable.waitFlush()) {
                    sender.g.log(SentryLevel.WARNING, "Timed out waiting for envelope submission.")
                }
            }
            19 -> {
                val transport = target as AsyncHttpTransport
                val enqueable = hint as Enqueable
                enqueable.markEnqueued()
                transport.c.logger.log(SentryLevel.DEBUG, "Envelope enqueued")
            }
            20 -> {
                val sendTask = target as io.sentry.transport.b
                val notification = hint as DiskFlushNotification
                val transport = sendTask.e
                // The notification is marked flushed only if isFlushable accepts the event id from
                // the header reached through sendTask.a. Otherwise it stays unflushed and only a
                // debug line explains why.
                if (notification.isFlushable(sendTask.a.header.eventId)) {
                    notification.markFlushed()
                    transport.c.logger.log(SentryLevel.DEBUG, "Disk flush envelope fired")
                } else {
                    transport.c.logger
                        .log(SentryLevel.DEBUG, "Not firing envelope flush as there's an ongoing transaction")
                }
            }
            else -> {
                val limiter = target as RateLimiter
                val notification = hint as DiskFlushNotification
                notification.markFlushed()
                limiter.b.logger.log(SentryLevel.DEBUG, "Disk flush envelope fired due to rate limit")
            }
        }
    }

    override fun a() {
        com.mparticle.internal.b.a(target as com.mparticle.internal.b)
    }

    /**
     * Registers a repeating capture callback on the session config and ties it to the completer.
     * The returned string only labels the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val sessionConfigBuilder = target as SessionConfig.Builder
        VideoCapture.K
        // The completer's hash code is the tag value, so it matches the id printed in the returned
        // label.
        sessionConfigBuilder.addTag("androidx.camera.video.VideoCapture.streamUpdate", completer.hashCode())
        // The cancellation runnable and the callback holder share this flag, so both see the same
        // completion state.
        val isCompleted = AtomicBoolean(false)
        val cameraCaptureCallbackHolder = CameraCaptureCallbackHolder(
            isCompleted,
            completer,
            sessionConfigBuilder
        )
        // The direct executor runs the listener on whichever thread cancels the future, and the
        // listener gets the same builder and holder that the next line registers.
        completer.addCancellationListener(
            CancellationRunnable(12, isCompleted, sessionConfigBuilder, cameraCaptureCallbackHolder),
            CameraXExecutors.directExecutor()
        )
        sessionConfigBuilder.addRepeatingCameraCaptureCallback(cameraCaptureCallbackHolder)
        // With a completer hash code of 255, the result is
        // androidx.camera.video.VideoCapture.streamUpdate[0xff].
        val debugString = String.format(
            "%s[0x%x]",
            "androidx.camera.video.VideoCapture.streamUpdate",
            completer.hashCode()
        )
        return debugString
    }

    /**
     * A listener is produced for each Call by passing the target listener and that call to
     * _UtilJvmKt.b.
     */
    override fun create(call: Call): EventListener {
        return _UtilJvmKt.b(target as EventListener, call)
    }

    /**
     * Schedules every context from loadActiveContexts, each with the value 1. The critical section
     * yields null because no result is needed.
     */
    override fun execute(): Any? {
        val workInitializer = target as WorkInitializer
        for (context in workInitializer.b.loadActiveContexts()) {
            workInitializer.c.schedule(context, 1)
        }
        return null
    }

    override fun invoke(context: CoroutineContext) {
        (target as Y2).a(context)
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            // Kind 1 cancels the target future without interrupting it if it is already running,
            // and ignores the task. Other kinds pass the task to bo.app.n8.a.
            1 -> (target as ScheduledFuture<*>).cancel(false)
            else -> bo.app.n8.a(target as bo.app.n8, task)
        }
    }

    override fun onItemClick(item: String?, isSlctd: Boolean) {
        com.lansano.otpublishers.headless.UI.viewmodel.c.a(
            target as com.lansano.otpublishers.headless.UI.viewmodel.c, item, isSlctd
        )
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        com.lansano.otpublishers.headless.cmp.ui.tv.fragments.m.a(
            target as com.lansano.otpublishers.headless.cmp.ui.tv.fragments.m,
            v, scrollX, scrollY, oldScrollX, oldScrollY
        )
    }

    override fun onShake() {
        val feedbackShakeIntegration = target as FeedbackShakeIntegration
        val activity = feedbackShakeIntegration.d?.get() as Activity?
        val isInBackground = AppState.getInstance().isInBackground
        // The dialog work is posted to the UI thread only when d yields an activity, c is
        // non-null, e is false and the app is not known to be in the background. A null background
        // state counts as foreground.
        if (activity != null && feedbackShakeIntegration.c != null && !feedbackShakeIntegration.e && isInBackground != true) {
            activity.runOnUiThread(
                io.sentry.android.core.h(
                    feedbackShakeIntegration,
                    activity,
                    2
                )
            )
        }
    }

    override fun run(scope: IScope) {
        when (kind) {
            12 -> {
                val startTimestamp = (target as io.sentry.android.core.k0).a
                // The session start time is recorded only while the value is still 0, so the first
                // session found wins and later calls leave it unchanged.
                if (startTimestamp.get() == 0L) {
                    val session = scope.session
                    if (session != null && session.started != null) {
                        startTimestamp.set(session.started!!.time)
                    }
                }
            }
            13 -> {
                val sessionStarted = target as AtomicBoolean
                SentryAndroid.b
                val session = scope.session
                // The flag is raised only when the scope holds a session with a start time, and
                // this branch never sets it back to false.
                if (session != null && session.started != null) {
                    sessionStarted.set(true)
                }
            }
            14 -> {
                val listener = target as SentryGestureListener
                // Kinds 14 and 16 both run a TransactionCallback on the scope's transaction, built
                // with kinds 11 and 13 for the gesture and navigation listeners respectively.
                scope.withTransaction(TransactionCallback(listener, scope, 11))
            }
            15 -> {
                val fragment = target as Fragment
                scope.setScreen(SentryFragmentLifecycleCallbacks.b(fragment))
            }
            16 -> {
                val listener = target as SentryNavigationListener
                scope.withTransaction(TransactionCallback(listener, scope, 13))
            }
            17 -> {
                val strategy = target as BufferCaptureStrategy
                scope.setReplayId(strategy.currentReplayId)
            }
            else -> {
                val strategy = target as SessionCaptureStrategy
                scope.setReplayId(strategy.currentReplayId)
                val screen = scope.getScreen()
                // Only the part after the last dot is kept, so com.example.HomeActivity becomes
                // HomeActivity. A name without a dot stays whole and a null screen stays null.
                val screenName = screen?.substringAfterLast('.')
                strategy.m.setValue(strategy, BaseCaptureStrategy.r[2], screenName)
            }
        }
    }

    override fun showDialog(sentryId: SentryId?, callbackConfigurator: SentryFeedbackOptions.OptionsConfigurator?) {
        SentryOptions.a(target as SentryOptions)
    }
}
