package com.ralnotra.compose.feature.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.ralnotra.compose.feature.account.content.AccountContent
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.components.McdAlertDialog
import com.ralnotra.compose.ui.components.text.Headline2
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingLargePrimary
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.account.AccountEffect
import com.ralnotra.presentation.account.AccountEvent
import com.ralnotra.presentation.account.AccountState
import com.ralnotra.presentation.account.AccountViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import kotlinx.coroutines.launch
import mcdonalds.dataprovider.UserPrefManager
import org.koin.compose.koinInject
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

/**
 * The account tab: the account items once loaded, a sign-in prompt when no one is signed in.
 */
@Composable
fun AccountScreen(
    navController: NavController,
    viewModel: AccountViewModel,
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
        viewModel.emit(AccountEvent.ViewAppeared(params))
        launch { viewModel.effect.collect { if (it is AccountEffect.ShowLogoutDialog) showLogoutDialog.value = true } }
        // collect never returns while the effect is active, so it stays the last step.
        viewModel.state.collect { state.value = it }
    }

    when (val accountState = state.value) {
        is AccountState.AccountScreen -> {
            AccountContent(
                modifier = Modifier.fillMaxSize(),
                idPath = idPath,
                viewModel = viewModel,
                navController = navController,
                navigationButton = navigationButton,
                state = accountState,
                selectedMarketAndLanguage = selectedMarketAndLanguage,
            )
            // The log-out row asks first; the dialog's confirmation logs out.
            if (showLogoutDialog.value) {
                val translations = accountState.translations
                val userPrefManager = koinInject<UserPrefManager>()
                McdAlertDialog(
                    idPath = idPath,
                    title = translations.logoutSubtitle,
                    text = translations.logoutDescription,
                    positiveButtonText = translations.logoutAcceptButtonText,
                    positiveButtonClick = {
                        showLogoutDialog.value = false
                        userPrefManager.saveLogout() // clears the saved tax ID, as version A's LogoutAction2 does
                        viewModel.emit(AccountEvent.Logout)
                    },
                    negativeButtonText = translations.logoutCancelButtonText,
                    negativeButtonClick = { showLogoutDialog.value = false },
                )
            }
        }
        is AccountState.LoginRequired -> Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Colors.backgroundSecondary())
                .padding(SpatialSystem.xxlarge.value.dp),
            verticalArrangement = Arrangement.spacedBy(SpatialSystem.large.value.dp),
        ) {
            Headline2(idPath = idPath, text = accountState.translations.loginTitle)
            TextMediumRegular(idPath = idPath, text = accountState.translations.loginMessage)
            FloatingLargePrimary(
                idPath = idPath,
                modifier = Modifier.fillMaxWidth(),
                label = accountState.translations.loginCallToActionText,
                onClick = { viewModel.emit(AccountEvent.LoginButtonPressed) },
            )
        }
        is AccountState.GenericError -> CommonErrorScreen(
            idPath = idPath,
            modifier = Modifier.fillMaxSize(),
            state = accountState.errorState,
            clickAction = { viewModel.emit(AccountEvent.ViewAppeared(params)) },
        )
        is AccountState.Loading -> FullScreenLoader(idPath)
    }
}
