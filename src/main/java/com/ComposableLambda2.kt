/*
 * Runs one of two composable bodies, picked by type, when invoked with a scope receiver, a
 * Composer and a changed bitmask; the other fields carry the values that body needs. Type 0 lays
 * out InfoBoxContent in a ColumnScope. Any other type lays out ScannerContent in a
 * BoxWithConstraintsScope, passing the box's maximum size in dp, and may add an McAlertDialog.
 * Both bodies skip their work when the composer reports unchanged inputs. Callbacks are kept with
 * rememberedValue and updateRememberedValue, and rebuilt only when the view model or error state
 * instance changes, so the remember calls must run in the same order on every recomposition.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.ralnotra.compose.feature.scanner.ScannerContentKt
import com.ralnotra.compose.ui.components.McAlertDialogKt
import com.ralnotra.compose.ui.figmacomponents.InfoBoxKt
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.presentation.scanner.ScannerEffect
import com.ralnotra.presentation.scanner.ScannerState
import com.ralnotra.presentation.scanner.ScannerViewModel

// Composable content of the InfoBox card and of the scanner screen, in compiled form.
@Suppress("UNCHECKED_CAST")
class ComposableLambda2(
    val text: String?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val type: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(receiver: Any?, composerValue: Any?, changedValue: Any?): Any? {
        when (type) {
            CARD -> {
                // In this branch first to third are the three extra strings, fourth is the content
                // lambda, fifth the click callback and sixth a Modifier; a value of another type
                // throws ClassCastException here.
                val secondText = first as String?
                val thirdText = second as String?
                val fourthText = third as String?
                val content = fourth as Function3<*, *, *, *>
                val onClick = fifth as Function0<*>
                val extraModifier = sixth as Modifier
                receiver as ColumnScope
                val composer = composerValue as Composer
                val changed = changedValue as Int
                // Mask 0x11 keeps bits 0 and 4. For example, changed = 16 gives 16, so the
                // parameters count as unchanged and bit 0 is 0, and the composer may skip; 17 or 0
                // give a value other than 16, so the body runs.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The trace key and source label are only passed on while a trace is being
                    // recorded, and each start is paired with traceEventEnd below.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            315849698,
                            changed,
                            -1,
                            "com.ralnotra.compose.ui.figmacomponents.InfoBox.<anonymous> (InfoBox.kt:70)"
                        )
                    }
                    // The caller's modifier is chained after fillMaxSize, so its size constraints
                    // apply inside the full-size area.
                    val modifier = Modifier.fillMaxSize().then(extraModifier)
                    InfoBoxKt.InfoBoxContent(
                        text,
                        secondText,
                        thirdText,
                        fourthText,
                        content,
                        onClick,
                        modifier,
                        composer,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps the slots written by the last composition, so the UI stays as
                    // it was.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val state: ScannerState.Scanner = first as ScannerState.Scanner

                val viewModel: ScannerViewModel = second as ScannerViewModel

                val overflowActionsMenuState: NavigationButton = third as NavigationButton

                val onBackPressed: MutableState<Boolean> = fourth as MutableState<Boolean>

                val isLoading: MutableState<ScannerEffect.ShowErrorDialog?> =
                    fifth as MutableState<ScannerEffect.ShowErrorDialog?>

                val errorEffect: MutableState<*> = sixth as MutableState<*>

                val scope = receiver as BoxWithConstraintsScope
                val composer = composerValue as Composer
                var changed = changedValue as Int
                // When bits 1 and 2 are both clear, nothing is known yet about the receiver, so
                // the composer is asked: 4 marks the scope as changed, 2 as the same.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // Mask 0x13 keeps bits 0, 1 and 4. For example, 2 or 16 = 18 may skip, while 4 or
                // 16 = 20 gives 16, which differs from 18, so the body runs.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1768895758,
                            changed,
                            -1,
                            "com.ralnotra.compose.feature.scanner.ScannerScreen.<anonymous>.<anonymous> (ScannerScreen.kt:170)"
                        )
                    }

                    val fillAvailableWidth: Modifier = Modifier.fillMaxSize()

                    // maxHeight and maxWidth are the box's constraints in dp, read as plain floats
                    // for ScannerContent.
                    val maxHeightDp: Float = scope.maxHeight.value

                    val maxWidthDp: Float = scope.maxWidth.value

                    val onResultChanged = composer.changedInstance(viewModel)
                    var onResultValue = composer.rememberedValue()
                    // Composer.Empty marks a slot that has no value yet, as on first composition;
                    // a new view model instance also forces a fresh lambda, so the old view model
                    // is not kept alive.
                    if (onResultChanged || onResultValue === Composer.Empty) {
                        onResultValue = TwoCaptureLambda(viewModel, errorEffect, 1)
                        composer.updateRememberedValue(onResultValue)
                    }
                    val onResult = onResultValue as Function1<*, *>

                    // This slot and the next are checked against the same view model, so the three
                    // callbacks are always rebuilt together.
                    val navHostControllerChanged = composer.changedInstance(viewModel)
                    var navHostControllerValue = composer.rememberedValue()
                    if (navHostControllerChanged || navHostControllerValue === Composer.Empty) {
                        navHostControllerValue = OneCaptureLambda(viewModel, 3)
                        composer.updateRememberedValue(navHostControllerValue)
                    }
                    val navHostController = navHostControllerValue as Function0<*>

                    val fillMaxWidthChanged = composer.changedInstance(viewModel)
                    var fillMaxWidthValue = composer.rememberedValue()
                    if (fillMaxWidthChanged || fillMaxWidthValue === Composer.Empty) {
                        fillMaxWidthValue = OneCaptureLambda(viewModel, 4)
                        composer.updateRememberedValue(fillMaxWidthValue)
                    }
                    val fillMaxWidth = fillMaxWidthValue as Function0<*>

                    ScannerContentKt.ScannerContent_D_yJdWM(
                        text,
                        state,
                        fillAvailableWidth,
                        onResult,
                        navHostController,
                        fillMaxWidth,
                        overflowActionsMenuState,
                        maxHeightDp,
                        maxWidthDp,
                        composer,
                        384
                    )

                    // Each branch gets its own replace group key, so remembered values from one
                    // branch are never read by the other when the flag or the error state flips.
                    if (onBackPressed.value) {
                        composer.startReplaceGroup(-898189921)
                        val errorState: ScannerEffect.ShowErrorDialog? = isLoading.value
                        // An empty group still has to be opened and closed, so the slot layout
                        // stays stable while no error is held.
                        if (errorState == null) {
                            composer.startReplaceGroup(-2074083774)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-2074083773)
                            val dialogTitle = errorState.dialogTitle
                            val dialogDescription = errorState.dialogDescription
                            val confirmButtonText = errorState.confirmButtonText
                            val cancelButtonText = errorState.cancelButtonText

                            // The non-short-circuit or makes both changedInstance calls run every
                            // time, which keeps the number of slots read the same whether or not
                            // the error state changed.
                            val onConfirmChanged =
                                composer.changedInstance(errorState) or composer.changedInstance(viewModel)
                            var onConfirmValue = composer.rememberedValue()
                            if (onConfirmChanged || onConfirmValue === Composer.Empty) {
                                onConfirmValue = ThreeCaptureLambda(22, onBackPressed, errorState, viewModel)
                                composer.updateRememberedValue(onConfirmValue)
                            }
                            val onConfirm = onConfirmValue as Function0<*>

                            val onDismissChanged =
                                composer.changedInstance(errorState) or composer.changedInstance(viewModel)
                            var onDismissValue = composer.rememberedValue()
                            if (onDismissChanged || onDismissValue === Composer.Empty) {
                                // The dismiss callback also captures errorEffect, which the
                                // confirm callback does not.
                                val action = FourCaptureLambda(onBackPressed, errorState, viewModel, errorEffect, 20)
                                composer.updateRememberedValue(action)
                                onDismissValue = action
                            }

                            // The dialog's texts come straight from the current error state, so a
                            // new ShowErrorDialog value redraws it with new titles and button
                            // labels.
                            McAlertDialogKt.McAlertDialog(
                                onConfirm,
                                onDismissValue as Function0<*>,
                                dialogTitle,
                                dialogDescription,
                                confirmButtonText,
                                cancelButtonText,
                                composer,
                                0
                            )
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    } else {
                        // A distinct key for the flag-off case keeps this empty group apart from
                        // the dialog group above.
                        composer.startReplaceGroup(-2073149836)
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    private companion object {

        /**
         * Only type 0 selects the InfoBox body; every other value, including negative ones,
         * selects the scanner body.
         */
        private const val CARD = 0
    }
}
