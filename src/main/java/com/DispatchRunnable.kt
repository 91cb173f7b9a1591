/*
 * Runs one of many small deferred actions as a Runnable: the integer kind picks a branch, and that
 * branch casts target to the one type it expects and acts on it. Kinds 0 to 28 each have their own
 * branch, and any other value falls through to the final branch, which expects a CodelessMatcher.
 * A target of the wrong type for its kind fails with a ClassCastException when run is called, not
 * when the object is built. Apart from that target and a few static objects the branches use, run
 * keeps no state, so the same instance can be posted and run again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.app.ProgressDialog
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.view.View

import androidx.camera.camera2.pipe.compat.AudioRestrictionControllerImpl
import androidx.camera.camera2.pipe.compat.Camera2DeviceCache
import androidx.camera.camera2.pipe.internal.CameraBackendsImpl
import androidx.camera.video.Recording
import androidx.camera.view.TapToFocusInfo
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.constraintlayout.helper.widget.Carousel
import androidx.dynamicanimation.animation.AnimationHandler
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import androidx.media3.test.utils.ActionSchedule
import androidx.recyclerview.widget.RecyclerView

import com.ralvolix.sdk.R
import com.ralvolix.sdk.integration.xecure3ds.ui_activity.ChallengeUIActivity
import com.facebook.GraphRequest
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformer
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.bolts.CancellationTokenSource
import com.facebook.internal.Logger
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.material.carousel.CarouselLayoutManager
import com.journeyapps.barcodescanner.CameraPreview
import com.ralnotra.mds.databinding.CancelOrderBottomSheetBinding
import com.ralnotra.mds.view.AccessibleNumberPicker
import com.ralnotra.ordering.category.CategoryFragment
import com.ralnotra.ordering.delegates.ChoiceDropdownGroupDelegate

import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking

import org.json.JSONArray
import org.json.JSONObject

/**
 * Both fields are fixed at construction, so the branch taken and the object it acts on never
 * change between runs.
 */
class DispatchRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (target as AbstractComposeView).a()
            }
            1 -> {
                // Sets the overlay's height to the number picker's current height, so the overlay
                // covers the picker exactly once layout runs again.
                val picker = target as AccessibleNumberPicker
                picker.overlayView.layoutParams.height = picker.numberPicker.height
                // Changing layoutParams in place does not trigger a new layout, so requestLayout
                // is needed before the new height takes effect.
                picker.overlayView.requestLayout()
            }
            2 -> {
                (target as ActionSchedule.Callback).onActionScheduleFinished()
            }
            3 -> {
                (target as AdsMediaSource).o()
            }
            4 -> {
                val delegate = target as AndroidComposeViewAccessibilityDelegateCompat
                // Each Trace section sits in its own try/finally, so endSection is still called
                // when the traced call throws and the begin and end calls stay paired.
                Trace.beginSection("measureAndLayout")
                try {
                    delegate.e.measureAndLayout()
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    delegate.b()
                } finally {
                    Trace.endSection()
                }
                // M is cleared only after both traced calls return; if either throws, it keeps its
                // previous value.
                delegate.M = false
            }
            5 -> {
                val manager = target as AndroidContentCaptureManager
                // When content capture is disabled, nothing in this branch runs, including the
                // flag reset at the end.
                if (manager.isEnabled()) {
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        manager.a.measureAndLayout()
                        // Clean SemanticsNodes which are deleted
                        manager.l.forEachKey { key ->
                            if (!manager.currentSemanticsNodes.containsKey(key)) {
                                manager.d.add(
                                    ContentCaptureEvent(
                                        key,
                                        manager.k,
                                        ContentCaptureType.VIEW_DISAPPEAR,
                                        null
                                    )
                                )
                                // trySend does not suspend, so this can be called from inside
                                // forEachKey, which is not a coroutine. Each queued disappear
                                // event is followed by a signal on h.
                                manager.h.trySend(Unit)
                            }
                        }
                        // This section is nested inside the outer changeChecker section, so it
                        // must end first; the inner finally closes it before the outer finally
                        // runs.
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            manager.d(
                                manager.a.semanticsOwner.unmergedRootSemanticsNode,
                                manager.m
                            )
                        } finally {
                            Trace.endSection()
                        }
                        manager.a(manager.currentSemanticsNodes)
                        manager.g()
                        // n is cleared only after the disappear events, the call to d, a and g
                        // have all finished without throwing.
                        manager.n = false
                    } finally {
                        Trace.endSection()
                    }
                }
            }
            6 -> {
                (target as AndroidTextContextMenuToolbarProvider).h?.finish()
            }
            7 -> {
                // The frame is run against the handler found through c.b on the target, not
                // against the target itself.
                val handler = (target as AnimationHandler).c.b as AnimationHandler
                val frameTime = SystemClock.uptimeMillis()
                val mAnimationCallbacks = handler.b
                val currentTime = SystemClock.uptimeMillis()
                var i = 0
                // Size is read again on each pass, and a null slot is skipped rather than removed,
                // so the indices of the remaining callbacks stay stable during the loop.
                while (i < mAnimationCallbacks.size) {
                    val callback = mAnimationCallbacks[i] as FrameAnimationCallback?
                    i++
                    if (callback == null) {
                        continue
                    }

                    // Callbacks whose delayed start time has not passed yet are skipped
                    val delayedStartTimes = handler.a
                    // A callback with a delayed start runs only once that time is strictly in the
                    // past. With a start of 1000, it is skipped at time 995 and at exactly 1000.
                    // At 1005 its entry is removed and it runs, so later frames no longer check
                    // it.
                    val startTime = delayedStartTimes.get(callback) as Long?
                    if (startTime != null) {
                        if (startTime >= currentTime) {
                            continue
                        }
                        delayedStartTimes.remove(callback)
                    }
                    callback.doAnimationFrame(frameTime)
                }

                // Remove the null callback objects
                if (handler.f) {
                    // Null slots are removed from the last index down, so each removal shifts only
                    // slots that have already been checked.
                    for (j in mAnimationCallbacks.size - 1 downTo 0) {
                        if (mAnimationCallbacks[j] == null) {
                            mAnimationCallbacks.removeAt(j)
                        }
                    }
                    // The duration-scale listener is unregistered only on API 33 and above, and
                    // only when the list is empty after cleanup.
                    if (mAnimationCallbacks.size == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        handler.mDurationScaleChangeListener.unregister()
                    }
                    handler.f = false
                }

                // Schedule the next frame if there are more pending animations
                if (mAnimationCallbacks.size > 0) {
                    handler.e.postFrameCallback(handler.d)
                }
            }
            8 -> {
                val reason = target as FlushReason
                // If AppEventQueue is already marked as crashing, the flush is skipped. Any
                // throwable from the flush is passed to the crash handler instead of reaching the
                // caller.
                if (!CrashShieldHandler.isObjectCrashing(AppEventQueue::class.java)) {
                    try {
                        AppEventQueue.flushAndWait(reason)
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, AppEventQueue::class.java)
                    }
                }
            }
            9 -> {
                val graphRequest = target as GraphRequest
                val graphPathComponents = graphRequest.graphPath?.split("/")
                // The graph path must split into exactly two parts. For example, "123/activities"
                // gives two parts and continues, while "activities" or "a/b/c" goes to the error
                // log below.
                if (graphPathComponents != null && graphPathComponents.size == 2) {
                    val url: String = try {
                        AppEventsConversionsAPITransformerWebRequests.credentials.cloudBridgeURL + "/capi/" +
                                AppEventsConversionsAPITransformerWebRequests.credentials.datasetID + "/events"
                    } catch (e: UninitializedPropertyAccessException) {
                        Logger.log(
                            LoggingBehavior.DEVELOPER_ERRORS,
                            "CAPITransformerWebRequests",
                            "\n Credentials not initialized Error when logging: \n%s",
                            e,
                        )
                        // This returns from run itself, so with no credentials no events are
                        // queued or sent.
                        return
                    }
                    var events: List<Map<String, Any>>? = null
                    val graphObject = graphRequest.graphObject
                    if (graphObject != null) {
                        val graphData = Utility.convertJSONObjectToHashMap(graphObject).toMutableMap()
                        // The request tag is stored under custom_events before conversion, so the
                        // converter sees it together with the graph object's fields.
                        graphData["custom_events"] = graphRequest.tag as Any
                        val builder = StringBuilder()
                        for (key in graphData.keys) {
                            builder.append(key)
                            builder.append(" : ")
                            builder.append(graphData[key])
                            builder.append(System.getProperty("line.separator"))
                        }
                        Logger.log(
                            LoggingBehavior.APP_EVENTS,
                            "CAPITransformerWebRequests",
                            "\nGraph Request data: \n\n%s \n\n",
                            builder,
                        )
                        events = AppEventsConversionsAPITransformer.conversionsAPICompatibleEvent(graphData)
                    }
                    if (events != null) {
                        // Sends at most 10 of the queued transformed events
                        AppEventsConversionsAPITransformerWebRequests.appendEvents(events)
                        // At most 10 queued events go out per request. With 15 queued, max is 10:
                        // indices 0 to 9 are sliced and sent, then removed from the queue, leaving
                        // 5 for a later call.
                        val max = Math.min(AppEventsConversionsAPITransformerWebRequests.transformedEvents.size, 10)
                        val eventsToSend = AppEventsConversionsAPITransformerWebRequests.transformedEvents
                            .slice(IntRange(0, max - 1))
                        // Only the first max entries are cleared, so the events removed are
                        // exactly the ones copied into eventsToSend.
                        AppEventsConversionsAPITransformerWebRequests.transformedEvents.subList(0, max).clear()
                        val payload = JSONArray(eventsToSend)
                        val requestBody = LinkedHashMap<String, Any?>()
                        requestBody["data"] = payload
                        requestBody["accessKey"] = AppEventsConversionsAPITransformerWebRequests.credentials.accessKey
                        // The call uses POST with a JSON body, a JSON Content-Type header and a
                        // timeout of 60000.
                        AppEventsConversionsAPITransformerWebRequests.makeHttpRequest(
                            url,
                            "POST",
                            JSONObject(requestBody as Map<*, *>).toString(),
                            mapOf("Content-Type" to "application/json"),
                            60000,
                            DispatchCallback(eventsToSend, 3),
                        )
                    }
                } else {
                    Logger.log(
                        LoggingBehavior.DEVELOPER_ERRORS,
                        "CAPITransformerWebRequests",
                        "\n GraphPathComponents Error when logging: \n%s",
                        graphRequest,
                    )
                }
            }
            10 -> {
                val adapter = target as androidx.media3.exoplayer.mediacodec.b
                // The whole countdown runs under the lock a. The inner synchronized on the same
                // lock re-enters without blocking, because JVM monitors are reentrant.
                synchronized(adapter.a) {
                    if (!adapter.m) {
                        // When m is true, l is left unchanged and nothing else happens.
                        adapter.l--
                        if (adapter.l <= 0) {
                            // If l was 1, it drops to 0 and a() is called. If l was 0 or less, it
                            // drops below zero and an IllegalStateException is stored in n instead
                            // of being thrown.
                            if (adapter.l < 0) {
                                val exception = IllegalStateException()
                                synchronized(adapter.a) { adapter.n = exception }
                            } else {
                                adapter.a()
                            }
                        }
                    }
                }
            }
            11 -> {
                val becomingNoisyReceiver =
                    target as androidx.media3.common.audio.a_2
                // onAudioBecomingNoisy is forwarded only while c.d is true; otherwise the event is
                // dropped.
                if (becomingNoisyReceiver.c.d) {
                    becomingNoisyReceiver.a.onAudioBecomingNoisy()
                }
            }
            12 -> {
                val controller = target as AudioRestrictionControllerImpl
                controller.a.cancel()
            }
            13 -> {
                (target as ListenerSet).sendEvent(CallbackDispatcher3(21))
            }
            14 -> {
                val manager = (target as AutoFocusTask).manager
                // b is set to false before a() is called, so a() sees the updated value.
                manager.b = false
                manager.a()
            }
            15 -> {
                (target as androidx.media3.effect.d).d()
            }
            16 -> {
                val cache = target as Camera2DeviceCache
                cache.e.cancel()
            }
            17 -> {
                val backends = target as CameraBackendsImpl
                // runBlocking holds the calling thread until shutdown finishes.
                runBlocking {
                    backends.shutdown()
                }
            }
            18 -> {
                val observer = target as TapToFocusResetTask
                // Under the lock, the completed flag means the reset is posted at most once, even
                // if this runs more than once or races with other code that uses the same lock.
                synchronized(observer.lock) {
                    if (!observer.completed) {
                        androidx.camera.core.Logger.d("CameraController", "Tap-to-focus reset.")
                        // postValue hands the value to the main thread, so this can run on any
                        // thread.
                        observer.tapToFocusInfo.postValue(TapToFocusInfo(0, null))
                        observer.completed = true
                    }
                }
            }
            19 -> {
                val callback = target as RecordingCallback
                val controller = callback.controller
                // The recording registered for this callback is removed from r. q is cleared only
                // if it still holds that same recording, so a newer recording stored in q is kept.
                val latestRecording = controller.r.remove(callback) as Recording?
                if (latestRecording != null && controller.q == latestRecording) {
                    controller.q = null
                }
            }
            20 -> {
                CameraPreview.a((target as ConfigParametersImpl).value as CameraPreview)
            }
            21 -> {
                val cancelOrderBinding = target as CancelOrderBottomSheetBinding
                // The list is shown and the loader is hidden in the same step, so the two never
                // appear together once this runs.
                cancelOrderBinding.cancelOrderRecyclerView.visibility = View.VISIBLE
                cancelOrderBinding.loader.visibility = View.GONE
            }
            22 -> {
                val tokenSource = target as CancellationTokenSource
                synchronized(tokenSource.a) {
                    // d is cleared under the lock a, but cancel is called after the lock is
                    // released.
                    tokenSource.d = null
                }
                tokenSource.cancel()
            }
            23 -> {
                val holder = target as ProcessingInputHolder
                // If a on the processor is null, nothing is logged and no callback is made.
                val request = (holder.processor as androidx.camera.core.imagecapture.f).a
                if (request != null) {
                    androidx.camera.core.Logger.d(
                        "ProcessingRequest",
                        "onCaptureStarted: request ID = ${request.a}",
                    )
                    request.i.onCaptureStarted()
                }
            }
            24 -> {
                val carousel = target as Carousel
                // The duration E is applied here and also passed with the target state. The state
                // is chosen by comparing D with q: when D is less than q it goes to w, otherwise
                // to x.
                carousel.r.setTransitionDuration(carousel.E)
                if (carousel.D < carousel.q) {
                    carousel.r.transitionToState(carousel.w, carousel.E)
                } else {
                    carousel.r.transitionToState(carousel.x, carousel.E)
                }
            }
            25 -> {
                val manager = target as CarouselLayoutManager
                manager.G()
            }
            26 -> {
                val fragment = target as CategoryFragment
                // If either binding or navigationTabs is null, the safe calls skip adding the
                // listener.
                fragment.binding?.navigationTabs?.addOnTabSelectedListener(fragment.tabSelectedListener)
            }
            27 -> {
                val activity = target as ChallengeUIActivity
                // The dialog is created indeterminate, with an empty title and message, on context
                // b. It cannot be cancelled, and its background is transparent behind the custom
                // layout.
                activity.U =
                    ProgressDialog.show(activity.b, "", "", true)
                activity.U.setCancelable(false)
                // The !! throws a NullPointerException if the dialog has no window.
                activity.U.window!!
                    .setBackgroundDrawableResource(android.R.color.transparent)
                activity.U.setContentView(R.layout.custom_progress_dialog)
                activity.U.show()
                // View o is disabled only when it is not null.
                val view = activity.o
                if (view != null) {
                    view.isEnabled = false
                }
            }
            28 -> {
                val holder = target as ChoiceDropdownGroupDelegate.ViewHolder
                (holder.getAdapter() as RecyclerView.Adapter<*>).notifyDataSetChanged()
            }
            else -> {
                val matcher = target as CodelessMatcher
                // This uses the same crash-shield pattern as kind 8: it is skipped if
                // CodelessMatcher is marked as crashing, and any throwable from a() goes to the
                // handler instead of the caller.
                if (!CrashShieldHandler.isObjectCrashing(CodelessMatcher::class.java)) {
                    try {
                        matcher.a()
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, CodelessMatcher::class.java)
                    }
                }
            }
        }
    }
}
