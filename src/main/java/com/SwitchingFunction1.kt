/*
 * A single function object serves six unrelated callbacks, chosen by a caseIndex fixed at
 * construction. The four constructor values and the call argument are cast to the types the chosen
 * branch needs, so a mismatch throws ClassCastException. Case 0 handles completion of a
 * still-capture request, and case 1 wires a street view to a lifecycle and a context. Case 2
 * reacts to a swipeable state's current value, case 3 adds text context menu items, case 4
 * dismisses a text toolbar session, and any other index forwards everything to n3.a. Cases 1, 2
 * and the fallback return a value; cases 0, 3 and 4 return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com

import android.content.Context
import androidx.camera.camera2.adapter.propagateCompletion
import androidx.camera.camera2.impl.StillCaptureRequestControl
import androidx.camera.camera2.impl.UseCaseCameraRequestControl
import androidx.camera.core.ImageCaptureException
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.internal.PlatformUtils_androidKt
import androidx.compose.foundation.text.MenuItemsAvailability
import androidx.compose.foundation.text.TextContextMenuItems
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionStateKt
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.material.`SwipeableKt$rememberSwipeableStateFor$lambda$3$0$$inlined$onDispose$1`
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import bo.app.a9
import bo.app.e9
import bo.app.n3
import com.braze.storage.ICardStorageProvider
import com.google.android.gms.maps.StreetViewPanoramaView
import com.google.maps.android.compose.streetview.`StreetViewKt$StreetViewLifecycle$lambda$1$0$$inlined$onDispose$1`
import com.google.maps.android.compose.streetview.`StreetViewKt$componentCallbacks2$1`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import org.json.JSONArray

@Suppress("UNCHECKED_CAST")
class SwitchingFunction1(val caseIndex: Int, val first: Any?, val second: Any?, val third: Any?, val fourth: Any?) : (Any?) -> Any? {
        override fun invoke(p1: Any?): Any? {
            when(caseIndex) {
                0 -> {
                    val control = first as StillCaptureRequestControl
                    val deferred = second as Deferred<*>
                    val request = third as StillCaptureRequestControl.CaptureRequest
                    val requestControl = fourth as UseCaseCameraRequestControl
                    // A null input fails the exception check below and goes to propagateCompletion
                    // with a null throwable.
                    val throwable = p1 as Throwable?
                    if (throwable is ImageCaptureException &&
                        throwable.imageCaptureError == 3
                    ) {
                        // This branch is taken only by an ImageCaptureException whose error code
                        // is 3. It launches a coroutine on control.b's sequentialScope from c(...)
                        // and does not call propagateCompletion.
                        control.b.sequentialScope.launch(
                            block = androidx.camera.camera2.impl.c(
                                control,
                                request,
                                requestControl,
                                null,
                            ) as suspend CoroutineScope.() -> Unit
                        )
                    } else {
                        // Every other outcome calls propagateCompletion on the deferred with
                        // request.result and the throwable. That includes other error codes and
                        // other exception types.
                        deferred.propagateCompletion(
                            request.result,
                            throwable,
                        )
                    }
                }

                1 -> {
                    val streetViewPanoramaView = first as StreetViewPanoramaView
                    // Each lifecycle event overwrites this state, so readers see only the most
                    // recent event.
                    val lifecycleStateFlow = second as MutableState<Lifecycle.Event>
                    val lifecycle = third as Lifecycle
                    val context = fourth as Context
                    // The scope is only type-checked; nothing else uses it in this branch.
                    val disposableEffectScope = p1 as DisposableEffectScope
                    // Update the Compose state when lifecycle method is called.
                    val lifecycleObserver =
                        LifecycleEventObserver { _, event -> lifecycleStateFlow.value = event }

                    // Each call creates a new callbacks object bound to this view.
                    val componentCallbacks = `StreetViewKt$componentCallbacks2$1`(streetViewPanoramaView)

                    // The observer and callbacks are registered here, and the returned object
                    // receives the same lifecycle, observer, context, callbacks and view.
                    lifecycle.addObserver(lifecycleObserver)
                    context.registerComponentCallbacks(componentCallbacks)

                    return `StreetViewKt$StreetViewLifecycle$lambda$1$0$$inlined$onDispose$1`(
                        lifecycle,
                        lifecycleObserver,
                        context,
                        componentCallbacks,
                        streetViewPanoramaView,
                    )
                }
                2 -> {
                    val swipeableState = second as SwipeableState<*>
                    val callback = third as (Any?) -> Unit
                    val toggle = fourth as MutableState<Boolean>
                    p1 as DisposableEffectScope
                    // first is compared with the current value. For example, if first is A and
                    // currentValue is B, the callback receives B and the toggle flips from true to
                    // false; equal values change nothing.
                    if (first != swipeableState.currentValue) {
                        callback.invoke(swipeableState.currentValue)
                        toggle.value = !toggle.value
                    }

                    // A new handle is returned whether or not the callback ran.
                    return `SwipeableKt$rememberSwipeableStateFor$lambda$3$0$$inlined$onDispose$1`()
                }
                3 -> {
                    val selectionMenuItemsAvailability = first as
                            State<MenuItemsAvailability>
                    val contextMenuState = second as ContextMenuState
                    val onSelectionOptionRequested = third as (
                        ContextMenuScope,
                        MenuItemsAvailability,
                    ) -> Unit
                    val state = fourth as TextFieldSelectionState

                    val containingMenuScope = p1 as ContextMenuScope

                    // Availability is read once, so every item added in this call uses the same
                    // snapshot.
                    val phase = selectionMenuItemsAvailability.value

                    // Items are added in the order Cut, Copy, Paste, Select All, each paired with
                    // its own availability flag from the snapshot.
                    TextFieldSelectionStateKt.a(
                        containingMenuScope,
                        contextMenuState,
                        onSelectionOptionRequested,
                        state,
                        TextContextMenuItems.Cut,
                        phase.canCut,
                    )
                    TextFieldSelectionStateKt.a(
                        containingMenuScope,
                        contextMenuState,
                        onSelectionOptionRequested,
                        state,
                        TextContextMenuItems.Copy,
                        phase.canCopy,
                    )
                    TextFieldSelectionStateKt.a(
                        containingMenuScope,
                        contextMenuState,
                        onSelectionOptionRequested,
                        state,
                        TextContextMenuItems.Paste,
                        phase.canPaste,
                    )
                    TextFieldSelectionStateKt.a(
                        containingMenuScope,
                        contextMenuState,
                        onSelectionOptionRequested,
                        state,
                        TextContextMenuItems.SelectAll,
                        phase.canSelectAll,
                    )
                    // Autofill is added only when the platform reports it available; otherwise
                    // only the four items above are added.
                    if (PlatformUtils_androidKt.isAutofillAvailable()) {
                        TextFieldSelectionStateKt.a(
                            containingMenuScope,
                            contextMenuState,
                            onSelectionOptionRequested,
                            state,
                            TextContextMenuItems.Autofill,
                            phase.canAutofill,
                        )
                    }
                }

                4 -> {
                    val onDismissRequest = first as () -> Unit
                    val onActionModeDestroy = second as (() -> Boolean)?
                    val selectionState = third as TextFieldSelectionState
                    val textToolbarState = fourth as TextToolbarState
                    val session = p1 as TextContextMenuSession

                    // The dismiss request always runs first, before the session is considered.
                    onDismissRequest()
                    // The session closes when onActionModeDestroy is null or returns true; only a
                    // false result keeps it open.
                    if (onActionModeDestroy?.invoke() != false) {
                        session.close()
                    }

                    // The toolbar state is updated on every path, after any close.
                    selectionState.updateTextToolbarState(textToolbarState)
                }
                else -> {

                    // Every caseIndex outside 0 to 4 lands here. The four values are cast, passed
                    // with the raw argument to n3.a, and its result is returned.
                    return n3.a(
                        first as a9,
                        second as ICardStorageProvider,
                        third as e9,
                        fourth as JSONArray,
                        p1,
                    )
                }
            }
            // Cases 0, 3 and 4 fall through to here and yield Unit.
            return Unit
        }

    }
