/*
 * Shows the profile screen by copying the view model's state into local Compose state and
 * switching on it to draw a loader, the profile preview, the edit form or an error view. On
 * entering composition it runs SecureScreenEffect, sends a ViewAppeared event carrying params,
 * then collects state updates. The loading and error branches draw their own navigation bar, whose
 * button pops the back stack. The preview and edit content get the view model and draw their own
 * bars. The error view's retry resends the same ViewAppeared event.
 */
package com.ralnotra.compose.feature.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.ralnotra.presentation.profile.ProfileEvent
import com.ralnotra.compose.feature.account.content.ProfileEditStateContent
import com.ralnotra.compose.feature.account.content.ProfilePreviewStateContent
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.utils.extensions.SecureScreenEffect
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.profile.ProfileState
import com.ralnotra.presentation.profile.ProfileViewModel
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

@Composable
fun ProfileScreen(
    viewModel: ProfileViewModel,
    navController: NavController,
    selectedMarketAndLanguage: SelectedMarketAndLanguage,
    tabBarDelegate: TabBarDelegate,
    forceRefresh: Boolean,
    navigationButton: NavigationButton,
    params: String,
) {
    // Name of the enclosing composable, used as the screen id
    val idPath = object {}.javaClass.enclosingMethod?.name?.let { functionName ->
        simplifyMethodName(functionName)
    } ?: ""

    // Seeded with the view model's current value so the first frame already has a state to match
    // on; after that only the collector below writes it.
    val state = remember { mutableStateOf(viewModel.state.value) }

    SecureScreenEffect()
    // The constant key makes this run once per entry into composition, and it is cancelled when
    // the screen leaves. The event is emitted before collect because collect suspends while the
    // flow stays active, so code placed after it might never run.
    LaunchedEffect(true) {
        viewModel.emit(ProfileEvent.ViewAppeared(params))
        viewModel.state.collect { state.value = it }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.backgroundSecondary()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The branches below re-read and cast state.value instead of relying on a smart cast,
        // because a property read through MutableState's getter cannot be smart-cast.
        when (state.value) {

            is ProfileState.Loading -> {
                // The headline is the same string as the screen id, so the title shown while
                // loading is the value derived from the composable's name.
                NavigationBar(
                    idPath = idPath,
                    headline = idPath,
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    navigationButtonType = navigationButton,
                    onClick = { navController.popBackStack() },
                )

                FullScreenLoader(
                    idPath = idPath
                )
            }

            is ProfileState.Profile -> {
                ProfilePreviewStateContent(
                    idPath = idPath,
                    state = state.value as ProfileState.Profile,
                    viewModel = viewModel,
                    navController = navController,
                    navigationButton = navigationButton,
                    selectedMarketAndLanguage = selectedMarketAndLanguage
                )
            }

            is ProfileState.EditProfile -> {
                // This is the only branch that gets no navController, and it receives idPath as
                // its title.
                ProfileEditStateContent(
                    title = idPath,
                    viewModel = viewModel,
                    navigationButton = navigationButton,
                    editProfile = state.value as ProfileState.EditProfile,
                    selectedMarketAndLanguage = selectedMarketAndLanguage
                )
            }

            is ProfileState.GenericError -> {
                NavigationBar(
                    idPath = idPath,
                    headline = idPath,
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    navigationButtonType = navigationButton,
                    onClick = { navController.popBackStack() },
                )

                // Retry goes through the same ViewAppeared event with the same params as the first
                // appearance, so reloading follows the initial path and does not use a separate
                // retry event.
                CommonErrorScreen(
                    idPath = idPath,
                    modifier = Modifier.fillMaxSize(),
                    state = (state.value as ProfileState.GenericError).errorState,
                    clickAction = { viewModel.emit(ProfileEvent.ViewAppeared(params)) }
                )
            }
        }
    }
}
