/*
 * Bundles many single-method callbacks into one class that carries two untyped values, first and
 * second, plus an integer mode. Each interface method casts first and second to the types that
 * callback needs, so the creator must supply the matching pair; a wrong pair fails with
 * ClassCastException only when the callback runs. Where one interface serves several uses
 * (attachCompleter, invoke, a, dispatch, d), mode picks the branch, and each else branch takes
 * every mode not listed. The callbacks cover Rx sources, future resolvers, media session commands,
 * Compose slot visiting and link measurement, navigation, alerts, model downloads and reflective
 * construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.location.Location
import android.os.RemoteException
import android.text.TextUtils
import android.util.Range
import android.view.MenuItem
import android.view.Surface
import android.view.ViewParent
import androidx.camera.core.CameraInfo
import androidx.camera.core.Logger
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.compose.foundation.lazy.layout.Averages
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.TextRangeLayoutMeasureResult
import androidx.compose.foundation.text.TextRangeLayoutMeasureScope
import androidx.compose.foundation.text.TextRangeScopeMeasurePolicy
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.ReusableRememberObserverHolder
import androidx.compose.runtime.ShouldPauseCallback
import androidx.compose.runtime.composer.RememberManager
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditor
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.roundToIntRect
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.customview.widget.Openable
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Rating
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Util
import androidx.media3.session.CommandButton
import androidx.media3.session.IMediaSession
import androidx.media3.session.MediaSession
import androidx.media3.session.PlayerInfo.BundlingExclusions
import androidx.media3.session.SessionResult
import androidx.media3.session.legacy.MediaDescriptionCompat
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationView
import com.google.common.base.Preconditions
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.ordering.base.ToastManager
import com.ralnotra.ordering.offer.OfferDetailFragment
import com.ralnotra.ordering.pickupoption.PickupOptionsFragment
import com.ralnotra.ordering.viewmodel.OfferDetailViewModel
import com.ralnotra.ordering.viewmodel.OrderViewModel
import com.tapadoo.alerter.OnShowAlertListener
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Predicate
import java.io.File
import java.lang.reflect.Constructor
import java.util.Comparator
import java.util.concurrent.atomic.AtomicReference
import kotlin.Pair
import kotlin.Triple
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.RxCancellable
import kotlinx.coroutines.rx2.handleUndeliverableException
import mcdonalds.dataprovider.ordering.Optional
import mcdonalds.dataprovider.restaurant.model.MopRestaurant
import org.mockito.plugins.MemberAccessor
import java.util.concurrent.Executor
import java.util.ArrayList
import java.lang.reflect.InvocationTargetException

/**
 * Shared implementation of several callbacks; [mode] selects the behaviour where one interface
 * is served for more than one purpose.
 */
