/*
 * Feeds the home view model's effect stream into a HomeEffectCollector built from the context, the
 * view model, the permission states and three mutable UI states. collect suspends until that
 * collection ends or its coroutine is cancelled. Each call builds a fresh collector and starts its
 * own collection.
 */
package com

import android.content.Context
import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.home.HomeViewModel
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState

class HomeScreenPermissionCollector(
    private val viewModel: HomeViewModel,
    private val context: Context,
    private val multiplePermissionsState: MultiplePermissionsState,
    private val firstPermissionState: PermissionState,
    private val secondPermissionState: PermissionState,
    private val permissionDialogState: MutableState<*>,
    private val rationaleShownState: MutableState<*>,
    private val settingsDialogState: MutableState<*>
) {

    suspend fun collect() {
        // The collector takes context before viewModel, the reverse of this class's constructor
        // order.
        viewModel.effect.collect(
            HomeEffectCollector(
                context,
                viewModel,
                multiplePermissionsState,
                firstPermissionState,
                secondPermissionState,
                permissionDialogState,
                rationaleShownState,
                settingsDialogState
            )
        )
    }
}
