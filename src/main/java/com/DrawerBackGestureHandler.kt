/*
 * Feeds a predictive back gesture flow into the drawer's back state, then closes the drawer once
 * collection stops for any reason. Touch position, start offset and progress are passed as shared
 * Ref holders to the collector, which updates them during the gesture.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.material3.DrawerPredictiveBackState
import androidx.compose.material3.DrawerState

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class DrawerBackGestureHandler(
    val predictiveBackState: DrawerPredictiveBackState,
    val scope: CoroutineScope,
    val drawerState: DrawerState,
    val swipeEdgesMatchProgressDirection: Boolean,
    val startDrawerOffset: Ref.FloatRef,
    val relativeTouchX: Ref.FloatRef,
    val progress: Ref.FloatRef,
) {
    suspend fun collect(flow: Flow<*>) {
        try {
            flow.collect(DrawerBackFlowCollector(predictiveBackState, swipeEdgesMatchProgressDirection, startDrawerOffset, relativeTouchX, progress))
        } catch (e: CancellationException) {
            // A cancelled gesture resets the back state, and the exception is not rethrown, so
            // collect returns normally after the finally block.
            predictiveBackState.clear()
        } finally {
            // The drawer is closed however the gesture ends
            if (predictiveBackState.swipeEdgeMatchesDrawer) {
                // Launched rather than awaited, so this block runs in scope alongside the close
                // call below.
                scope.launch(block = LocationFetchBlock(predictiveBackState, null, 11))
            }
            drawerState.close()
        }
    }
}
