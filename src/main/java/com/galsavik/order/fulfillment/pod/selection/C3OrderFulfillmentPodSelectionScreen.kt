package com.galsavik.order.fulfillment.pod.selection

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.dynamicDimen
import com.galsavik.figma.tokens.android.tokens.DynamicOrientation
import com.galsavik.figma.tokens.android.tokens.dp
import com.galsavik.ui.FullScreenLoader
import com.galsavik.ui.NativeAlertDialog
import com.galsavik.ui.components.layout.Oversheet
import com.galsavik.ui.components.layout.TitleBarActions
import com.galsavik.ui.customcomponents.InAppEmptyError
import com.galsavik.ui.customcomponents.InAppEmptyErrorButton
import com.galsavik.ui.customcomponents.InAppEmptyErrorSize
import com.ralnotra.presentation.orderfulfillmentpodselection.C3OrderFulfillmentPodSelectionEffect
import com.ralnotra.presentation.orderfulfillmentpodselection.C3OrderFulfillmentPodSelectionEffect.ErrorType
import com.ralnotra.presentation.orderfulfillmentpodselection.C3OrderFulfillmentPodSelectionEvent
import com.ralnotra.presentation.orderfulfillmentpodselection.C3OrderFulfillmentPodSelectionState
import com.ralnotra.presentation.orderfulfillmentpodselection.C3OrderFulfillmentPodSelectionViewModel
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

/**
 * Shows a loader, the selection sheet (with an error dialog on top) or a full-page error with an
 * optional retry. Which one depends on the view model state.
 */
@Composable
fun C3OrderFulfillmentPodSelectionScreen(
    viewModel: C3OrderFulfillmentPodSelectionViewModel,
    tabBarDelegate: TabBarDelegate,
    isC3NativeRestaurantMenuCacheFeatureEnabled: Boolean,
    params: String
) {
    // Simplified name of this composable, used as the id path of its children
    val idPath = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }.orEmpty()
    val uiStateFlowLifecycleAware = viewModel.state.collectAsStateWithLifecycle()
    // Uses remember, not rememberSaveable, so a pending dialog is lost on configuration change.
    val errorDialog: MutableState<ErrorType?> = remember { mutableStateOf(null) }
    // Keyed only on the flag, so Load is sent again when the flag changes. New params or
    // tabBarDelegate alone do not relaunch it.
    LaunchedEffect(isC3NativeRestaurantMenuCacheFeatureEnabled) {
        viewModel.onEvent(
            C3OrderFulfillmentPodSelectionEvent.Load(params, isC3NativeRestaurantMenuCacheFeatureEnabled, tabBarDelegate)
        )
    }
    // Keyed on Unit so the collector starts once and survives recomposition. Effects other than
    // ShowError are dropped here.
    LaunchedEffect(Unit) {
        viewModel.effect.collect { effect ->
            if (effect is C3OrderFulfillmentPodSelectionEffect.ShowError) {
                errorDialog.value = effect.errorType
            }
        }
    }
    when (val state = uiStateFlowLifecycleAware.value) {
        is C3OrderFulfillmentPodSelectionState.Loading -> {
            FullScreenLoader(idPath)
        }

        is C3OrderFulfillmentPodSelectionState.OrderFulfillmentPodSelection -> {
            // The dialog shows only in the selection state. A pending error stays stored while
            // loading or failed and reappears when selection returns.
            errorDialog.value?.let { error ->
                val title = when (error) {
                    ErrorType.PICKUP_OPTION_REQUIRED,
                    ErrorType.DINING_OPTION_REQUIRED -> state.translations.dialogTitle
                    ErrorType.PICKUP_OPTION_UNAVAILABLE -> state.translations.podMissingSelectionError
                }
                val buttonText = state.translations.navigationButtonContentDescription
                // Clears the local dialog before telling the view model, so it is already gone
                // whatever the view model does next.
                val onConfirm = remember(viewModel, error) {
                    {
                        errorDialog.value = null
                        viewModel.onErrorDismiss(error)
                    }
                }

                val body = when (error) {
                    ErrorType.PICKUP_OPTION_REQUIRED,
                    ErrorType.DINING_OPTION_REQUIRED -> state.translations.dialogBody
                    // An unavailable pickup option has no body; its title carries the whole
                    // message.
                    ErrorType.PICKUP_OPTION_UNAVAILABLE -> ""
                }
                NativeAlertDialog(
                    title = title,
                    message = body ?: "",
                    confirmButtonText = buttonText,
                    onConfirm = onConfirm,
                    onDismiss = remember {{}}
                )
            }
            // Remembered per view model so the same lambda instance reaches the content on every
            // recomposition.
            val onSelect = remember(viewModel) {
               { event: C3OrderFulfillmentPodSelectionEvent ->
                   viewModel.onEvent(event)
               }
            }
            C3OrderFulfillmentPodSelectionContent(
                idPath = idPath,
                selection= state,
                onSelect = onSelect
            )
        }

        is C3OrderFulfillmentPodSelectionState.GenericError -> {
            val padding = Modifier.padding(
                vertical = dynamicDimen(
                    DynamicOrientation.landscapeDeviceTopGutter,
                    DynamicOrientation.portraitDeviceTopGutter.dp
                ),
                horizontal = dynamicDimen(
                    DynamicOrientation.landscapeDeviceSideGutter,
                    DynamicOrientation.portraitDeviceSideGutter.dp
                )
            )
            InAppEmptyError(
                idPath = idPath,
                title = state.errorState.translations.title,
                size = InAppEmptyErrorSize.FullPage,
                description = state.errorState.translations.message,
                modifier = padding,
                button1 = state.errorState.translations.callToActionText?.let {
                    // Retries with the same params the screen was opened with.
                    val onClick = remember(viewModel, params) {{viewModel.onEvent(C3OrderFulfillmentPodSelectionEvent.RetryTapped(params))}}
                    InAppEmptyErrorButton(label = it, onClick = onClick)
                }
            )
        }
    }
}

@Composable
fun C3OrderFulfillmentPodSelectionContent(
    tag: String,
    selection: C3OrderFulfillmentPodSelectionState.OrderFulfillmentPodSelection,
    onSelect: (C3OrderFulfillmentPodSelectionEvent) -> Unit
){
    // Vertical gutter only, unlike the full-page error, which also pads horizontally.
    val padding = Modifier.padding(
        vertical = dynamicDimen(
            DynamicOrientation.landscapeDeviceTopGutter,
            DynamicOrientation.portraitDeviceTopGutter.dp
        ),
    )
    // Tapping the title bar's leading action is reported as BackTapped through onSelect.
    Oversheet(
        tag = tag,
        titleBarLeadingAction = TitleBarActions.Action.Back(selection.translations.navigationButtonContentDescription),
        titleBarTitle = selection.translations.oversheetTitle,
        titleBarActionClicked = remember(onSelect) {
            { onSelect(C3OrderFulfillmentPodSelectionEvent.BackTapped) }
        },
        modifier = padding
    ) {
        OrderFulfillmentPodSelectionDisplay(
            tag = tag,
            orderFulfillmentPodSelection = selection.orderFulfillmentPodSelection,
            onSelect = onSelect
        )
    }
}
