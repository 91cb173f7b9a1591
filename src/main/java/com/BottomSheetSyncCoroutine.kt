/*
 * Keeps two bottom sheets in step with the location screen's content each time it runs. It reads
 * the primary sheet's current state, the state recorded on the previous run, and the sheet
 * content, then takes the first matching case in order. Every branch stores the current primary
 * state in sheetStateHolder, so the next run can detect a move from visible to hidden.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.runtime.MutableState
import com.galsavik.order.location.SheetState
import com.google.android.gms.maps.model.LatLng
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationEvent
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationViewModel
import kotlinx.coroutines.CoroutineScope
import shared.ui.components.BottomSheetController
import shared.ui.components.BottomSheetState

class BottomSheetSyncCoroutine(
    private val sheetController: BottomSheetController,
    private val sheetStateHolder: MutableState<BottomSheetState?>,
    private val sheetInfoState: MutableState<SheetState>,
    private val secondaryController: BottomSheetController,
    private val listState: BottomSheetState,
    private val collapsedState: BottomSheetState,
    private val latLngState: MutableState<LatLng?>,
    private val viewModel: C3OrderLocationViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val current = sheetController.state
        val previous = sheetStateHolder.value
        val info = sheetInfoState.value

        when {
            // Details are present but the primary sheet is hidden: hide the secondary sheet first,
            // then raise the primary sheet to listState.
            info.restaurantDetails != null && current == BottomSheetState.HIDDEN -> {
                secondaryController.animateTo(BottomSheetState.HIDDEN)
                sheetController.animateTo(listState)
                sheetStateHolder.value = current
            }

            // The primary sheet has just gone from visible to hidden while only a list is shown,
            // so the secondary sheet comes up to listState.
            previous != null &&
                previous != BottomSheetState.HIDDEN &&
                current == BottomSheetState.HIDDEN &&
                info.restaurantDetails == null &&
                info.restaurantList != null -> {
                secondaryController.animateTo(listState)
                sheetStateHolder.value = current
            }

            // A list with no details, but the secondary sheet is hidden: hide the primary sheet if
            // it is showing, then show the secondary sheet collapsed.
            info.restaurantList != null &&
                info.restaurantDetails == null &&
                secondaryController.state == BottomSheetState.HIDDEN -> {
                if (current != BottomSheetState.HIDDEN) {
                    sheetController.animateTo(BottomSheetState.HIDDEN)
                }
                secondaryController.animateTo(collapsedState)
                sheetStateHolder.value = current
            }

            // Nothing is loaded, so ask the view model to search around the stored position; with
            // a null position no event is sent.
            info.restaurantList == null && info.restaurantDetails == null -> {
                val latLng = latLngState.value
                if (latLng != null) {
                    viewModel.emit(
                        C3OrderLocationEvent.SearchThisAreaPressed(
                            latLng.latitude,
                            latLng.longitude,
                        ),
                    )
                }
                sheetStateHolder.value = current
            }

            else -> {
                sheetStateHolder.value = current
            }
        }
    }
}
