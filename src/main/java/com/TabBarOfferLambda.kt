/*
 * Sets the tab bar's visibility from visibleRef, starts a child coroutine running
 * CollectMopListenerLambda with the activity and the three states, and then reports the screen
 * name to the integration as appeared. toReservedOffer is a separate converter.
 */
package com

import android.app.Activity
import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.mop.MopEffect
import com.ralnotra.presentation.mop.models.DealToConfigure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mcdonalds.dataprovider.quavaza3.MopKmpIntegration
import mcdonalds.dataprovider.ordering.model.ReservedOffer
import shared.ui.delegates.TabBarDelegate
import kotlin.jvm.internal.Ref

class TabBarOfferLambda(val tabBarDelegate: TabBarDelegate, val visibleRef: Ref.BooleanRef, val integration: MopKmpIntegration, val screenName: String, val activity: Activity?, val selectedOffer: MutableState<Boolean>, val loadingState: MutableState<MopEffect?>, val errorState: MutableState<Boolean>) {

    companion object {
        /**
         * Copies the deal's fields in constructor order and leaves the third ReservedOffer
         * argument null.
         */
        @JvmStatic
        fun toReservedOffer(configure: DealToConfigure): ReservedOffer = ReservedOffer(
            configure.offerId,
            configure.offerInstanceId,
            null,
            configure.offerXml,
            configure.title,
            configure.description,
            configure.expireDate,
            configure.imageAccessibilityText,
            configure.imageUrl,
            configure.thumbnailUrl,
            configure.tags,
            configure.venueExternalIds
        )
    }

    suspend fun run(coroutineScope: CoroutineScope) {
        tabBarDelegate.showTabBar.value = visibleRef.element
        // launch returns at once, so onViewAppeared runs as soon as the listener coroutine is
        // scheduled, not after it finishes.
        coroutineScope.launch {
            CollectMopListenerLambda(integration, activity, selectedOffer, loadingState, errorState).invoke(this)
        }
        integration.onViewAppeared(screenName)
    }
}
