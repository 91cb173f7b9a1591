/*
 * On each ON_RESUME, recomputes the permission flags into the shared MutableStates, then either
 * emits view-model events or clears the pending location request. Other lifecycle events do
 * nothing.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationEvent
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationViewModel
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale

class PermissionResumeObserver(
    private val permissionsState: MultiplePermissionsState,
    private val permanentlyDenied: MutableState<Boolean>,
    private val locationPending: MutableState<Boolean>,
    private val viewModel: C3OrderLocationViewModel,
    private val rationaleShown: MutableState<Boolean>,
    private val allGranted: MutableState<Boolean>,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // True when at least one permission is granted: one denied and one granted gives true,
            // and an empty list gives false.
            allGranted.value = permissionsState.permissions.any { it.status.isGranted }
            permanentlyDenied.value =
                permissionsState.permissions.any {
                    // A permission counts here when it is not granted and no rationale should be
                    // shown.
                    !it.status.isGranted && !it.status.shouldShowRationale
                }

            when {
                // Only the first matching branch runs. With a request pending, a grant emits the
                // update before the button press, and a permanent denial marks the rationale as
                // shown.
                allGranted.value && locationPending.value -> {
                    viewModel.emit(C3OrderLocationEvent.LocationPermissionUpdated)
                    viewModel.emit(C3OrderLocationEvent.LocationButtonPressed)
                }
                permanentlyDenied.value && locationPending.value -> {
                    rationaleShown.value = true
                    viewModel.emit(C3OrderLocationEvent.LocationPermissionUpdated)
                }
                !allGranted.value -> {
                    locationPending.value = false
                }
            }
        }
    }
}
