/*
 * Packs up to three objects, a flag and a kind code into one Runnable, and run picks the work by
 * kind. Kind 0 attaches a media metrics listener, 1 completes a future adapter, 2 and 3 forward
 * media-session notification work, 4 shows a fragment's error view, 5 hands a surface request to a
 * recorder, and any other kind persists a non-fatal crash event. Each branch casts first, second
 * and third to the types its kind expects. A wrong combination of arguments and kind therefore
 * fails with a ClassCastException only when run executes, not at construction.
 */
package com

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.Timebase
import androidx.camera.video.Recorder
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.util.Log
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.l
import androidx.media3.session.MediaNotification
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.o0
import androidx.media3.session.v0
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.metadata.EventMetadata
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.ralnotra.ordering.base.OrderingBaseFragmentLce

class DispatchRunnable7(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val flag: Boolean,
    val kind: Int,
) : Runnable {
    /**
     * Puts the result in second, the future in third and the interrupt flag in flag, and always
     * uses kind 1, so its argument order differs from the primary constructor.
     */
    constructor(
        completer: CallbackToFutureAdapter.Completer<*>,
        result: Any?,
        mayInterruptIfRunning: Boolean,
        future: ListenableFuture<*>,
    ) : this(completer, result, future, mayInterruptIfRunning, 1)

    /**
     * Takes the same values with the flag passed second and only reorders them into the primary
     * constructor.
     */
    constructor(
        first: Any?,
        flag: Boolean,
        second: Any?,
        third: Any?,
        kind: Int,
    ) : this(first, second, third, flag, kind)

    override fun run() {
        when (kind) {
            0 -> {
                val context = first as Context
                val exoPlayerFactory = second as l
                val clientSessionId = third as PlayerId
                // A null service ends this branch after a warning, without touching the player or
                // the log session id.
                val service = MediaMetricsListener.create(context)
                if (service == null) {
                    Log.w("ExoPlayerImpl", "MediaMetricsService unavailable.")
                    return
                }
                // flag only decides whether the service also receives player analytics; the log
                // session id is set either way.
                if (flag) {
                    exoPlayerFactory.addAnalyticsListener(service)
                }
                clientSessionId.setLogSessionId(service.getLogSessionId())
            }
            1 -> {
                val completer = first as CallbackToFutureAdapter.Completer<Any?>
                val future = third as ListenableFuture<Any?>
                // The result is set before the future is cancelled, and cancellation with
                // interruption happens only when flag is set.
                completer.set(second)
                if (flag) {
                    future.cancel(true)
                }
            }
            2 -> {
                val listener = first as o0
                val mediaSession = second as MediaSession
                val mediaNotification = third as MediaNotification
                val startInForegroundRequired = flag
                // flag is passed through unchanged as the start-in-foreground argument.
                listener.e(mediaSession, mediaNotification, startInForegroundRequired)
            }
            3 -> {
                val sessionImpl = first as v0
                val controller = second as MediaSession.ControllerInfo
                val action = third as Runnable
                // When flag is set, a notification-dismissed custom command with empty extras is
                // sent to the controller before action runs.
                if (flag) {
                    val args = Bundle.EMPTY
                    sessionImpl.f(
                        controller,
                        SessionCommandTask(
                            0,
                            args,
                            SessionCommand("androidx.media3.session.NOTIFICATION_DISMISSED_EVENT_KEY", args),
                        ),
                    )
                }
                // action runs whether or not the command was sent.
                action.run()
                sessionImpl.g.b.c(controller)
            }
            4 -> {
                val fragment = first as OrderingBaseFragmentLce
                val throwable = second as Throwable?
                val onCloseCallback = third as (() -> Unit)?
                fragment.binding?.let { binding ->
                    binding.errorView.trackErrorToAnalytics(flag)
                    // A null throwable skips setThrowable, and the latest order id is read only
                    // when there is a throwable.
                    if (throwable != null) {
                        binding.errorView.setThrowable(throwable, "ORD", fragment.getOrderingViewModel().getLatestOrderId())
                    }
                    // A caller-supplied close callback also clears the latest order id; without
                    // one, a FragmentCallbackAction of kind 4 is used and the id is kept.
                    if (onCloseCallback != null) {
                        binding.errorView.setOnCloseCallback(onCloseCallback)
                        fragment.getOrderingViewModel().clearLatestOrderId()
                    } else {
                        binding.errorView.setOnCloseCallback(FragmentCallbackAction(fragment, 4))
                    }
                    // Hides every other state holder so that only the error view is visible; if
                    // binding is null, the whole branch does nothing.
                    binding.contentHolder.visibility = View.GONE
                    binding.loadingHolder.visibility = View.GONE
                    binding.emptyHolder.visibility = View.GONE
                    binding.storeLikelyClosed.root.visibility = View.GONE
                    binding.deliveryUnavailableError.root.visibility = View.GONE
                    binding.errorView.visibility = View.VISIBLE
                }
            }
            5 -> {
                val recorder = first as Recorder
                val request = second as SurfaceRequest
                val timebase = third as Timebase
                // An earlier request that was never serviced is told that no surface will come
                // before the new request replaces it.
                recorder.B?.let { previous ->
                    if (!previous.isServiced()) {
                        previous.willNotProvideSurface()
                    }
                }
                recorder.o0 = flag
                recorder.B = request
                recorder.C = timebase

                recorder.a(request, timebase, true)
            }
            else -> {
                // Every kind outside 0 to 5 ends up here.
                val coordinator = first as SessionReportingCoordinator
                val event = second as CrashlyticsReport.Session.Event
                val sessionMetadata = third as EventMetadata
                Logger.getLogger().d("disk worker: log non-fatal event to persistence")
                // flag is forwarded to persistEvent together with the event and the session id
                // from the metadata.
                coordinator.b.persistEvent(event, sessionMetadata.sessionId, flag)
            }
        }
    }
}
