/*
 * Shows the point-of-distribution selection screen. On appearing, it hides the tab bar and sends
 * ViewAppeared with params to the view model. It then draws a full-screen loader, the selection
 * sheet or a full-page error, depending on which state subtype the view model's state flow holds.
 * One-shot error effects are kept in a local errorDialog value that drives an alert. Confirming
 * the alert clears that value and sends ErrorClosed. Every user tap travels down as an event
 * through one onSelect lambda, so the child composables only read state and emit events.
 */
package com.galsavik.order.fulfillment.pod.selection

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.galsavik.ui.resolveDynamicOrientation
import com.galsavik.figma.tokens.android.tokens.DynamicOrientation
import com.galsavik.figma.tokens.android.tokens.dp
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.ui.FullScreenLoader
import com.galsavik.ui.components.ButtonDefault
import com.galsavik.ui.components.ListSelectable
import com.galsavik.ui.components.ListSelectableOrientation
import com.ralnotra.gmao.design_assets.Assets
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

@Composable
internal fun C3OrderFulfillmentPodSelectionScreen(
    viewModel: C3OrderFulfillmentPodSelectionViewModel,
    tabBarDelegate: TabBarDelegate,
    isC3NativeRestaurantMenuCacheFeatureEnabled: Boolean,
    params: String
) {
    // Simplified name of this composable, used as the id path of its children
    val idPath = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }.orEmpty()
    // Collection pauses while the lifecycle is below STARTED, and each new state value recomposes
    // the when below.
    val uiStateFlowLifecycleAware = viewModel.state.collectAsStateWithLifecycle()
    // Null means no dialog. This value lives only in composition, not in the view model state, so
    // it survives recomposition but not leaving the composition.
    val errorDialog: MutableState<ErrorType?> = remember { mutableStateOf(null) }
    // Keyed on the feature flag, so it runs on first composition and again whenever the flag value
    // flips. A change of params alone does not restart it.
    LaunchedEffect(isC3NativeRestaurantMenuCacheFeatureEnabled) {
        tabBarDelegate.showTabBar.value = false
        viewModel.emit(C3OrderFulfillmentPodSelectionEvent.ViewAppeared(params))
    }
    // Keyed on Unit, so the effect flow is collected once for the life of this composable. Each
    // error effect replaces any dialog already pending, and Navigation effects are ignored here.
    LaunchedEffect(Unit) {
        viewModel.effect.collect { effect ->
            when (effect) {
                is C3OrderFulfillmentPodSelectionEffect.PickupOptionRequired -> errorDialog.value = effect.errorType
                is C3OrderFulfillmentPodSelectionEffect.DiningOptionRequired -> errorDialog.value = effect.errorType
                is C3OrderFulfillmentPodSelectionEffect.PickupOptionUnavailable -> errorDialog.value = effect.errorType
                is C3OrderFulfillmentPodSelectionEffect.Navigation -> Unit
            }
        }
    }
    when (val state = uiStateFlowLifecycleAware.value) {
        is C3OrderFulfillmentPodSelectionState.Loading -> {
            FullScreenLoader(idPath)
        }

        is C3OrderFulfillmentPodSelectionState.OrderFulfillmentPodSelection -> {
            // The dialog is drawn only in this branch, so an error that arrives during Loading or
            // GenericError stays pending until a selection state is shown.
            errorDialog.value?.let { error ->
                val title = when (error) {
                    // Both "required" errors share the generic dialog title, while the unavailable
                    // error puts its whole message in the title.
                    ErrorType.PICKUP_OPTION_REQUIRED,
                    ErrorType.DINING_OPTION_REQUIRED -> state.translations.dialogTitle
                    ErrorType.PICKUP_OPTION_UNAVAILABLE -> state.translations.podMissingSelectionError
                }
                val buttonText = state.translations.navigationButtonContentDescription
                // Keyed on error, so a later, different error gets a lambda that reports that
                // error and not the earlier one.
                val onConfirm = remember(viewModel, error) {
                    {
                        // Clearing the local value first hides the dialog on the next
                        // recomposition, whatever the view model does with ErrorClosed.
                        errorDialog.value = null
                        viewModel.emit(C3OrderFulfillmentPodSelectionEvent.ErrorClosed(error))
                    }
                }

                // The unavailable error has an empty body because its text already sits in the
                // title.
                val body = when (error) {
                    ErrorType.PICKUP_OPTION_REQUIRED,
                    ErrorType.DINING_OPTION_REQUIRED -> state.translations.dialogBody
                    ErrorType.PICKUP_OPTION_UNAVAILABLE -> ""
                }
                // A null dialogBody becomes an empty message. onDismiss is a no-op, so only the
                // confirm button clears errorDialog and sends ErrorClosed.
                NativeAlertDialog(
                    title = title,
                    message = body ?: "",
                    confirmButtonText = buttonText,
                    onConfirm = onConfirm,
                    onDismiss = remember {{}}
                )
            }
            // Remembered per view model, so the content below gets the same lambda instance across
            // recompositions instead of a new one each pass.
            val onSelect = remember(viewModel) {
               { event: C3OrderFulfillmentPodSelectionEvent ->
                   viewModel.emit(event)
               }
            }
            C3OrderFulfillmentPodSelectionContent(
                tag = idPath,
                selection= state,
                onSelect = onSelect
            )
        }

        is C3OrderFulfillmentPodSelectionState.GenericError -> {
            // Vertical padding comes from the top gutter tokens and horizontal padding from the
            // side gutter tokens, each resolved between its landscape and portrait values.
            val padding = Modifier.padding(
                vertical = resolveDynamicOrientation(
                    DynamicOrientation.landscapeDeviceTopGutter,
                    DynamicOrientation.portraitDeviceTopGutter.dp
                ),
                horizontal = resolveDynamicOrientation(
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
                    // Retrying re-sends the same ViewAppeared(params) as on first display. The
                    // retry button exists only when callToActionText is non-null.
                    val onClick = remember(viewModel, params) {{viewModel.emit(C3OrderFulfillmentPodSelectionEvent.ViewAppeared(params))}}
                    InAppEmptyErrorButton(label = it, onClick = onClick)
                }
            )
        }
    }
}

