/*
 * One adapter class implements callback interfaces from media, camera, navigation, measurement and
 * reactive libraries, and forwards each call to the object held in target. Methods that several
 * uses share, namely b, d, accept and test, pick a branch by kind. Each branch casts target to the
 * type it expects, so an adapter built with a mismatched target and kind fails with a
 * ClassCastException when the callback fires. No state is kept between calls: every method works
 * only on target and on the objects passed to it.
 */
package com

import android.graphics.Canvas
import android.media.session.MediaController
import android.media.session.MediaSession
import android.os.Bundle
import android.os.RemoteException
import android.view.MenuItem

import androidx.activity.OnBackPressedDispatcher
import androidx.arch.core.util.Function
import androidx.camera.camera2.adapter.PipeCameraPresenceSource
import androidx.camera.core.Logger
import androidx.camera.view.CameraController
import androidx.camera.view.PreviewView
import androidx.camera.viewfinder.core.ZoomGestureDetector
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.media3.common.Player
import androidx.media3.common.Rating
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Log
import androidx.media3.common.util.Util
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.offline.ProgressiveDownloader
import androidx.media3.exoplayer.source.BundledExtractorsAdapter
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.session.CommandButton
import androidx.media3.session.IMediaSession
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import androidx.media3.session.SessionToken
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.navigationevent.OnBackCompletedFallback

import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.common.base.Preconditions
import com.google.common.collect.ImmutableMap
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.kochava.core.json.internal.JsonObject
import com.kochava.core.profile.internal.ProfileApi
import com.kochava.core.profile.internal.ProfileLoadedListener
import com.kochava.core.storage.queue.internal.StorageQueueUpdateAllListener
import com.kochava.measurement.base.Measurement
import com.kochava.measurement.base.payload.internal.Payload
import com.kochava.measurement.base.payload.internal.PayloadQueueUpdateListener
import com.ralnotra.compose.feature.video.viewmodel.PlayerViewModel
import com.ralnotra.mds.orderdetails.DeliveryOrderDetailsFragment

import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Predicate

import java.lang.reflect.Field

import kotlinx.coroutines.launch

import org.mockito.internal.util.Supplier

/**
 * target and kind are fixed at construction. Every callback reads target, and only the shared
 * methods read kind.
 */
