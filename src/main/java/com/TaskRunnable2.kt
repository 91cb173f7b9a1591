/*
 * Runs one of twenty-one tasks chosen by kind: 0 to 20 have their own branches, and any other
 * value, negative included, falls to the last branch. Each branch casts arg1, arg2 and arg3 to the
 * types it expects, so a wrong argument for a kind fails with ClassCastException before any work
 * is done. Branches forward performance metrics, notify storage listeners, hand camera surface
 * requests over, complete tasks and futures, send cached events, mask and record screenshots, and
 * persist replay and trace data. Branch 17 can post a new instance of kind 18, so that drawing
 * step runs later on the target of strategy.f. Nothing is kept between runs apart from what the
 * arguments themselves hold.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.util.Size
import android.view.View

import androidx.camera.core.Logger
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.utils.Threads
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.core.util.Preconditions
import androidx.media3.common.Format
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.work.WorkerParameters
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncherImpl

import com.facebook.bolts.CancellationToken
import com.facebook.bolts.TaskCompletionSource
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric
import com.kochava.core.storage.prefs.internal.StoragePrefs
import com.kochava.core.storage.prefs.internal.StoragePrefsChangedListener
import com.kochava.core.storage.queue.internal.StorageQueue
import com.kochava.core.storage.queue.internal.StorageQueueChangedAction
import com.kochava.core.storage.queue.internal.StorageQueueChangedListener
import com.lansano.otpublishers.headless.Internal.Helper.B

import io.sentry.DataCategory
import io.sentry.IConnectionStatusProvider
import io.sentry.IScope
import io.sentry.IScopes
import io.sentry.ReplayRecording
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.SpanContext
import io.sentry.android.replay.ReplayCache
import io.sentry.android.replay.ScreenshotRecorderCallback
import io.sentry.android.replay.screenshot.PixelCopyStrategy
import io.sentry.android.replay.util.DebugOverlayDrawable
import io.sentry.android.replay.util.PersistableLinkedList
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode
import io.sentry.cache.PersistingScopeObserver
import io.sentry.transport.RateLimiter

import java.io.BufferedWriter
import java.io.StringWriter
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject

/**
 * Runs one of several posted tasks, selected by [kind], on up to three arguments.
 */
