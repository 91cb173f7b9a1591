/*
 * Runs one of many unrelated deferred actions on a single target object, choosing the action by
 * the integer id fixed at construction. Each branch casts target to the type it expects, so an id
 * paired with the wrong kind of target throws ClassCastException when the task runs. The branches
 * cover camera and video surfaces, flushing queued text input commands, executor shutdown, writing
 * user data, window area session callbacks and assorted view updates. The file-level suppression
 * gives the code access to members that are not normally visible from this package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.app.Activity
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.video.VideoCapture
import androidx.camera.video.internal.audio.AudioStream
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.window.area.WindowAreaControllerImpl
import androidx.window.area.WindowAreaPresentationSessionCallback
import androidx.window.area.WindowAreaSessionCallback
import com.adyen.checkout.qrcode.internal.ui.view.SimpleQRCodeView
import com.facebook.appevents.UserDataStore
import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils
import com.facebook.appevents.internal.AppEventUtility
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy
import com.facebook.appevents.suggestedevents.ViewObserver
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.bolts.TaskCompletionSource
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.material.textfield.TextInputLayout
import com.ralnotra.ordering.delegates.SizeSelectorItemDelegate
import com.lansano.otpublishers.headless.UI.TVUI.fragments.j0
import com.lansano.otpublishers.headless.UI.fragment.k
import com.lansano.otpublishers.headless.UI.fragment.u
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.f
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.`f$b`
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.T
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.a0
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import mcdonalds.core.extension.accessibilityFocus

/**
 * target is untyped and only the chosen branch casts it; any id not matched by 0 to 28, negatives
 * included, falls through to the final else branch.
 */
