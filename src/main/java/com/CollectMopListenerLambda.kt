/*
 * Suspending block that collects the flow from MopKmpIntegration.setupMopViewModelListener into a
 * MopEffectCollector, which receives the activity, the three Compose states and the integration.
 */
package com

import android.app.Activity

import androidx.compose.runtime.MutableState

import com.ralnotra.presentation.mop.MopEffect
import kotlinx.coroutines.CoroutineScope

import mcdonalds.dataprovider.quavaza3.MopKmpIntegration

class CollectMopListenerLambda(
    @JvmField val integration: MopKmpIntegration,
    @JvmField val activity: Activity?,
    @JvmField val firstState: MutableState<Boolean>,
    @JvmField val secondState: MutableState<MopEffect?>,
    @JvmField val thirdState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // collect suspends until the flow completes or the coroutine is cancelled. Note the
        // argument order: the integration goes fourth, between secondState and thirdState.
        this.integration.setupMopViewModelListener().collect(
            MopEffectCollector(
                this.activity,
                this.firstState,
                this.secondState,
                this.integration,
                this.thirdState
            )
        )
    }
}