/**
 * Wraps the selection display in an Oversheet whose back action sends BackPressed. It receives the
 * state and the event callback from the screen and holds no state of its own.
 */
@Composable
fun C3OrderFulfillmentPodSelectionContent(
    tag: String,
    selection: C3OrderFulfillmentPodSelectionState.OrderFulfillmentPodSelection,
    onSelect: (C3OrderFulfillmentPodSelectionEvent) -> Unit
){
    // Only vertical gutter padding is used here; the error state also pads horizontally.
    val padding = Modifier.padding(
        vertical = resolveDynamicOrientation(
            DynamicOrientation.landscapeDeviceTopGutter,
            DynamicOrientation.portraitDeviceTopGutter.dp
        ),
    )
    // The back button reuses the navigation content description translation as its label.
    Oversheet(
        idPath = tag,
        leftAction = TitleBarActions.Action.Back(selection.translations.navigationButtonContentDescription),
        title = selection.translations.oversheetTitle,
        onLeftClick = remember(onSelect) {
            { onSelect(C3OrderFulfillmentPodSelectionEvent.BackPressed) }
        },
        modifier = padding
    ) {
        OrderFulfillmentPodSelectionDisplay(
            tag = tag,
            state = selection,
            onSelect = onSelect
        )
    }
}

/**
 * Title and pricing note, the restaurant's points of distribution, the dining options of the
 * selected one (when the state asks for them) and the continue button.
 */
@Composable
private fun OrderFulfillmentPodSelectionDisplay(
    tag: String,
    state: C3OrderFulfillmentPodSelectionState.OrderFulfillmentPodSelection,
    onSelect: (C3OrderFulfillmentPodSelectionEvent) -> Unit,
) {
    Text(state.translations.screenTitle, style = GalsaVikTypographyStyles.title32Bold)
    Spacer(Modifier.height(Dimensions.xs))
    Text(state.translations.pricingInfo, style = GalsaVikTypographyStyles.body18Regular)
    Spacer(Modifier.height(Dimensions.m))
    // Each point is wrapped so its own isSelected flag drives the list. A tap sends only the
    // point's type, and the view model decides the new selection, which comes back as a new state.
    ListSelectable(
        testTag = tag,
        title = state.restaurantName,
        decorationImage = Assets.IllustrationsGallery.MapPinWithLogo,
        helperText = state.inlineError,
        data = state.pointOfDistributions.map { SelectablePointOfDistribution(it) },
        orientation = ListSelectableOrientation.Vertical,
        onSelectionChange = { onSelect(C3OrderFulfillmentPodSelectionEvent.PointOfDistributionPressed(it.pointOfDistribution.type)) },
        label = { it.pointOfDistribution.name },
    ) { item, _ ->
        Text(item.pointOfDistribution.name, style = GalsaVikTypographyStyles.body18Bold)
    }
    // With several points marked selected the first wins; with none the dining section is left out.
    val selectedPOD = state.pointOfDistributions.firstOrNull { it.isSelected }
    // Both the state flag and a selected point are required; the options listed are those of that
    // selected point only.
    if (state.shouldDisplayDiningOptions && selectedPOD != null) {
        Spacer(Modifier.height(Dimensions.l))
        ListSelectable(
            testTag = tag,
            title = state.translations.diningOptionTitle,
            subtitle = state.translations.diningBagFeeInfo,
            data = selectedPOD.diningOptions.map { SelectableDiningOption(it) },
            orientation = ListSelectableOrientation.Vertical,
            onSelectionChange = { onSelect(C3OrderFulfillmentPodSelectionEvent.DiningOptionPressed(it.diningOption.type)) },
            label = { it.diningOption.name },
        ) { item, _ ->
            Text(item.diningOption.name, style = GalsaVikTypographyStyles.body18Bold)
        }
    }
    Spacer(Modifier.height(Dimensions.l))
    // The button sends ContinuePressed whatever is selected; no check is made here before
    // emitting.
    ButtonDefault(tag, state.translations.continueButton, { onSelect(C3OrderFulfillmentPodSelectionEvent.ContinuePressed) })
}