class TaskDispatcher5(val target: Any, val id: Int) : Runnable {
    override fun run() {
        when (id) {
            // The silence flag passed here is always true.
            0 -> ((target as AudioStream.AudioStreamCallback).onSilenceStateChanged(true))
            1 -> (SimpleQRCodeView.a(target as SimpleQRCodeView))
            // target is cast twice to the same holder type: once to reach the owner's listener and
            // once for the source it reports as ended.
            2 -> ((target as FrameProcessorHolder).owner.listener.onEnded(
                (target as FrameProcessorHolder).source))
            3 -> ((target as SizeSelectorItemDelegate.ViewHolder).binding.root.accessibilityFocus())
            // Listeners hear that the surface is destroyed before the texture and the surface are
            // released, so they are told while it still exists. Both fields are then set to null,
            // which makes a repeated run skip every step.
            4 -> {
                        val spherical: SphericalGLSurfaceView = target as SphericalGLSurfaceView
                        val surface: Surface? = spherical.h
                        if (surface != null) {
                            for (viewListener: SphericalGLSurfaceView.VideoSurfaceListener in spherical.a) {
                                viewListener.onVideoSurfaceDestroyed(surface)
                            }
                        }
                        val surfaceTexture: SurfaceTexture? = spherical.g
                        if (surfaceTexture != null) {
                            surfaceTexture.release()
                        }
                        if (surface != null) {
                            surface.release()
                        }
                        spherical.g = null
                        spherical.h = null
                    }
            // A new volume state is built from the stream type of the current state and posted in
            // the background, but only while a receiver is registered; with no receiver, nothing
            // changes.
            5 -> {
                        val filterConfig: FilterConfig = (target as VolumeChangeReceiver).owner as FilterConfig
                        val receiver: VolumeChangeReceiver? = filterConfig.receiver
                        val stateHandler = filterConfig.stateHandler
                        if (receiver != null) {
                            stateHandler.setStateInBackground(
                                filterConfig.createState(
                                    (stateHandler.get() as VolumeState).streamType))
                        }
                    }
            // Closes every edge in the node's edge map; when the map is null, there is nothing to
            // close.
            6 -> {
                        val surfaceProcessorNode = target as SurfaceProcessorNode
                        val outputEdges = surfaceProcessorNode.c
                        if (outputEdges != null) {
                            for (surfaceEdge: SurfaceEdge in outputEdges.values) {
                                surfaceEdge.close()
                            }
                        }
                    }
            7 -> ((target as ClosableResource).release())
            8 -> (
                (target as SwipeRefreshLayout).e())
            // The view is detached only when its parent is a ViewGroup; with no parent, or any
            // other parent type, nothing happens.
            9 -> {
                val view: View = (target as InsetsHost).view
                val parent = view.parent
                if (parent is ViewGroup) {
                    parent.removeView(view)
                }
            }
            // Completes the task with a null result; trySetResult leaves a task that has already
            // finished unchanged.
            10 -> ((target as TaskCompletionSource<Any?>).trySetResult(null))
            11 -> ((target as TextInputLayout).e.requestLayout())
            // Flushes the queued text input commands in one pass. The commands are folded into at
            // most one restart decision and one show-or-hide decision, the queue is cleared, and
            // only then are the decisions applied to the input method manager.
            12 -> {
                val textInputServiceAndroid = target as TextInputServiceAndroid
                val inputMethodManager = textInputServiceAndroid.b
                textInputServiceAndroid.n = null
                val mutableVector = textInputServiceAndroid.m
                val androidComposeView = textInputServiceAndroid.a
                // When this compose view has focus, the check is skipped and the queue is always
                // processed; processing also continues when no view has focus or the focused view
                // is not a text editor.
                if (!androidComposeView.isFocused) {
                    val focusView = androidComposeView.rootView.findFocus()
                    // Another text editor holds focus: drop the queued commands
                    if (focusView != null && focusView.onCheckIsTextEditor()) {
                        mutableVector.clear()
                        return
                    }
                }
                    // Both flags start as null, meaning no command asked for anything: a null
                    // restart flag means restartInput is never called, and a null show flag leaves
                    // the keyboard untouched.
                    val restartInputImmediately = Ref.ObjectRef<Boolean?>()
                    val showKeyboard = Ref.ObjectRef<Boolean?>()
                    val content = mutableVector.content
                    val size = mutableVector.size
                     for (i in 0 until size) {
                         val textInputCommand = content[i] as TextInputServiceAndroid.a_2
                         // Later commands override earlier ones. For example, StartInput then
                         // HideKeyboard gives restart true and show false, while StopInput then
                         // ShowKeyboard keeps show false, because a show or hide is ignored once
                         // input was stopped.
                         when (textInputCommand) {
                             TextInputServiceAndroid.a_2.StartInput -> {
                                 restartInputImmediately.element = true
                                 showKeyboard.element = true
                             }
                             TextInputServiceAndroid.a_2.StopInput -> {
                                 restartInputImmediately.element = false
                                 showKeyboard.element = false
                             }
                             TextInputServiceAndroid.a_2.ShowKeyboard,
                             TextInputServiceAndroid.a_2.HideKeyboard -> {
                                 if (restartInputImmediately.element != false) {
                                     showKeyboard.element = (textInputCommand == TextInputServiceAndroid.a_2.ShowKeyboard)
                                 }
                             }
                         }
                     }
                // This is the same vector as mutableVector; it is emptied before the manager
                // calls, so these commands are not replayed on a later run.
                textInputServiceAndroid.m.clear()
                // A start restarts input before the keyboard is shown, while a stop restarts it
                // only after the keyboard is hidden, below.
                if (restartInputImmediately.element == true) {
                    inputMethodManager.restartInput()
                }
                val showKeyboardValue = showKeyboard.element
                if (showKeyboardValue != null) {
                    if (showKeyboardValue) {
                        inputMethodManager.showSoftInput()
                    } else {
                        inputMethodManager.hideSoftInput()
                    }
                }
                if (restartInputImmediately.element == false) {
                    inputMethodManager.restartInput()
                }
            }
            // Interrupts running tasks and drops the queued ones, then blocks this thread for up
            // to one second waiting for termination; both the dropped-task list and the wait's
            // boolean result are discarded.
            13 -> (
                (target as ExecutorService).also { it.shutdownNow();it.awaitTermination(1L, TimeUnit.SECONDS) })
            // Hands the bundle to the user data store and writes its two maps, c and d, as JSON
            // strings under fixed keys. The whole step is skipped when the crash shield has
            // flagged the store class, and any throwable goes to the crash shield instead of
            // propagating.
            14 -> {
                    val userData = target as Bundle
                    if (CrashShieldHandler.isObjectCrashing(UserDataStore::class.java)) {
                        return
                    }
                    try {
                        // b() runs only while the flag b reads false, and always before the bundle
                        // is handed over.
                        if (!UserDataStore.b.get()) {
                            UserDataStore.b()
                        }
                        UserDataStore.d(userData)
                        UserDataStore.e(
                            "com.facebook.appevents.UserDataStore.userData",
                            Utility.mapToJsonStr(UserDataStore.c))
                        UserDataStore.e(
                            "com.facebook.appevents.UserDataStore.internalUserData",
                            Utility.mapToJsonStr(UserDataStore.d))
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, UserDataStore::class.java)
                    }
                }
            15 -> ((target as VideoCapture<*>).also { it.g() })
            16 -> ((target as FutureResolver).resultReference.set(null))
            // The callback registers itself again with its own choreographer, so it keeps
            // receiving vsync callbacks.
            17 -> {
                val dokitViewFrameCallback = target as VsyncFrameCallback
                dokitViewFrameCallback.choreographer.postVsyncCallback(dokitViewFrameCallback)
            }
            // Walks every clickable view under the observed activity's root view and attaches a
            // click listener to each one that is not flagged as sensitive and whose collected text
            // is 1 to 300 characters long.
            18 -> {
                    val observer = target as ViewObserver
                    if (CrashShieldHandler.isObjectCrashing(ViewObserver::class.java)) {
                        return
                    }
                    try {
                        // The activity is read twice from the same reference; if either read comes
                        // back null, or the activity has no root view, the pass ends early.
                        val rootView =
                            AppEventUtility.getRootView(observer.a.get() as Activity?)
                                ?: return
                        val activity =
                            observer.a.get() as? Activity
                                ?: return
                        val clickableViews =
                            SuggestedEventViewHierarchy.getAllClickableViews(rootView)
                        for (view in clickableViews) {
                            if (!SensitiveUserDataUtils.isSensitiveUserData(view)) {
                                val text: String =
                                    SuggestedEventViewHierarchy.getTextOfViewRecursively(view)
                                // For example, an empty label or a 301-character label gets no
                                // listener.
                                if (text.isNotEmpty() && text.length <= 300) {
                                    ViewOnClickListener.Companion.attachListener(
                                        view,
                                        rootView,
                                        activity.localClassName)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // ignored
                    } catch (th: Throwable) {
                        // Exceptions are swallowed by the catch above, so only other throwables,
                        // such as Errors, reach the crash shield.
                        CrashShieldHandler.handleThrowable(th, ViewObserver::class.java)
                    }
                }
            19 -> (
                (target as TimeoutListener).onTimeout())
            // The bare companion expression does nothing to the callback; the presentation session
            // is reported as ended with an IllegalArgumentException for an invalid token.
            20 -> {
                    WindowAreaControllerImpl.Companion
                    (target as WindowAreaPresentationSessionCallback).onSessionEnded(
                        IllegalArgumentException("Invalid WindowAreaInfo token"))
                }
            // Same as the presentation case, but for a plain session callback.
            21 -> {
                    WindowAreaControllerImpl.Companion
                    (target as WindowAreaSessionCallback).onSessionEnded(
                        IllegalArgumentException("Invalid WindowAreaInfo token"))
                }
            // Reports the rear display session as ended on b, passing no error.
            22 -> ((target as WindowAreaControllerImpl.RearDisplaySessionConsumer).b.onSessionEnded(null))
            // Runs CallbackAdapter(workInitializer, 2) as a critical section on d.
            23 -> {
                val workInitializer = target as WorkInitializer
                workInitializer.d.runCriticalSection(
                    CallbackAdapter(
                        workInitializer,
                        2))
            }
            24 -> ((target as j0).a())
            25 -> (
                k.b(target as k))
            26 -> (u.d(target as u))
            27 -> (`f$b`.a(target as f))
            28 -> (
                T.d(target as T))
            else -> (
                a0.a(target as a0))
        }
    }
}
