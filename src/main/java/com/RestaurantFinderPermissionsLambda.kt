/*
 * Publishes the permission result into Compose state. It then hands each effect emitted by
 * RestaurantFinderViewModel to an effect collector, which shares the camera state, the context,
 * the caller's scope and five mutable states.
 */
package com

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.maps.android.compose.CameraPositionState
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderViewModel
import kotlinx.coroutines.CoroutineScope
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.isGranted

/**
 * Записывает в [permissionsGranted], выдано ли хотя бы одно разрешение, и затем собирает эффекты
 * [RestaurantFinderViewModel] через [RestaurantFinderEffectCollector].
 */
class RestaurantFinderPermissionsLambda(
    val permissionsState: MultiplePermissionsState,
    val viewModel: RestaurantFinderViewModel,
    val permissionsGranted: MutableState<Boolean>,
    val cameraPositionState: CameraPositionState,
    val context: Context,
    val firstEffectState: MutableState<*>,
    val secondEffectState: MutableState<*>,
    val thirdEffectState: MutableState<*>,
    val fourthEffectState: MutableState<*>,
    val fifthEffectState: MutableState<*>,
) {
    /**
     * The grant flag is computed once per call, before collection starts, and is not recomputed
     * when permissions change later. On an empty permission list, any yields false.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Достаточно хотя бы одного выданного разрешения
        permissionsGranted.value = permissionsState.permissions.any { it.status.isGranted }
        // collect suspends this coroutine for as long as the flow keeps running. The caller's
        // scope is passed in, so the collector gets the same scope.
        viewModel.effect.collect(
            RestaurantFinderEffectCollector(
                permissionsState,
                cameraPositionState,
                scope,
                context,
                firstEffectState,
                viewModel,
                secondEffectState,
                thirdEffectState,
                fourthEffectState,
                fifthEffectState,
            )
        )
    }
}
