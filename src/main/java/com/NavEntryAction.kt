/*
 * One lifecycle observer serves many call sites: onStateChanged branches on tag and casts first
 * and second to the types that branch expects, so each tag must be paired with matching objects or
 * a cast throws. Tags 0 to 7 drive back dispatch, back stack transitions, a controller and job, a
 * state-held callback, menu removal, permission refreshes and a street view panorama. Any other
 * tag goes to H.a.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleController
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import com.google.android.gms.maps.StreetViewPanoramaView
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.H
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Job
import com.google.accompanist.permissions.MutablePermissionState
import com.google.accompanist.permissions.PermissionStatus

/**
 * Lifecycle observer shared by several call sites; [tag] selects the behaviour
 * and [first] / [second] hold the objects that behaviour works on.
 */
internal class NavEntryAction(
    val first: Any,
    val second: Any,
    val tag: Int
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val owner = second
        val callback = first
        
        when (tag) {
            0 -> {
                // On ON_CREATE, the activity's onBackInvokedDispatcher is passed to the
                // OnBackPressedDispatcher held in first.
                if (event == Lifecycle.Event.ON_CREATE) {
                    val dispatcher = (owner as ComponentActivity).onBackInvokedDispatcher
                    (callback as OnBackPressedDispatcher).setOnBackInvokedDispatcher(dispatcher)
                }
            }
            1 -> {
                val entry = owner as NavBackStackEntry
                // On ON_RESUME the transition is marked complete only if the entry is still on the
                // back stack, while on ON_DESTROY it is marked complete unconditionally.
                if (event == Lifecycle.Event.ON_RESUME) {
                    val backStack = (callback as FragmentNavigator).a().backStack.value as List<NavBackStackEntry>
                    if (backStack.contains(entry)) {
                        if (FragmentNavigator.d(2)) {
                            entry.toString()
                            source.toString()
                        }
                        callback.a().markTransitionComplete(entry)
                    }
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    if (FragmentNavigator.d(2)) {
                        entry.toString()
                        source.toString()
                    }
                    (callback as FragmentNavigator).a().markTransitionComplete(entry)
                }
            }
            2 -> {
                val job = owner as Job
                val controller = callback as LifecycleController
                // A destroyed lifecycle cancels the job and finishes the controller, and the
                // return skips the pause or resume below.
                if (source.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    job.cancel(null)
                    controller.finish()
                    return
                }
                // Enum order decides here: if controller.b were STARTED, a CREATED state would
                // pause controller.c, and STARTED or RESUMED would resume it.
                if (source.lifecycle.currentState.compareTo(controller.b) < 0) {
                    controller.c.pause()
                } else {
                    controller.c.resume()
                }
            }
            3 -> {
                val stateProvider = owner as State<*>
                // first holds the event to wait for. The function is read from the State when that
                // event arrives, so a replaced lambda takes effect on the next match.
                if (event == callback as Lifecycle.Event) {
                    (stateProvider.value as Function0<Unit>).invoke()
                }
            }
            4 -> {
                // Once the lifecycle is destroyed, the provider is removed from the helper.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    (owner as MenuProvider).let { (callback as MenuHostHelper).removeMenuProvider(it) }
                }
            }
            5 -> {
                val mutablePermissionState = owner as MutablePermissionState
                // The state refreshes only on the chosen event, and only while it is not yet
                // Granted.
                if (event == callback as Lifecycle.Event && mutablePermissionState.status != PermissionStatus.Granted) {
                    mutablePermissionState.refreshPermissionStatus()
                }
            }
            6 -> {
                val permissionStates = owner as List<MutablePermissionState>
                if (event == callback as Lifecycle.Event) {
                    // Same as tag 5, applied to each state in the list; states that are already
                    // granted are skipped.
                    for (mutablePermissionState2 in permissionStates) {
                        if (mutablePermissionState2.status != PermissionStatus.Granted) {
                            mutablePermissionState2.refreshPermissionStatus()
                        }
                    }
                }
            }
            7 -> {
                val lastEventState = callback as MutableState<Lifecycle.Event>
                val streetViewView = owner as StreetViewPanoramaView
                event.targetState
                // Any other event, such as ON_ANY, throws before lastEventState is updated.
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        // onCreate is skipped when the previous event was ON_STOP, and otherwise
                        // runs with an empty Bundle.
                        if (lastEventState.value != Lifecycle.Event.ON_STOP) {
                            streetViewView.onCreate(Bundle())
                        }
                    }
                    Lifecycle.Event.ON_DESTROY -> {}
                    Lifecycle.Event.ON_PAUSE -> streetViewView.onPause()
                    Lifecycle.Event.ON_RESUME -> streetViewView.onResume()
                    Lifecycle.Event.ON_START -> streetViewView.onStart()
                    Lifecycle.Event.ON_STOP -> streetViewView.onStop()
                    else -> throw IllegalStateException()
                }
                // Each handled event is recorded, so the next ON_CREATE can see whether ON_STOP
                // came just before it.
                lastEventState.value = event
            }
            else -> H.a(callback as H, owner as Fragment, source, event)
        }
    }
}
