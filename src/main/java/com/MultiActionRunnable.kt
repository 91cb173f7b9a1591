/*
 * Runs one of thirty actions picked by kind, each casting arg0 and arg1 to the types it works on;
 * any kind outside 0 to 28 takes the final branch. The actions pass options to MParticle, move
 * accessibility focus in a meal choice list, wire media session, browser and controller callbacks,
 * report media metrics, open a virtual display on a surface, complete or cancel futures, drive a
 * MediaSourceTestRunner and release surfaces. As a Runnable it runs on whatever thread or executor
 * it is posted to, holding no state beyond its three constructor values. A kind paired with
 * arguments of the wrong types fails with ClassCastException when run is called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.content.Intent
import android.graphics.SurfaceTexture
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.os.BadParcelableException
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.ResultReceiver
import android.view.Surface
import android.view.View
import android.widget.EditText
import androidx.camera.core.MetadataImageReader
import androidx.camera.core.impl.ImageReaderProxy
import androidx.media3.common.VideoFrameProcessingException
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.Log
import androidx.media3.common.util.Util
import androidx.media3.effect.MultipleInputVideoGraph
import androidx.media3.exoplayer.FormatHolder
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.session.IMediaController
import androidx.media3.session.MediaBrowser
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionResult
import androidx.media3.session.c0
import androidx.media3.session.e0
import androidx.media3.session.g0
import androidx.media3.session.h
import androidx.media3.session.j0
import androidx.media3.session.j1
import androidx.media3.session.v0
import androidx.media3.session.legacy.MediaControllerCompat
import androidx.media3.session.legacy.MediaSessionCompat
import androidx.media3.session.legacy.MediaSessionManager
import androidx.media3.test.utils.MediaSourceTestRunner
import androidx.media3.transformer.m
import com.facebook.appevents.aam.MetadataViewObserver
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.common.base.Preconditions
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.SettableFuture
import com.ralnotra.ordering.delegates.ChoiceDelegate
import com.ralnotra.ordering.delegates.MealOptionChoiceGroupDelegate
import com.mparticle.MParticle
import com.mparticle.MParticleOptions
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import mcdonalds.core.extension.accessibilityFocus

class MultiActionRunnable(
    val arg0: Any?,
    val arg1: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> MParticle.d(arg0 as MParticleOptions, arg1 as HandlerThread)
            1 -> {
                // findViewHolderForAdapterPosition returns null when the selected row is not laid
                // out, and the safe cast gives null for any other holder type; in both cases
                // nothing is focused.
                val holder = arg0 as MealOptionChoiceGroupDelegate.ViewHolder
                val delegate = arg1 as MealOptionChoiceGroupDelegate
                val viewHolder = holder.binding.recyclerView
                    .findViewHolderForAdapterPosition(delegate.selectedPosition) as? ChoiceDelegate.ViewHolder
                viewHolder?.binding?.root?.accessibilityFocus()
                // The reset runs whether or not focus moved, so a second run finds no holder at
                // position -1 and does nothing.
                delegate.selectedPosition = -1
            }
            2 -> (arg0 as Consumer<MediaBrowser.Listener>).accept(arg1 as MediaBrowser.Listener)
            3 -> {
                // The MediaBrowser is stored on the future first, and the future is completed with
                // it only if connected is already true; otherwise it stays pending here. A
                // BrowserFutureRunnable of kind 1 is then added as a listener with a
                // MultiActionExecutor of kind 4 as its executor.
                val browser = arg0 as BrowserConnectionFuture
                val controller = arg1 as MediaBrowser
                browser.mediaBrowser = controller
                if (browser.connected) {
                    browser.set(controller)
                }
                browser.addListener(
                    BrowserFutureRunnable(browser, controller, 1),
                    MultiActionExecutor(browser, 4),
                )
            }
            4 -> {
                val renderer = arg0 as MediaCodecRenderer
                val formatHolder = arg1 as FormatHolder
                // The value from renderer.o is placed into renderer.E through set rather than
                // returned; DRM_SESSION_FOR_CLEAR_PERIOD supplies 0 as the third argument.
                renderer.E.set(
                    renderer.o(
                        formatHolder,
                        renderer.y,
                        DRM_SESSION_FOR_CLEAR_PERIOD,
                    ),
                )
            }
            5 -> {
                val legacyStub = arg0 as e0
                val token = arg1 as MediaSessionCompat.Token
                // The new MediaControllerCompat is stored in legacyStub.j before registerCallback,
                // so the field already holds it if registration triggers a callback.
                val compat = MediaControllerCompat(legacyStub.a, token)
                legacyStub.j = compat
                compat.registerCallback(
                    legacyStub.e,
                    legacyStub.y().e,
                )
            }
            6 -> {
                val legacyStub = arg0 as e0
                val customLayout = (arg1 as PlayerState).customLayout
                // The check below throws IllegalStateException off the controller's application
                // looper, before any listener sees the layout.
                val controller = legacyStub.y()
                // Must run on the controller's application thread.
                Preconditions.checkState(Looper.myLooper() == controller.applicationLooper)
                // The same custom layout goes to three listener methods in a fixed order,
                // onSetCustomLayout, onCustomLayoutChanged and then
                // onMediaButtonPreferencesChanged, each with a fresh legacyStub.y() result.
                val listener = controller.d
                listener.onSetCustomLayout(legacyStub.y(), customLayout)
                listener.onCustomLayoutChanged(legacyStub.y(), customLayout)
                listener.onMediaButtonPreferencesChanged(
                    legacyStub.y(),
                    customLayout,
                )
            }
            7 -> {
                val holder = arg0 as c0
                val sessionControllerListener = arg1 as SessionControllerListener
                if (!holder.p) {
                    sessionControllerListener.onControllerUpdated(holder)
                }
            }
            8 -> {
                val removeFuture = arg0 as SettableFuture<*>
                val futures = arg1 as ArrayList<ListenableFuture<*>?>
                // Only a cancelled removeFuture has an effect: each non-null future in the list is
                // cancelled with mayInterruptIfRunning false, so work already running is not
                // interrupted, and null entries are skipped.
                if (removeFuture.isCancelled()) {
                    for (i in futures.indices) {
                        val future = futures[i]
                        if (future != null) {
                            future.cancel(false)
                        }
                    }
                }
            }
            9 -> {
                val owner = arg0 as g0
                val commands = arg1 as ArrayList<j0>
                // Handles each request in list order: reads the paging extras, asks
                // stub.K.onGetSearchResult for that page and hands the mapped result to the
                // request's receiver.
                val session = owner.d
                val stub = session.m
                for (i in commands.indices) {
                    val itemAndResult = commands[i]
                    val params = itemAndResult.d
                    val result = itemAndResult.e
                    var page = 0
                    var pageSize = Int.MAX_VALUE
                    try {
                        if (params != null) {
                            // The class loader is set before any read so unparcelling can resolve
                            // the bundle's own classes; a malformed parcel surfaces here as
                            // BadParcelableException.
                            params.classLoader = stub.f.classLoader
                            page = params.getInt("android.media.browse.extra.PAGE", -1)
                            pageSize = params.getInt("android.media.browse.extra.PAGE_SIZE", -1)
                        }
                    } catch (e: BadParcelableException) {
                        // After a bad parcel this request gets a null result and return leaves
                        // run, so requests later in the list are never answered.
                        result.sendResult(null)
                        return
                    }
                    // Ensure that page and pageSize are both valid before we assume that it's okay
                    // to paginate.
                    if (page < 0 || pageSize < 1) {
                        // Example: PAGE 3 with no PAGE_SIZE reads as 3 and -1, so both reset to 0
                        // and Int.MAX_VALUE, one page with every item; PAGE 3 with PAGE_SIZE 20
                        // passes unchanged.
                        page = 0
                        pageSize = Int.MAX_VALUE
                    }
                    val libraryParams = h.i(stub.f, params)
                    val controller = itemAndResult.a
                    val query = itemAndResult.c
                    val future =
                        stub.K.onGetSearchResult(
                            stub.J,
                            stub.A(controller),
                            query,
                            page,
                            pageSize,
                            libraryParams,
                        )
                    // The raw future also gets a ControllerFutureRunnable of kind 1 carrying the
                    // effective pageSize, run through a MultiActionExecutor of kind 5.
                    future.addListener(
                        ControllerFutureRunnable(stub, future, controller, pageSize, 1),
                        MultiActionExecutor(stub, 5),
                    )
                    // The receiver is answered from the mapped future, not the raw one; on the
                    // direct executor, FutureCallbackRunnable runs on whichever thread completes
                    // that future, or at once if it is already done.
                    val fullyMappedFuture =
                        Util.transformFutureAsync(future, MultiActionAsyncFunction(session, 1))
                    fullyMappedFuture.addListener(
                        FutureCallbackRunnable(fullyMappedFuture, result, 2),
                        MoreExecutors.directExecutor(),
                    )
                }
            }
            // Kinds 10 to 14 each forward one android.media.metrics event unchanged to the
            // matching report method on the listener's d field.
            10 ->
                (
                    arg0 as MediaMetricsListener
                ).d.reportTrackChangeEvent(arg1 as TrackChangeEvent)
            11 ->
                (
                    arg0 as MediaMetricsListener
                ).d.reportNetworkEvent(arg1 as NetworkEvent)
            12 ->
                (
                    arg0 as MediaMetricsListener
                ).d.reportPlaybackErrorEvent(arg1 as PlaybackErrorEvent)
            13 ->
                (
                    arg0 as MediaMetricsListener
                ).d.reportPlaybackMetrics(arg1 as PlaybackMetrics)
            14 ->
                (
                    arg0 as MediaMetricsListener
                ).d.reportPlaybackStateEvent(arg1 as PlaybackStateEvent)
            15 -> {
                val surfaceTask =
                    arg0 as m
                val surface = arg1 as Surface
                // The callback is registered before createVirtualDisplay, which recent Android
                // versions require of a media projection. The no-argument Handler binds to the
                // current thread's Looper and throws if that thread has none.
                val assetLoader = surfaceTask.a
                val mediaProjection = assetLoader.a
                mediaProjection.registerCallback(
                    AssetLoaderProjectionCallback(assetLoader),
                    Handler(),
                )
                val format = assetLoader.b
                // The display is sized from the format, draws into the supplied surface and is
                // kept in assetLoader.h; a null format throws NullPointerException from
                // checkNotNull after the callback is already registered.
                assetLoader.h =
                    Preconditions.checkNotNull(mediaProjection)
                        .createVirtualDisplay(
                            "MediaProjectionAssetLoader",
                            Preconditions.checkNotNull(format).width,
                            format.height,
                            assetLoader.c,
                            16,
                            surface,
                            null,
                            null,
                        )
            }
            16 -> {
                val sessionImpl = arg0 as v0
                val future = arg1 as SettableFuture<Any?>
                future.set(sessionImpl.w())
            }
            17 -> (arg0 as v0).F(null, arg1 as MediaItemSink)
            18 -> {
                val customCommandFuture: Future<SessionResult> =
                    arg0 as ListenableFuture<SessionResult>
                val callback = arg1 as ResultReceiver
                var result: SessionResult
                // get() blocks this thread until the command finishes. Cancellation maps to
                // RESULT_INFO_SKIPPED (1), an execution failure or interrupt maps to
                // RESULT_ERROR_UNKNOWN (-1), and a null result throws NullPointerException from
                // checkNotNull, which none of the catches handle.
                try {
                    result =
                        Preconditions.checkNotNull(
                            customCommandFuture.get(),
                            "SessionResult must not be null",
                        )
                } catch (e: CancellationException) {
                    Log.w(TAG, "Custom command cancelled", e)
                    result = SessionResult(RESULT_INFO_SKIPPED)
                } catch (e: ExecutionException) {
                    Log.w(TAG, "Custom command failed", e)
                    result = SessionResult(RESULT_ERROR_UNKNOWN)
                } catch (e: InterruptedException) {
                    Log.w(TAG, "Custom command failed", e)
                    result = SessionResult(RESULT_ERROR_UNKNOWN)
                }
                // Every path that gets this far sends exactly once, with the code and extras of
                // the real or the substituted SessionResult.
                callback.send(result.resultCode, result.extras)
            }
            19 -> {
                val sessionImpl = arg0 as v0
                val intent = arg1 as Intent
                var controllerInfo =
                    sessionImpl.j()
                if (controllerInfo == null) {
                    // ControllerInfo for the current caller cannot be created. Create one for handling
                    // media key event.
                    val callingPackage = intent.component?.packageName ?: MediaSessionService.SERVICE_INTERFACE
                    // With no component in the intent, MediaSessionService.SERVICE_INTERFACE is
                    // used as the package name, and pid and uid are both -1.
                    controllerInfo =
                        MediaSession.ControllerInfo(
                            MediaSessionManager.RemoteUserInfo(callingPackage, -1, -1),
                            1009001300,
                            8,
                            false,
                            null,
                            Bundle.EMPTY,
                            0,
                            false,
                        )
                }
                // When sessionImpl.v returns false, the intent gets only a debug log under the tag
                // MSessionService.
                if (!sessionImpl.v(controllerInfo, intent)) {
                    Log.d("MSessionService", "Ignored unrecognized media button intent.")
                }
            }
            20 -> {
                val sessionControllerHolder =
                    arg0 as j1
                val controller =
                    arg1 as IMediaController
                val stub = sessionControllerHolder.b
                // When stub.g yields null for the controller's binder, stub.p is not called and
                // this kind does nothing.
                val controllerInfo = stub.g(controller.asBinder())
                if (controllerInfo != null) {
                    stub.p(controllerInfo)
                }
            }
            21 -> {
                val sessionControllerHolder =
                    arg0 as j1
                val controllerInfo = arg1 as MediaSession.ControllerInfo
                val stub = sessionControllerHolder.b
                stub.c(controllerInfo)
            }
            22 -> (arg0 as Consumer<MediaSourceEventListener>).accept(arg1 as MediaSourceEventListener)
            23 -> {
                val settableFuture = arg0 as SettableFuture<Any?>
                val callable = arg1 as Callable<*>
                try {
                    // Catching Throwable means anything call() throws, Errors included, reaches
                    // the future through setException instead of leaving run.
                    settableFuture.set(callable.call())
                } catch (e: Throwable) {
                    settableFuture.setException(e)
                }
            }
            24 -> {
                val runner = arg0 as MediaSourceTestRunner
                val holder = arg1 as Array<IOException?>
                // A refresh error is kept in holder[0] instead of thrown, since run cannot declare
                // IOException; holder needs at least one slot or storing fails with
                // ArrayIndexOutOfBoundsException.
                runner.a.prepareSource(runner.b, null, PlayerId.UNSET)
                try {
                    runner.a.maybeThrowSourceInfoRefreshError()
                } catch (e: IOException) {
                    holder[0] = e
                }
            }
            25 -> {
                val runner = arg0 as MediaSourceTestRunner
                val mediaPeriod = arg1 as MediaPeriod
                runner.a.releasePeriod(mediaPeriod)
            }
            26 -> {
                val imageReader = arg0 as MetadataImageReader
                val listener = arg1 as ImageReaderProxy.OnImageAvailableListener
                // The listener is called synchronously on this thread with the MetadataImageReader
                // as its argument.
                listener.onImageAvailable(imageReader)
            }
            27 -> {
                val hostView = arg0 as View
                val observer = arg1 as MetadataViewObserver
                // Nothing runs while CrashShieldHandler flags MetadataViewObserver as crashing;
                // otherwise only EditText views reach observer.b, and any Throwable from it goes
                // to handleThrowable instead of leaving run.
                if (!CrashShieldHandler.isObjectCrashing(MetadataViewObserver::class.java)) {
                    try {
                        if (hostView is EditText) {
                            observer.b(hostView)
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, MetadataViewObserver::class.java)
                    }
                }
            }
            // The Surface is released first, so a failed cast on arg1 leaves it released while the
            // SurfaceTexture is not.
            28 -> {
                (arg0 as Surface).release()
                (arg1 as SurfaceTexture).release()
            }
            else -> {
                val outputVideoGraph = arg0 as MultipleInputVideoGraph
                val exception = arg1 as Exception
                // Reached by kind 29 and any other unmatched kind. An exception that is already a
                // VideoFrameProcessingException is reported as is; any other is wrapped by
                // VideoFrameProcessingException.from before going to outputVideoGraph.e.onError.
                val frameProcessingException = exception as? VideoFrameProcessingException
                    ?: VideoFrameProcessingException.from(exception)
                outputVideoGraph.e.onError(frameProcessingException)
            }
        }
    }

    companion object {
        private const val DRM_SESSION_FOR_CLEAR_PERIOD = 0
        private const val RESULT_INFO_SKIPPED = 1
        /**
         * -0x1 is -1; with RESULT_INFO_SKIPPED these are the codes kind 18 substitutes for a
         * failed or cancelled command.
         */
        private const val RESULT_ERROR_UNKNOWN = -0x1
        /**
         * Log tag for kind 18's warnings; kind 19 logs under its own literal tag.
         */
        private const val TAG = "MediaSessionLegacyStub"
    }
}