class CallbackAdapter(@JvmField val target: Any, @JvmField val kind: Int) :
    PlayerView.FullscreenButtonClickListener, ProfileLoadedListener, ListenerSet.Event<Any>,
    SessionFutureTask, androidx.media3.session.i1, androidx.media3.session.e1, Supplier<Any>, FragmentResultListener,
    NavigationBarView.OnItemSelectedListener, CanvasCompat.CanvasOperation, BiConsumer<Any, Any>, OnBackCompletedFallback,
    Predicate<Any>, StorageQueueUpdateAllListener, CallbackToFutureAdapter.Resolver<Any>, Function<Any, Any?>,
    ZoomGestureDetector.OnZoomGestureListener, CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory {
    /**
     * The view model is toggled whatever value isFullScreen carries.
     */
    override fun onFullscreenButtonClick(isFullScreen: Boolean) { (target as PlayerViewModel).toggleFullScreen() }
    /**
     * After the profile loads, it is shut down and the finished data deletion is logged at info
     * level.
     */
    override fun onProfileLoaded() {
        val profile: ProfileApi = target as com.kochava.measurement.base.profile.internal.ProfileApi
        profile.shutdown(true)
        Measurement.e.info("shutdown, completed async data deletion")
    }
    /**
     * Progress goes to downloader.f only when it is set. The percentage is -1 when the request
     * length is -1 or 0, which also avoids a division by zero. For example, 250 bytes cached of
     * 1000 gives 25.0.
     */
    override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        val downloader = target as ProgressiveDownloader
        if (downloader.f == null) {
            return
        }
        val f = if (requestLength != -1L && requestLength != 0L) Util.percentFloat(bytesCached, requestLength) else -1.0f
        Preconditions.checkNotNull(downloader.f).onProgress(requestLength, bytesCached, f)
    }
    /**
     * Only the player goes to the consumer. The controller info is not passed on.
     */
    override fun c(player: WrappedPlayer, info: androidx.media3.session.MediaSession.ControllerInfo) { (target as Consumer<Any>).accept(player) }
    /**
     * NavigationUI navigates with target's NavController, and its result is returned as the
     * item-selected result.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean { return NavigationUI.onNavDestinationSelected(item, target as NavController) }
    override fun run(canvas: Canvas) { NavigationView.b(target as NavigationView, canvas) }
    override fun accept(t1: Any, t2: Any) { when (kind) { 14 -> (target as TwoArgFunction).invoke(t1, t2); else -> (target as TwoArgFunction).invoke(t1, t2) } }
    /**
     * ListenerSet calls this once for each listener. Each listener gets the metadata read from
     * controller.q.a.B.
     */
    override fun invoke(listener: Any) {
        val controller = target as androidx.media3.session.e0
        (listener as Player.Listener).onMediaMetadataChanged(controller.q.a.B)
    }
    /**
     * The given extractors factory is wrapped in a new BundledExtractorsAdapter on every call, and
     * playerId is not read.
     */
    override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor { val factory = target as ExtractorsFactory; val bundledExtractorsAdapter = BundledExtractorsAdapter(factory); return bundledExtractorsAdapter }
    /**
     * Kind 3 applies a connection result to the controller. Any other kind applies a position
     * snapshot.
     */
    override fun b(controller: androidx.media3.session.c0) {
        when (kind) {
            3 -> {
                val connection = target as androidx.media3.session.b
                val token = controller.e
                // A non-null F means a session was already applied, so this second result is
                // logged and controller.D() is released without touching any field.
                if (controller.F != null) {
                    Log.e(
                        "MCImplBase",
                        "Cannot be notified about the connection result many times. Probably a bug or malicious app."
                    )
                    controller.D().release()
                } else {
                    // Takes over the session state delivered with the connection result
                    val session: IMediaSession = connection.c
                    val customLayout = connection.n
                    val tokenExtras: Bundle = connection.i
                    controller.F = session
                    controller.r = connection.d
                    controller.x = connection.e
                    controller.y = connection.f
                    controller.z = connection.g
                    // The commands are derived from connection.f and connection.g. u must be
                    // computed before v, because v takes u as its first input.
                    val commands: Player.Commands = androidx.media3.session.c0.w(connection.f, connection.g)
                    controller.A = commands
                    val commandButtons = connection.k
                    controller.s = commandButtons
                    controller.t = connection.l
                    controller.u = androidx.media3.session.c0.U(connection.l, commandButtons, controller.x, commands, tokenExtras)
                    controller.v = androidx.media3.session.c0.T(controller.u, controller.s, tokenExtras, controller.x, controller.A)
                    // Custom commands of the layout, keyed by their action
                    val builder = ImmutableMap.Builder<String, CommandButton>()
                    // Only buttons whose session command has code 0 are keyed by their custom
                    // action. buildOrThrow throws IllegalArgumentException if two such buttons
                    // share an action.
                    for (index in 0 until customLayout.size) {
                        val button = customLayout[index] as CommandButton
                        val sessionCommand: SessionCommand? = button.sessionCommand
                        if (sessionCommand != null && sessionCommand.commandCode == 0) {
                            builder.put(sessionCommand.customAction, button)
                        }
                    }
                    controller.w = builder.buildOrThrow()
                    controller.q = connection.j
                    // The connection's token is used first, with token.a.f() as the fallback. If
                    // both are null, controller.G stays as it was.
                    val sessionToken: MediaSession.Token? = connection.m ?: token.a.f()
                    if (sessionToken != null) {
                        controller.G = MediaController(controller.d, sessionToken)
                    }
                    // If the remote binder is already dead, linkToDeath throws RemoteException. In
                    // that case the controller is released and neither the SessionToken nor
                    // D().b() is reached.
                    try {
                        connection.c.asBinder().linkToDeath(controller.g, 0)
                    } catch (e: RemoteException) {
                        controller.D().release()
                        return
                    }
                    // The token combines the original token's uid and package name with the values
                    // from the connection.
                    controller.n = SessionToken(
                        token.uid, connection.a, connection.b, token.packageName, connection.c, connection.h, sessionToken
                    )
                    controller.K = tokenExtras
                    // D().b() runs last, only after every field above has been set.
                    controller.D().b()
                }
            }
            else -> {
                val positionInfo = target as SessionPositionSnapshot
                // Only a newer position of the same period or ad replaces the current one
                if (controller.isConnected() && controller.k.isEmpty()) {
                    val current = controller.q.c
                    // The snapshot replaces the current one only when its c is larger and k1.a
                    // accepts the pair. For example, c of 5000 replaces a current c of 4000 but
                    // not one of 6000.
                    if (current.c < positionInfo.c && androidx.media3.session.k1.a(positionInfo, current)) {
                        controller.q = controller.q.e(positionInfo)
                    }
                }
            }
        }
    }
    /**
     * By kind: 5 loads through the library session's M, 6 runs task.c and reports a result, 8
     * takes the rating from a button's parameter, and any other kind uses target itself as the
     * rating.
     */
    override fun d(
        session: androidx.media3.session.v0,
        info: androidx.media3.session.MediaSession.ControllerInfo,
        sequence: Int
    ): ListenableFuture<*> {
        when (kind) {
            5 -> {
                val params = target as MediaLibraryService.LibraryParams
                return (session as androidx.media3.session.m0).M(info, params)
            }
            6 -> {
                val task = target as androidx.media3.session.e1
                val future: ListenableFuture<Void>
                // When session.p() is true, the task is skipped and an already completed future is
                // returned.
                if (session.p()) {
                    future = Futures.immediateVoidFuture()
                } else {
                    task.c(session.u, info)
                    // A SessionResult with code 0 is sent for this sequence number before the
                    // completed future is returned.
                    androidx.media3.session.j1.i(session, info, sequence, SessionResult(0))
                    future = Futures.immediateVoidFuture()
                }
                return future
            }
            8 -> {
                // checkNotNull throws NullPointerException when the button has no parameter. A
                // parameter that is not a Rating fails the cast.
                val rating = Preconditions.checkNotNull((target as CommandButton).parameter) as Rating
                // If the rating callback returns a null future, a NullPointerException is thrown
                // with this message.
                return Preconditions.checkNotNull(
                    session.e.onSetRating(session.k, session.A(info), rating),
                    "Callback.onSetRating must return non-null future"
                )
            }
            else -> {
                val rating = target as Rating
                return Preconditions.checkNotNull(
                    session.e.onSetRating(session.k, session.A(info), rating),
                    "Callback.onSetRating must return non-null future"
                )
            }
        }
    }
    /**
     * Whatever the input, the observer's stream state is set to STREAMING and null is returned.
     */
    override fun apply(input: Any): Any? {
        val observer = target as androidx.camera.view.a_2
        observer.a(PreviewView.StreamState.STREAMING)
        return null
    }
    /**
     * A JsonObject built from itemId is wrapped as a payload and given to the listener. The
     * updated payload comes back as a JSON string, or null when the listener returns null.
     */
    override fun updateQueueItem(itemId: String): String? { (target as PayloadQueueUpdateListener).updateQueueItem(Payload.buildWithJson(JsonObject.buildWithString(itemId)))?.let { return it.toJson().toString() }; return null }
    /**
     * The field's generic type is returned on every call.
     */
    override fun get(): Any { return (target as Field).getGenericType() }
    /**
     * Kinds 17 and 18 call target as a ValueFunction, and every other kind calls it as a
     * CheckFunction. The result must be a Boolean or the cast fails.
     */
    override fun test(t: Any): Boolean {
        return when (kind) {
            17 -> (target as ValueFunction).invoke(t) as Boolean
            18 -> (target as ValueFunction).invoke(t) as Boolean
            19 -> (target as CheckFunction).invoke(t) as Boolean
            20 -> (target as CheckFunction).invoke(t) as Boolean
            21 -> (target as CheckFunction).invoke(t) as Boolean
            else -> (target as CheckFunction).invoke(t) as Boolean
        }
    }
    /**
     * The fetch is launched in source.g and receives the completer that settles the future. The
     * returned string labels that future in its toString.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any {
        val source = target as PipeCameraPresenceSource
        source.g.launch(block = CameraPresenceFetchLambda(source, completer, null))
        return "FetchData for PipeCameraPresence0"
    }
    /**
     * The dispatcher's a runs only when it is non-null.
     */
    override fun onBackCompletedFallback() { (target as OnBackPressedDispatcher).a?.run() }
    /**
     * Only Move events change the zoom, and true is returned for every event.
     */
    override fun onZoomEvent(event: ZoomGestureDetector.ZoomEvent): Boolean {
        val previewView = target as PreviewView
        if (event is ZoomGestureDetector.ZoomEvent.Move) {
            val cameraController: CameraController? = previewView.h
            if (cameraController != null) {
                val scaleFactor = event.incrementalScaleFactor
                // Zoom changes only when j() is true and E is true. Otherwise a warning or a debug
                // message is logged.
                if (!cameraController.j()) {
                    Logger.w("CameraController", "Use cases not attached to camera.")
                } else if (!cameraController.E) {
                    Logger.d("CameraController", "Pinch to zoom disabled.")
                } else {
                    Logger.d("CameraController", "Pinch to zoom with scale: $scaleFactor")
                    val value = cameraController.zoomState.value
                    if (value != null) {
                        // Zooming in and out are both sped up around a scale of 1
                        val adjusted = if (scaleFactor > 1.0f) {
                            ScaleMath.rescale(scaleFactor, 1.0f, 2.0f, 1.0f)
                        } else {
                            1.0f - (1.0f - scaleFactor) * 2.0f
                        }
                        // The new ratio is clamped to the camera's range. For example, a ratio of
                        // 2.0 times 0.8 gives 1.6, kept as long as it lies between the minimum and
                        // maximum ratios.
                        cameraController.setZoomRatio(
                            Math.min(Math.max(value.zoomRatio * adjusted, value.minZoomRatio), value.maxZoomRatio)
                        )
                    }
                }
            }
        }
        return true
    }
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val fragment: Fragment = target as DeliveryOrderDetailsFragment
        // A missing key counts as false. Only a true flag triggers a back press on the hosting
        // activity.
        if (result.getBoolean("CancelOrderBottomSheetFragment.data", false)) {
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
