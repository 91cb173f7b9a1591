package com.galsavik.account

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.ui.FullScreenLoader
import com.galsavik.ui.NativeAlertDialog
import com.galsavik.ui.components.layout.Oversheet
import com.galsavik.ui.components.layout.TitleBarActions
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.presentation.c3registration.C3RegistrationEffect
import com.ralnotra.presentation.c3registration.C3RegistrationState
import com.ralnotra.presentation.c3registration.C3RegistrationViewModel
import shared.ui.delegates.TabBarDelegate
import shared.utils.extensions.rememberLifecycleEvent
import shared.utils.simplifyMethodName

/**
 * Screen which serves as the UI for C3 registration.
 *
 * @see [C3RegistrationViewModel] to get more detail on the data source for this screen.
 * @param viewModel The [C3RegistrationViewModel] that controls all interactions with this screen.
 */
@Composable
fun C3RegistrationScreen(
    modifier: Modifier = Modifier,
    viewModel: C3RegistrationViewModel,
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    params: String,
) {
    // The enclosing method's name identifies this screen
    val idPath = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    val screenState by viewModel.state.collectAsStateWithLifecycle()
    val event = rememberLifecycleEvent()
    val errorAlert = remember {
        mutableStateOf<C3RegistrationEffect.ShowErrorInfoAlert?>(null)
    }

    val firstName = rememberSaveable {
        mutableStateOf("")
    }

    val lastName = rememberSaveable {
        mutableStateOf("")
    }

    val emailAddress = rememberSaveable {
        mutableStateOf("")
    }

    val optionSelectedWithTranslation = rememberSaveable {
        mutableStateOf("")
    }

    // Handle visibility of TabBar
    LaunchedEffect(showTabBar) {
        tabBarDelegate.updateTabBar(showTabBar = showTabBar)
    }

    // Refresh data on lifecycle events
    LaunchedEffect(event) {
        viewModel.refreshData(event, errorAlert, params)
    }

    when (screenState) {
        is C3RegistrationState.C3Registration -> {
            with((screenState as C3RegistrationState.C3Registration)) {
                errorAlert.value?.let {
                    NativeAlertDialog(
                        title = it.title,
                        message = it.message,
                        confirmButtonText = it.buttonText,
                        onDismiss = errorAlert::reset,
                        onConfirm = errorAlert::reset
                    )
                }

                C3RegistrationScreenContent(
                    screen = idPath,
                    registration = this,
                    firstName = firstName,
                    lastName = lastName,
                    emailAddress = emailAddress,
                    optionSelectedWithTranslation = optionSelectedWithTranslation,
                    onSubmit = {
                        viewModel.submit(
                            name = firstName.value,
                            lastName = lastName.value,
                            emailAddress = emailAddress.value,
                            optionSelectedWithTranslation = optionSelectedWithTranslation.value,
                        )
                    },
                    onBack = {
                        viewModel.onNavigateTo(AppController.BACK)
                    },
                    onLinkClick = {
                        viewModel.onOpenLink(it)
                    }
                )
            }
        }

        is C3RegistrationState.GenericError -> {
            CommonErrorScreen(
                screen = idPath,
                modifier = Modifier.fillMaxSize(),
                errorState = (screenState as C3RegistrationState.GenericError).errorState,
                onRetry = { viewModel.onRetry(params) }
            )
        }

        is C3RegistrationState.Loading -> {
            FullScreenLoader(
                screen = idPath
            )
        }
    }
}

@Composable
fun C3RegistrationScreenContent(
    screen: String,
    registration: C3RegistrationState.C3Registration,
    firstName: MutableState<String>,
    lastName: MutableState<String>,
    emailAddress: MutableState<String>,
    optionSelectedWithTranslation: MutableState<String>,
    onSubmit: () -> Unit,
    onBack: () -> Unit,
    onLinkClick: (String) -> Unit,
) {
    Oversheet(
        screen = screen,
        modifier = Modifier.imePadding(),
        title = registration.translations.registerHeaderTitle,
        action = TitleBarActions.Action.Back(registration.translations.navigationButtonContentDescription),
        onLayoutAction = onBack,
        scrollableContent = {
            C3RegistrationForm(
                screen = screen,
                translations = registration.translations,
                firstName = firstName,
                lastName = lastName,
                emailAddress = emailAddress,
                optionSelectedWithTranslation = optionSelectedWithTranslation,
                onSubmit = onSubmit,
                onLinkClick = onLinkClick,
            )
        },
    )
}
