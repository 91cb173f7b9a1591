package com.ralnotra.compose.feature.account

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.ralnotra.compose.feature.account.content.AccountSecurity
import com.ralnotra.compose.feature.account.content.CommunicationSettingsContent
import com.ralnotra.compose.feature.account.content.DeleteAccountContent
import com.ralnotra.compose.feature.account.content.LoyaltyContent
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.accountdetails.AccountDetailsEffect
import com.ralnotra.presentation.accountdetails.AccountDetailsEvent
import com.ralnotra.presentation.accountdetails.AccountDetailsState
import com.ralnotra.presentation.accountdetails.AccountDetailsViewModel
import kotlinx.coroutines.launch
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

/**
 * One account details page (communication settings, account security, loyalty or delete account),
 * chosen by the view model from the route's params.
 */
@Composable
fun AccountDetailsScreen(
    navController: NavController,
    viewModel: AccountDetailsViewModel,
    selectedMarketAndLanguage: SelectedMarketAndLanguage,
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    navigationButton: NavigationButton,
    params: String,
) {
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    val state = remember { mutableStateOf(viewModel.state.value) }
    val showLogoutDialog = remember { mutableStateOf(false) }

    LaunchedEffect(true) {
        tabBarDelegate.showTabBar.value = showTabBar
        viewModel.emit(AccountDetailsEvent.ViewAppeared(params))
        launch {
            viewModel.effect.collect { if (it is AccountDetailsEffect.ShowDeleteAccountDialog) showLogoutDialog.value = true }
        }
        viewModel.state.collect { state.value = it }
    }

    when (val detailsState = state.value) {
        is AccountDetailsState.CommunicationSettings -> CommunicationSettingsContent(
            viewModel = viewModel,
            state = detailsState,
            modifier = Modifier.fillMaxSize(),
            idPath = idPath,
        )
        is AccountDetailsState.AccountSecurity -> AccountSecurity(
            idPath = idPath,
            state = detailsState,
            viewModel = viewModel,
            modifier = Modifier.fillMaxSize(),
        )
        is AccountDetailsState.Loyalty -> LoyaltyContent(
            viewModel = viewModel,
            state = detailsState,
            modifier = Modifier.fillMaxSize(),
            idPath = idPath,
            selectedMarketAndLanguage = selectedMarketAndLanguage,
        )
        is AccountDetailsState.DeleteAccount -> DeleteAccountContent(
            idPath = idPath,
            modifier = Modifier.fillMaxSize(),
            state = detailsState,
            viewModel = viewModel,
            selectedMarketAndLanguage = selectedMarketAndLanguage,
            showLogoutDialog = showLogoutDialog,
        )
        is AccountDetailsState.GenericError -> CommonErrorScreen(
            idPath = idPath,
            modifier = Modifier.fillMaxSize(),
            state = detailsState.errorState,
            clickAction = { viewModel.emit(AccountDetailsEvent.ViewAppeared(params)) },
        )
        is AccountDetailsState.Loading -> FullScreenLoader(idPath)
        else -> {}
    }
}
