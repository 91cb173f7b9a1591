/*
 * Runs when the order location view appears. It first sets tab bar visibility, then emits
 * ViewAppeared for this location, and then collects the view model's effects with a collector that
 * gets the sheet state, the context and the view model.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import android.content.Context
import androidx.compose.runtime.MutableState
import com.galsavik.order.location.SheetState
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationEvent
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationViewModel
import shared.ui.delegates.TabBarDelegate

class OrderLocationAppearedLambda(
    private val tabBarDelegate: TabBarDelegate,
    private val visible: Boolean,
    private val viewModel: C3OrderLocationViewModel,
    private val locationId: String,
    private val state: MutableState<SheetState>,
    private val context: Context
) {
    suspend operator fun invoke() {
        tabBarDelegate.showTabBar.value = visible
        viewModel.emit(C3OrderLocationEvent.ViewAppeared(locationId))
        // collect suspends for as long as the effect flow keeps running, so this call returns only
        // once that flow ends or the coroutine is cancelled.
        viewModel.effect.collect(OrderLocationEffectCollector(state, context, viewModel))
    }
}
