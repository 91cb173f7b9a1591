/*
 * Extension functions on a coroutine scope that run effect bodies. Font loading and time text
 * syncing run directly in the caller. The deals-details and pointer functions each start two child
 * coroutines that run side by side in the receiver scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import android.content.Context
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.node.Ref
import androidx.navigation.NavController
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.maybeLoadTypefaceFromAssets
import com.ralnotra.presentation.dealsdetails.DealsDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Nothing is launched here; each font in the composition's font map is passed in turn, together
 * with the same text and asset file name.
 */
internal fun CoroutineScope.lottieEffect(composition: LottieComposition, context: Context, text: String, assetsFontFileName: String){
    composition.fonts.values.forEach { font ->
        context.maybeLoadTypefaceFromAssets(font, text, assetsFontFileName)
    }
}
internal fun CoroutineScope.timeInputEffect(recomposeHour: Ref<Boolean>, timePickerState: TimePickerState, hourState: MutableState<String>,minuteState: MutableState<String>) {
    // The Ref keeps its value across calls. A null or false value marks the first call, which
    // leaves both texts as they are. Every later call copies the picker's hour and minute text
    // into the states.
    if (recomposeHour.value == true) {
        hourState.updateHourText(timePickerState.hourTextValue)
        minuteState.updateMinuteText(timePickerState.minuteTextValue)
    }
        recomposeHour.value = true

}
internal fun CoroutineScope.dealsDetailsEffect(viewModel: DealsDetailsViewModel,isFirstOrSecondLane: MutableState<Boolean?>,navController: NavController){
    // Neither child waits for the other, and cancelling this scope cancels both of them.
    this.launch {dealsDetailEffectLambda(viewModel,isFirstOrSecondLane)}
    this.launch {dealsDetailEffectLambda2(viewModel,navController)}
}
internal fun CoroutineScope.pointerEffect(pointerInputScope: PointerInputScope, dragObserver: TextDragObserver, manager: TextFieldSelectionManager){
    // UNDISPATCHED runs each body on the current thread until its first suspension, before the
    // next launch happens.
    launch(start = CoroutineStart.UNDISPATCHED) { pointerInputCallback(pointerInputScope,dragObserver) }
    launch(start = CoroutineStart.UNDISPATCHED) { pointerEffectLambda(pointerInputScope,manager) }

}
