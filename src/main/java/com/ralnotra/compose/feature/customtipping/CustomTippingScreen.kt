/*
 * Drives the custom tip sheet from a view model. It sends a view-appeared event built from params,
 * mirrors the view model's state flow into local Compose state, and draws a loader, an error
 * screen or the entry sheet from that copy. A separate collector turns navigation effects into
 * onBack. The submitted value goes to the caller's onSubmit without passing through the view model
 * here.
 */
package com.ralnotra.compose.feature.customtipping

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.ralnotra.presentation.deliverycustomtipping.DeliveryCustomTippingEffect
import com.ralnotra.presentation.deliverycustomtipping.DeliveryCustomTippingEvent
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.presentation.deliverycustomtipping.DeliveryCustomTippingState
import com.ralnotra.presentation.deliverycustomtipping.DeliveryCustomTippingViewModel

import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

/**
 * Custom tipping sheet. Shows a loader, an error screen or the tip entry sheet,
 * depending on the view model's state. Translations and currency come from that state.
 */
@Composable
internal fun CustomTippingScreen(
    viewModel: DeliveryCustomTippingViewModel,
    params: String,
    navController: NavController? = null,
    tabBarDelegate: TabBarDelegate? = null,
    hideBottomNavBar: Boolean = false,
    onBack: () -> Unit = {},
    onSubmit: (String) -> Unit,
) {
    // Id path derived from the name of the enclosing composable.
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()
    // Seeded with the current state so the first frame draws before the collector runs; after that
    // only the state collector below writes it.
    val stateHolder = remember { mutableStateOf(viewModel.state.value) }
    // Not an amount: starts at 0 and is passed on only as the sheet's resetKey.
    var initialTip by remember { mutableIntStateOf(0) }

    // Keyed on params, so a new params value sends ViewAppeared again; the error screen's retry
    // sends the same event.
    LaunchedEffect(params) {
        viewModel.emit(DeliveryCustomTippingEvent.ViewAppeared(params))
    }

    // The true key runs this once per entry into composition. The tab bar is hidden only when the
    // flag is set and a delegate is given. collect suspends until the composable leaves, which
    // cancels it.
    LaunchedEffect(true) {
        if (hideBottomNavBar) tabBarDelegate?.hideTabBar()
        viewModel.state.collect { newState ->
            // Counts the states that carry a validation error (not a money amount), so the sheet
            // resets its entry for each new error, even a repeated one.
            if (newState is DeliveryCustomTippingState.CustomTipping && newState.validationError != null) {
                // Two identical errors in a row give resetKey 1 and then 2, so the sheet sees a
                // change though errorMessage is the same.
                initialTip++
            }
            stateHolder.value = newState
        }
    }

    LaunchedEffect(true) {
        // Only Navigation effects are handled; every other effect is ignored.
        viewModel.effect.collect { if (it is DeliveryCustomTippingEffect.Navigation) onBack() }
    }

    when (val state = stateHolder.value) {
        is DeliveryCustomTippingState.Loading -> {
            FullScreenLoader(idPath)
        }
        is DeliveryCustomTippingState.GenericError -> {
            // Retry reuses the same params, so it reloads exactly as on first appearance.
            CommonErrorScreen(
                idPath = idPath,
                modifier = Modifier.fillMaxSize(),
                state = state.errorState,
                clickAction = { viewModel.emit(DeliveryCustomTippingEvent.ViewAppeared(params)) }
            )
        }
        is DeliveryCustomTippingState.CustomTipping -> {
            val translations = state.translations
            val currencyCode = state.currencySymbol
            CustomTippingQAS(
                idPath = idPath,
                buttonText = translations.confirmButtonText,
                controller = navController,
                title = translations.sheetTitle,
                detailsText = translations.sheetDescription,
                initialAmount = state.prefilledValue,
                amountLabel = translations.amount,
                currency = currencyCode,
                showCurrency = state.currencySymbolLeading,
                errorMessage = state.validationError,
                resetKey = initialTip,
                onClose = onBack,
                onSubmit = onSubmit,
            )
        }
    }
}
