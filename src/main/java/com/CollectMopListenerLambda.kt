package com

import android.app.Activity

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

import mcdonalds.dataprovider.quavaza3.MopKmpIntegration

class CollectMopListenerLambda(
    @JvmField val integration: MopKmpIntegration,
    @JvmField val activity: Activity,
    @JvmField val firstState: MutableState<Any?>,
    @JvmField val secondState: MutableState<Any?>,
    @JvmField val thirdState: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Suspends for as long as the listener flow keeps emitting. The collector takes
        // integration between secondState and thirdState, not in field order.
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
