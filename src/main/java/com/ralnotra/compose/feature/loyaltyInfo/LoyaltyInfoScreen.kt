/*
 * Hosts the loyalty info flow. It starts the ViewModel when the screen is first composed, then
 * shows the content, an error screen or a loader depending on the ViewModel's state. That state is
 * mirrored into a local Compose state, which is updated by collecting the ViewModel's flow, so
 * each new value recomposes the when branch. Continue emits LoyaltyInfoContinue through
 * singleClick, error retry emits ViewAppeared again with the same params, and both back paths
 * navigate up.
 */
package com.ralnotra.compose.feature.loyaltyInfo

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.utils.extensions.singleClick
import com.ralnotra.presentation.loyaltyinfo.LoyaltyInfoEvent
import com.ralnotra.presentation.loyaltyinfo.LoyaltyInfoState
import com.ralnotra.presentation.loyaltyinfo.LoyaltyInfoViewModel

import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

/**
 * Compose screen showing the loyalty info.
 *
 * @param navController The navigation controller
 * @param viewModel The ViewModel associated with this Compose content.
 * @param params Parameters forwarded to the ViewModel.
 */
@Composable
internal fun LoyaltyInfoScreen(
    navController: NavController,
    viewModel: LoyaltyInfoViewModel,
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    navigationButton: NavigationButton,
    params: String
) {
    // The anonymous object's enclosing method gives the name of this composable.
    val idPath =
        object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // Seeded with the current value so the first frame already matches the ViewModel before the
    // collector starts.
    var state by remember { mutableStateOf(viewModel.state.value) }

    // The constant key runs this block once while the screen stays composed, and leaving
    // composition cancels it along with the collection.
    LaunchedEffect(true) {
        tabBarDelegate.showTabBar.value = showTabBar
        viewModel.emit(LoyaltyInfoEvent.ViewAppeared(params))
        // collect suspends for as long as the effect lives, so the steps above must come before it
        // or they would never run.
        viewModel.state.collect { state = it }
    }

    BackHandler {
        navController.navigateUp()
    }

    // The casts below are needed because state is a delegated var, which Kotlin does not smart
    // cast.
    when (state) {
        is LoyaltyInfoState.LoyaltyInfo -> {
            LoyaltyInfoContent(
                idPath = idPath,
                state = state as LoyaltyInfoState.LoyaltyInfo,
                navigationButton = navigationButton,
                onClickAction = singleClick { viewModel.emit(LoyaltyInfoEvent.LoyaltyInfoContinue) },
                onBackAction = { navController.navigateUp() }
            )
        }

        is LoyaltyInfoState.GenericError -> {
            CommonErrorScreen(
                idPath = idPath,
                modifier = Modifier.fillMaxSize(),
                state = (state as LoyaltyInfoState.GenericError).errorState
            ) {
                viewModel.emit(LoyaltyInfoEvent.ViewAppeared(params))
            }
        }

        is LoyaltyInfoState.Loading -> {
            FullScreenLoader(idPath = idPath)
        }
    }
}