class TaskRunnable2(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?
) : Runnable {
    /**
     * The casts to generic lists, futures and callables cannot be checked at runtime, so a wrong
     * element type only fails later, when an element or result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> SessionManager.a(arg1 as SessionManager, arg2 as Context, arg3 as PerfSession)
            1 -> {
                // Listeners are notified only while prefs.e is false, and each one gets the same
                // key, which may be null.
                val prefs = arg1 as StoragePrefs
                val listeners = arg2 as List<StoragePrefsChangedListener>
                val key = arg3 as String?
                if (!prefs.e) {
                    for (storagePrefsChangedListener in listeners) {
                        storagePrefsChangedListener.onStoragePrefsChanged(prefs, key)
                    }
                }
            }
            2 -> {
                val queue = arg1 as StorageQueue
                val listeners = arg2 as List<StorageQueueChangedListener>
                val action = arg3 as StorageQueueChangedAction
                // Every listener in the list gets the same queue and action, in list order.
                for (storageQueueChangedListener in listeners) {
                    storageQueueChangedListener.onStorageQueueChanged(queue, action)
                }
            }
            3 -> (arg1 as SurfaceProcessorNode).a(
                arg2 as SurfaceEdge,
                arg3 as Map.Entry<SurfaceProcessorNode.OutConfig, SurfaceEdge>
            )
            // The previous request is cancelled first. If needToInvalidate is set, the flag is
            // cleared and the new request is invalidated rather than stored, so the flag is used
            // up by exactly one request.
            4 -> {
                val implementation = arg1 as androidx.camera.view.g
                val request = arg2 as SurfaceRequest
                val listener = arg3 as SurfaceNotInUseListener?
                val callback = implementation.f
                callback.cancelPreviousRequest()
                if (callback.needToInvalidate) {
                    callback.needToInvalidate = false
                    request.invalidate()
                } else {
                    // The request, listener and target size are stored and wasSurfaceProvided is
                    // reset before tryToComplete runs, which it may depend on.
                    callback.surfaceRequest = request
                    callback.surfaceNotInUseListener = listener
                    val resolution: Size = request.resolution
                    callback.targetSize = resolution
                    callback.wasSurfaceProvided = false
                    // When completion is not yet possible, the holder is given the requested size.
                    // For example, a 1920x1080 request calls setFixedSize(1920, 1080), and the
                    // request then waits for a Surface of that size.
                    if (!callback.tryToComplete()) {
                        Logger.d("SurfaceViewImpl", "Wait for new Surface creation.")
                        callback.implementation.e.holder.setFixedSize(resolution.width, resolution.height)
                    }
                }
            }
            5 -> {
                val token = arg1 as CancellationToken?
                val source = arg2 as TaskCompletionSource<Any?>
                val callable = arg3 as Callable<Any?>
                // A cancellation requested before the run means the callable is never invoked.
                if (token != null && token.isCancellationRequested) {
                    source.setCancelled()
                } else {
                    // A CancellationException thrown by the callable also ends as cancelled, and
                    // any other Exception becomes the task's error. An Error is not an Exception,
                    // so it propagates out of run and leaves the source unset.
                    try {
                        source.setResult(callable.call())
                    } catch (e: CancellationException) {
                        source.setCancelled()
                    } catch (e: Exception) {
                        source.setError(e)
                    }
                }
            }
            6 -> {
                val transformer = arg1 as androidx.media3.transformer.v
                val builder = arg2 as ImmutableList.Builder<ExportResult.ProcessedInput>
                val exception = arg3 as ExportException
                val listener = transformer.e
                // The builder is built at this point, so the list passed to onError holds every
                // input added to it up to the run.
                val processedInputs = builder.build()
                val details = transformer.d
                listener.onError(processedInputs, details.b, details.c, exception)
            }
            7 -> {
                val manager = arg1 as TransportManager
                val metric = arg2 as GaugeMetric
                val state = arg3 as ApplicationProcessState
                // Branches 7, 8 and 9 differ only in which metric field of the new PerfMetric
                // builder gets filled before it reaches manager.c along with the process state.
                manager.c(PerfMetric.newBuilder().setGaugeMetric(metric), state)
            }
            8 -> {
                val manager = arg1 as TransportManager
                val metric = arg2 as TraceMetric
                val state = arg3 as ApplicationProcessState
                manager.c(PerfMetric.newBuilder().setTraceMetric(metric), state)
            }
            9 -> {
                val manager = arg1 as TransportManager
                val metric = arg2 as NetworkRequestMetric
                val state = arg3 as ApplicationProcessState
                manager.c(PerfMetric.newBuilder().setNetworkRequestMetric(metric), state)
            }
            10 -> {
                val input = arg1 as ListenableFuture<Any?>
                val output = arg2 as SettableFuture<Any?>
                val function = arg3 as AsyncFunction<Any?, Any?>
                // Futures.getDone requires input to be finished already; if it is not, its
                // IllegalStateException is caught below as a RuntimeException and fails output.
                val done: Any? = try {
                    Futures.getDone(input)
                } catch (e: CancellationException) {
                    // Output is cancelled with false, so a running computation is not interrupted.
                    output.cancel(false)
                    return
                } catch (e: ExecutionException) {
                    val cause = e.cause
                    // The wrapped cause is passed on when there is one, and the ExecutionException
                    // itself only when its cause is null.
                    output.setException(cause ?: e)
                    return
                } catch (e: RuntimeException) {
                    output.setException(e)
                    return
                } catch (e: Error) {
                    output.setException(e)
                    return
                }
                try {
                    // Output adopts the future returned by the function and finishes when that
                    // future does. A throw from the function fails output instead.
                    output.setFuture(function.apply(done))
                } catch (e: Throwable) {
                    output.setException(e)
                }
            }
            11 -> {
                val future = arg1 as SettableFuture<Any?>
                val task = arg2 as Runnable
                val value = arg3
                try {
                    // A future that is already cancelled skips the task, so neither its side
                    // effects nor the value are applied. Otherwise value, possibly null, is set
                    // only after the task returns normally.
                    if (!future.isCancelled) {
                        task.run()
                        future.set(value)
                    }
                } catch (e: Throwable) {
                    future.setException(e)
                }
            }
            12 -> {
                val cancelled = arg1 as AtomicBoolean
                val builder = arg2 as SessionConfig.Builder
                val captureCallback = arg3 as SurfaceUpdateCaptureCallback
                // Off the main thread, checkState throws before the flag is touched, which leaves
                // both the flag and the callback registration unchanged.
                Preconditions.checkState(
                    Threads.isMainThread(),
                    "Surface update cancellation should only occur on main thread."
                )
                // The flag is set before the callback is removed from the builder.
                cancelled.set(true)
                builder.removeCameraCaptureCallback(captureCallback)
            }
            13 -> {
                val dispatcher = arg1 as VideoRendererEventListener.EventDispatcher
                val format = arg2 as Format
                // The evaluation may be null and is forwarded as it is.
                val evaluation = arg3 as DecoderReuseEvaluation?
                Util.castNonNull(dispatcher.b).onVideoInputFormatChanged(format, evaluation)
            }
            14 -> {
                val launcher = arg1 as WorkLauncherImpl
                val token = arg2 as StartStopToken
                // The extras may be null and are passed on unchanged.
                val extras = arg3 as WorkerParameters.RuntimeExtras?
                launcher.a.startWork(token, extras)
            }
            15 -> (arg1 as B).a(arg2 as Context, arg3 as JSONObject)
            16 -> {
                val integration = arg1 as SendCachedEnvelopeFireAndForgetIntegration
                val options = arg2 as SentryOptions
                val scopes = arg3 as IScopes
                try {
                    // When g reads true, the run only logs at info level and returns.
                    if (integration.g.get()) {
                        options.logger
                            .log(SentryLevel.INFO, "SendCachedEnvelopeFireAndForgetIntegration, not trying to send after closing.")
                    } else {
                        // getAndSet makes this setup happen only on the first run that reaches it.
                        // That run stores the status provider in b, registers the integration as
                        // its observer, and creates the sender in e from scopes and options. Later
                        // runs reuse those values.
                        if (!integration.f.getAndSet(true)) {
                            val statusProvider = options.connectionStatusProvider
                            integration.b = statusProvider
                            statusProvider.addConnectionStatusObserver(integration)
                            integration.e = integration.a.create(scopes, options)
                        }
                        val connectionStatusProvider = integration.b
                        // Sending is skipped only when a provider exists and reports DISCONNECTED;
                        // a null provider does not block it.
                        if (connectionStatusProvider != null &&
                            connectionStatusProvider.connectionStatus == IConnectionStatusProvider.ConnectionStatus.DISCONNECTED
                        ) {
                            options.logger
                                .log(SentryLevel.INFO, "SendCachedEnvelopeFireAndForgetIntegration, no connection.")
                        } else {
                            val rateLimiter: RateLimiter? = scopes.rateLimiter
                            // A rate limit on DataCategory.All skips the whole send, not just one
                            // category.
                            if (rateLimiter != null && rateLimiter.isActiveForCategory(DataCategory.All)) {
                                options.logger
                                    .log(SentryLevel.INFO, "SendCachedEnvelopeFireAndForgetIntegration, rate limiting active.")
                            } else {
                                val sender = integration.e
                                if (sender == null) {
                                    options.logger
                                        .log(SentryLevel.ERROR, "SendFireAndForget factory is null.")
                                } else {
                                    sender.send()
                                }
                            }
                        }
                    }
                } catch (e: Throwable) {
                    options.logger
                        .log(SentryLevel.ERROR, "Failed trying to send cached events.", e)
                }
            }
            17 -> {
                val strategy = arg1 as PixelCopyStrategy
                val node = arg2 as ViewHierarchyNode
                val view = arg3 as View
                val closed = strategy.l
                val options = strategy.b
                val bitmap: Bitmap = strategy.g
                // Masks are computed only while l is false and the bitmap in g has not been
                // recycled; otherwise the run only logs a debug message.
                if (!closed.get() && !bitmap.isRecycled) {
                    // The masks come from the bitmap, the node and the Matrix taken from h.value.
                    val renderMasks: List<Rect> = strategy.j.renderMasks(bitmap, node, strategy.h.value as Matrix)
                    if (options.getReplayController()
                            .isDebugMaskingOverlayEnabled()
                    ) {
                        // Drawing the debug overlay is posted as kind 18 through strategy.f, so it
                        // runs later rather than inside this run.
                        strategy.f.post(TaskRunnable2(18, strategy, view, renderMasks))
                    }
                    // The callback may be null. Either way, i is set to true and k to false only
                    // after the bitmap has been handed over.
                    val callback: ScreenshotRecorderCallback? = strategy.a
                    callback?.onScreenshotRecorded(bitmap)
                    strategy.i.set(true)
                    strategy.k.set(false)
                } else {
                    options.getLogger()
                        .log(SentryLevel.DEBUG, "PixelCopyStrategy is closed, skipping masking")
                }
            }
            18 -> {
                val strategy = arg1 as PixelCopyStrategy
                val view = arg2 as View
                val masks = arg3 as List<Rect>
                val drawable: DebugOverlayDrawable = strategy.d
                // The drawable is added to the view's overlay only while it has no callback, so a
                // drawable that already has one is not added again.
                if (drawable.getCallback() == null) {
                    view.overlay.add(drawable)
                }
                drawable.updateMasks(masks)
                // postInvalidate asks for a redraw and may be called from any thread, so the
                // updated masks appear on the next draw.
                view.postInvalidate()
            }
            19 -> {
                val task = arg1 as Runnable
                val options = arg2 as SentryOptions
                val message = arg3 as String?
                try {
                    task.run()
                } catch (e: Throwable) {
                    // Any Throwable from the task is logged with the message and not rethrown. A
                    // null message appears as the text null.
                    options.getLogger()
                        .log(SentryLevel.ERROR, "Failed to execute task $message", e)
                }
            }
            20 -> {
                val list = arg1 as PersistableLinkedList
                val recording = arg2 as ReplayRecording
                val cache = arg3 as ReplayCache
                val writer = StringWriter()
                // The recording is serialized through the serializer from list.b into an in-memory
                // writer, and the resulting text is then persisted under list.a.
                list.b.getSerializer().serialize(recording, BufferedWriter(writer))
                cache.persistSegmentValues(list.a, writer.toString())
            }
            else -> {
                val observer = arg1 as PersistingScopeObserver
                val spanContext = arg2 as SpanContext?
                val scope = arg3 as IScope
                // Without a span context, one is derived from the scope's propagation context.
                // Both cases write to trace.json through observer.c.
                if (spanContext == null) {
                    observer.c(scope.getPropagationContext().toSpanContext(), "trace.json")
                } else {
                    observer.c(spanContext, "trace.json")
                }
            }
        }
    }
}