class PodSelectionEmitter(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val mode: Int,
) :
    Predicate<Any?>,
    ListenerSet.Event<Any?>,
    Dispatchable,
    SessionControllerListener,
    androidx.media3.session.z0,
    androidx.media3.session.i1,
    FileDownloadTask.Callback,
    NavigationView.OnNavigationItemSelectedListener,
    CompletableOnSubscribe,
    Deferred.DeferredHandler<Any?>,
    CallbackToFutureAdapter.Resolver<Any?>,
    SingleOnSubscribe<Any?>,
    ShouldPauseCallback,
    MemberAccessor.ConstructionDispatcher,
    ObservableOnSubscribe<Any?>,
    SlotTableEditor.VisitSlotsInRememberOrderCallback,
    TextRangeScopeMeasurePolicy,
    OnShowAlertListener {

    /**
     * Stores cameraInfo as first and the callback list as second, and fixes mode to 22 so
     * attachCompleter takes the branch that registers a capture callback.
     */
    constructor(
        owner: androidx.camera.view.a_2,
        cameraInfo: CameraInfo,
        callbacks: ArrayList<Any?>
    ) : this(cameraInfo, callbacks, 22)

    /**
     * Completable source: first is the offer-detail fragment and second the icon bitmap. A null
     * bitmap throws NullPointerException at the !! and onComplete is never reached; otherwise
     * completion follows the return of loadColorsFromImage on the subscribing thread.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        val offerDetailFragment = first as OfferDetailFragment
        val iconBitmap = second as Bitmap?
        val viewModel: OfferDetailViewModel = offerDetailFragment.offerDetailViewModel
        viewModel.loadColorsFromImage(iconBitmap!!)
        emitter.onComplete()
    }
    /**
     * Single source: first is a Triple of (Optional location, Optional restaurant, numeric
     * threshold) and second the pickup-options fragment. It emits Pair(shouldIncreaseMapZoom, user
     * LatLng or null).
     */
    override fun subscribe(emitter: SingleEmitter<Any?>) {
        val zip = first as Triple<*, *, *>
        val pickupOptionFrag: OrderingBaseFragmentLce = second as PickupOptionsFragment
        val parm: Optional<*> = zip.first as Optional<*>
        val qwe: Location? = parm.value as Location?
        val it2: LatLng?
        if (qwe != null) {
            it2 = LatLng(qwe.latitude, qwe.longitude)
            val parm2: Optional<*> = zip.second as Optional<*>
            val parm3: MopRestaurant? = parm2.value as MopRestaurant?
            if (parm3 != null) {
                val orderViewModel: OrderViewModel = pickupOptionFrag.orderViewModel
                val distance = Location("restaurant")
                distance.latitude = parm3.lat
                distance.longitude = parm3.lng
                // distanceTo returns a float; toInt truncates, so 152.9 metres becomes 152.
                orderViewModel.distanceToRestaurantInMeters = distance.distanceTo(qwe).toInt()
            }
        } else {
            it2 = null
        }

        // The third element may be any Number and is truncated to Int before being compared with
        // the distance in metres.
        val zip3: Int = (zip.third as Number).toInt()

        // A missing distance becomes Int.MAX_VALUE, so any smaller threshold yields true. With
        // threshold 500, a distance of 1200 gives true and a distance of 300 gives false.
        val distanceToRestaurantInMeters: Int =
            pickupOptionFrag.orderViewModel.distanceToRestaurantInMeters ?: Int.MAX_VALUE
        val shouldIncreaseMapZoom: Boolean = zip3 < distanceToRestaurantInMeters
        emitter.onSuccess(
            Pair(
                shouldIncreaseMapZoom,
                it2,
            )
        )
    }
    /**
     * Observable source bridging a Flow: first is the extra CoroutineContext and second the Flow.
     * Each collected value goes to onNext, and normal completion goes to onComplete.
     */
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        val context = first as CoroutineContext
        val flow_parm: Flow<Any?> = second as Flow<Any?>
        // Unconfined dispatch begins collecting on the subscribing thread. ATOMIC start means the
        // coroutine cannot be cancelled before it starts executing, so the try block is entered
        // even if the subscription is disposed at once.
        val job: Job = GlobalScope.launch(Dispatchers.Unconfined + context, CoroutineStart.ATOMIC) {
            try {
                flow_parm.collect {
                    emitter.onNext(it)
                }
                emitter.onComplete()
            } catch (e: CancellationException) {
                emitter.onComplete()
            } catch (e: Throwable) {
                // tryOnError returns false when the emitter is already disposed; the error then
                // goes to the undeliverable-exception handler instead of being dropped.
                if (!emitter.tryOnError(e)) {
                    handleUndeliverableException(e, coroutineContext)
                }
            }
        }

        // Disposing the Rx subscription cancels job, which stops collection.
        emitter.setCancellable(RxCancellable(job))
    }

    /**
     * Future resolver whose returned string becomes the debug tag of the future
     * CallbackToFutureAdapter builds. Modes 19, 22 and 26 have their own branches, and any other
     * mode provides a surface.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val mode: Int = mode
        when (mode) {
            // At most one pending completer is kept in the holder: an earlier one still pending is
            // cancelled before the new (completer, second) pair replaces it. The tag includes
            // second.
            19 -> {
                val pendingEvent = first as PendingValueHolder
                val currentPendingValue = pendingEvent.pending
                if (currentPendingValue != null) {
                    (currentPendingValue.first as CallbackToFutureAdapter.Completer<*>?)!!.setCancelled()
                }
                pendingEvent.pending = androidx.core.util.Pair(completer, second)
                return "PendingValue " + second
            }
            22 -> {
                val cameraInfo: CameraInfo = first as CameraInfo
                val result = second as ArrayList<Any?>
                // The callback is added to the caller's list and registered with a direct
                // executor, so it runs on whichever thread delivers capture results.
                val callback = CaptureResultCallback(completer, cameraInfo)
                result.add(callback)
                (cameraInfo as CameraInfoInternal).addSessionCaptureCallback(
                    CameraXExecutors.directExecutor(),
                    callback,
                )
                return "waitForCaptureResult"
            }
            26 -> {
                val request = first as SurfaceRequest
                val completerRef = second as AtomicReference<Any?>
                val range: Range<Int> = SurfaceRequest.FRAME_RATE_RANGE_UNSPECIFIED
                // Only the completer is stored; the future is completed later through
                // completerRef. Including the request's hashCode in the tag tells requests apart.
                completerRef.set(completer)
                return "SurfaceRequest-surface-recreation(" + request.hashCode()+ ")"
            }
            else -> {
                // Hands surface to the SurfaceRequest in the view's field h on a direct executor;
                // completer is wrapped in CompleterCallback, which receives the provideSurface
                // outcome.
                val camerav = first as androidx.camera.view.i
                val surface = second as Surface
                Logger.d("TextureViewImpl", "Surface set on Preview.")
                val surfaceRequest: SurfaceRequest = camerav.h
                val executor: Executor = CameraXExecutors.directExecutor()
                surfaceRequest.provideSurface(
                    surface,
                    executor,
                    CompleterCallback(completer, 5),
                )
                return "provideSurface[request=" + camerav.h + " surface=" + surface + "]"
            }
        }
    }

    /**
     * first must be a SessionPlayerInfo and second a BundlingExclusions; both are passed unchanged
     * to controller.O.
     */
    override fun onControllerUpdated(controller: androidx.media3.session.c0) {
        val info: SessionPlayerInfo = first as SessionPlayerInfo
        val exclusions: BundlingExclusions = second as BundlingExclusions
        controller.O(info, exclusions)
    }
    /**
     * Media-item transition event: mode 1 passes first as the media item, and any other mode reads
     * the current item from a PlayerState's playerInfo. In both, second is the transition reason.
     */
    override operator fun invoke(listener: Any?) {
        val mode: Int = mode
        when (mode) {
            1 -> {
                val mediaItem: MediaItem? = first as MediaItem?
                val pro: Int = second as Int
                (listener as Player.Listener).onMediaItemTransition(mediaItem, pro)
            }
            else -> {
                val playerState = first as PlayerState
                val pro: Int = second as Int
                (listener as Player.Listener).onMediaItemTransition(
                    playerState.playerInfo.currentMediaItem(), pro
                )
            }
        }


    }

    /**
     * Sends one setter command to the session: modes 2 to 5 send playback parameters, video
     * surface, playlist metadata and track selection parameters, and any other mode sends a
     * rating. Each branch forwards the holder's field c and i unchanged; every value except the
     * Surface is converted with toBundle.
     */
    @Throws(RemoteException::class)
    override fun a(session: IMediaSession, i: Int) {
        when (mode) {
            2 -> {
               val mediaControllerHolder = first as androidx.media3.session.c0
                val playbackParams = second as PlaybackParameters
                session.setPlaybackParameters(
                    mediaControllerHolder.c,
                    i,
                    playbackParams.toBundle(),
                )
            }
            3 -> {
                val mediaControllerHolder = first as androidx.media3.session.c0
                val surface = second as Surface
                session.setVideoSurface(mediaControllerHolder.c, i, surface)
            }
            4 -> {
                val mediaControllerHolder = first as androidx.media3.session.c0
                val mediaMetadata = second as MediaMetadata
                session.setPlaylistMetadata(
                    mediaControllerHolder.c,
                    i,
                    mediaMetadata.toBundle(),
                )
            }
            5 -> {
                val mediaControllerHolder = first as androidx.media3.session.c0
                val trackSelectionParameters = second as TrackSelectionParameters
                session.setTrackSelectionParameters(
                    mediaControllerHolder.c,
                    i,
                    trackSelectionParameters.toBundle(),
                )
            }
            else -> {
                val mediaControllerHolder = first as androidx.media3.session.c0
                val rating = second as androidx.media3.common.Rating
                session.setRating(
                    mediaControllerHolder.c,
                    i,
                    rating.toBundle(),
                )
            }

        }
    }

    /**
     * Per-controller dispatch: mode 9 asks the session callback to rate the current item, mode 10
     * removes a queue item by media ID, and any other mode calls the CommandButton's g with the
     * player at stubN.f.u.
     */
    override fun dispatch(controller: MediaSession.ControllerInfo) {
        when (mode) {
            9 -> {
                val stub = first as androidx.media3.session.a1
                val rating = second as androidx.media3.common.Rating
                val session: androidx.media3.session.v0 = stub.f
                val currentMediaItem = session.u.currentMediaItemOrNull()

                // With no current item the rating is dropped without a message. If onSetRating
                // returns null, checkNotNull throws NullPointerException with the given text.
                if (currentMediaItem != null) {
                    val mediaId: String = currentMediaItem.mediaId
                    val setRatingResultFuture =
                        com.google.common.base.Preconditions.checkNotNull(
                            session.e.onSetRating(
                                session.k,
                                session.A(controller),
                                mediaId,
                                rating,
                            ),
                            "Callback.onSetRating must return non-null future",
                        )
                }
            }
            10 -> {
                val stubLegacy = first as androidx.media3.session.a1
                val description = second as MediaDescriptionCompat
                val mediaIdPass = stubLegacy
                val mediaId = description.mediaId
                // A null or empty media ID is only logged; nothing is removed.
                if (android.text.TextUtils.isEmpty(mediaId)) {
                    androidx.media3.common.util.Log.w(
                        "MediaSessionLegacyStub",
                        "onRemoveQueueItem(): Media ID shouldn\'t be null",
                    )
                } else {
                    val player: ExoPlayerDelegate = mediaIdPass.f.u
                    // Without this command, which the warning below names as COMMAND_GET_TIMELINE,
                    // the timeline cannot be read and the method only logs.
                    if (player.isCommandAvailable(17)) {
                        val timeline: Timeline = player.currentTimeline
                        val window: Timeline.Window = Timeline.Window()
                        // Linear scan over windows that reuses one Window object. Only the first
                        // window whose media ID matches is removed, so duplicate IDs remove a
                        // single item; if none match, nothing happens and nothing is logged.
                        for (i in 0 until timeline.windowCount) {
                            if (TextUtils.equals(
                                    timeline.getWindow(i, window).mediaItem.mediaId,
                                    mediaId,
                                )
                            ) {
                                player.removeMediaItem(i)
                                break
                            }
                        }
                        // Returning here skips the warning, so it is logged only when the command
                        // is unavailable.
                        return
                    }
                    androidx.media3.common.util.Log.w(
                        "MediaSessionLegacyStub",
                        "Can\'t remove item by ID without COMMAND_GET_TIMELINE being available",
                    )
                }
            }
            else -> {
                val stubN = first as androidx.media3.session.a1
                val button = second as CommandButton
                button.g(stubN.f.u)
            }
        }
    }

    /**
     * Builds the future for a session task: mode 12 forwards a rating for the media ID in first to
     * the session callback, and mode 13 and any other mode chain another task's future into
     * SessionResultTransform.
     */
    override fun d(
        session: androidx.media3.session.v0,
        controller: MediaSession.ControllerInfo,
        sequence: Int,
    ): ListenableFuture<*> {
        when (mode) {
            12 -> {
                val mediaId = first as String
                val rating = second as Rating
                return Preconditions.checkNotNull(
                    session.e.onSetRating(
                        session.k,
                        session.A(controller),
                        mediaId,
                        rating,
                    ),
                    "Callback.onSetRating must return non-null future",
                )
            }
            13 -> {
                val task = first as androidx.media3.session.i1
                val resultTask = second as androidx.media3.session.g1
                // When session.p() is true, the wrapped task is not run and an already completed
                // SessionResult(-100) is returned.
                return if (session.p()) {
                    Futures.immediateFuture(SessionResult(-100))
                } else {
                    // transformFutureAsync waits for the wrapped task's future and passes its
                    // result to SessionResultTransform; this branch and the next differ only in
                    // the result-task type and the selector, 0 or 1.
                    Util.transformFutureAsync(
                        task.d(session, controller, sequence),
                        SessionResultTransform(session, controller, resultTask, 0),
                    )
                }
            }
            else -> {
                val task = first as androidx.media3.session.i1
                val resultTask = second as androidx.media3.session.f1
                return if (session.p()) {
                    Futures.immediateFuture(SessionResult(-100))
                } else {
                    Util.transformFutureAsync(
                        task.d(session, controller, sequence),
                        SessionResultTransform(session, controller, resultTask, 1),
                    )
                }
            }
        }
    }

    /**
     * Marks the event's toast as shown by writing true under its preference key. apply() updates
     * the in-memory preferences at once and saves to disk in the background.
     */
    override fun onShow() {
        val toastManager = first as ToastManager
        val event = second as ToastManager.Event

        val key =
            toastManager.buildPreferenceKey(event)
        val editor: SharedPreferences.Editor = toastManager.getPreferences().edit()
        editor.putBoolean(key, true).apply()
    }

    /**
     * Once the wrapper's r is true, every later call returns true without recomputing. Otherwise
     * f() is called, the value of p is saved as resume time, and r becomes the negation of e
     * applied to o and the sum of the average resume and pause times.
     */
    override fun shouldPause(): Boolean {
        val themedWrapper = first as androidx.compose.foundation.lazy.layout.f
        val averages = second as Averages
        if (!themedWrapper.r) {
            themedWrapper.f()
            averages.saveResumeTimeNanos(themedWrapper.p)
            val currentTime = themedWrapper.o
            themedWrapper.r =
                !themedWrapper.e(
                    currentTime,
                    averages.resumeTimeNanos + averages.pauseTimeNanos,
                )
        }
        return themedWrapper.r
    }

    /**
     * True when position compares at or above second; with natural integer order and second 5,
     * positions 5 and 7 pass and 4 fails.
     */
    override fun test(position: Any?): Boolean {
        val comparator = first as Comparator<Any?>
        val value = second as Any?
        return comparator.compare(position, value) >= 0
    }

    /**
     * Slot visitor: node lifecycle callbacks are reported as deactivating only when p1 is 0,
     * remember-observer holders are forgotten, and recompose scopes are released, with true
     * returned for the last two. Because when takes the first matching branch, a
     * ReusableRememberObserverHolder is left alone and returns false even if it also matches the
     * later RememberObserverHolder case.
     */
    override fun visit(p0: Int, p1: Int, slot: Any?): Boolean {

        val editor = first as SlotTableEditor
        val newBlockRememberWriter = second as RememberManager

        when(slot) {
            is ComposeNodeLifecycleCallback -> {
                editor.flagsOf(p0)
                if (p1 == 0) {
                    newBlockRememberWriter.deactivating(slot)
                }
            }
            is ReusableRememberObserverHolder -> {}
            is RememberObserverHolder -> {
                newBlockRememberWriter.forgetting(slot)
                return true
            }
            is RecomposeScopeImpl -> {
                slot.release()
                return true
            }
        }
        return false
    }

    /**
     * Sizes a link's layout to the bounds of its text. Without a text layout, or when
     * TextLinkScope.b finds no range, a 0 by 0 layout is returned instead.
     */
    override fun measure(scope: TextRangeLayoutMeasureScope): TextRangeLayoutMeasureResult {
        val linkScope = first as TextLinkScope
        val range = second as AnnotatedString.Range<*>
        val layoutResult: TextLayoutResult? = linkScope.textLayoutResult
        if (layoutResult == null) {
            return scope.layout(
                0, 0,
                DefaultValueProvider(16)
            )
        }
        val currentPath = TextLinkScope.b(range, layoutResult) ?: return scope.layout(
            0, 0,
            DefaultValueProvider(17)
        )

        // Each edge of the path bounds is rounded to a whole pixel before the size is taken; left
        // 10.4 and right 50.6 round to 10 and 51, which gives width 41.
        val translatedTextBoundRect: IntRect = layoutResult
            .getPathForRange(currentPath.start, currentPath.end)
            .bounds.roundToIntRect()
        return scope.layout(
            translatedTextBoundRect.width,
            translatedTextBoundRect.height,
            DeferredValueSupplier(translatedTextBoundRect, 18)
        )
    }

    /**
     * Navigation goes through NavigationUI. Only when the item was handled is the container
     * dismissed, by closing an Openable parent or else hiding an enclosing bottom sheet if one is
     * found. The return value tells the view whether to show the item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val navController = first as NavController
        val navigationView = second as NavigationView
        val handled = NavigationUI.onNavDestinationSelected(item, navController)
        if (handled) {
            val parent: ViewParent? = navigationView.getParent()
            if (parent is Openable) {
                parent.close()
            } else {
                val bottomSheetBehavior = NavigationUI.findBottomSheetBehavior(navigationView)
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                }
            }
        }

        return handled
    }

    /**
     * Reflective construction: second is the argument array spread into the constructor in first.
     * An exception thrown by the constructor arrives wrapped in InvocationTargetException.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    override fun newInstance(): Any? {
        return (first as Constructor<*>).newInstance(*(second as Array<Any?>))
    }

    /**
     * After a download, the task handler receives the model and the rule file; its field h, when
     * non-null, is run only after both setters, so it sees both values.
     */
    override fun onComplete(file: File) {
        val ruleUseCase = first as ModelManager.TaskHandler
        val model = second as Model
        ruleUseCase.setModel(model)
        ruleUseCase.setRuleFile(file)
        val continueRunnable = ruleUseCase.h
        continueRunnable?.run()

    }


    /**
     * Passes one provider to two deferred handlers in order: first, then second. If the first
     * handler throws, the second is not called.
     */
    override fun handle(provider: Provider<Any?>) {
        val mVersionName = first as Deferred.DeferredHandler<Any?>
        val mMetaData = second as Deferred.DeferredHandler<Any?>
        mVersionName.handle(provider)
        mMetaData.handle(provider)
    }
}
