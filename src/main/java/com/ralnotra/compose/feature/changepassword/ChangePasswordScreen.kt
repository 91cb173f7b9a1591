package com.ralnotra.compose.feature.changepassword

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.figmacomponents.MessageBanner
import com.ralnotra.compose.ui.figmacomponents.MessageBannerType
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.Password
import com.ralnotra.compose.ui.figmacomponents.ToastDelegate
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingLargePrimary
import com.ralnotra.compose.ui.figmacomponents.supportingTextCompose
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.presentation.changepassword.ChangePasswordEffect
import com.ralnotra.presentation.changepassword.ChangePasswordEvent
import com.ralnotra.presentation.changepassword.ChangePasswordState
import com.ralnotra.presentation.changepassword.ChangePasswordViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import kotlinx.coroutines.launch
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

/**
 * Change password: the current and the new password, submitted to the view model as they are
 * typed and confirmed with the button; the view model's toasts are shown through toastDelegate.
 */
@Composable
fun ChangePasswordScreen(
    navController: NavController,
    viewModel: ChangePasswordViewModel,
    toastDelegate: ToastDelegate,
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    navigationButton: NavigationButton,
    params: String,
) {
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    val state = remember { mutableStateOf(viewModel.state.value) }
    val currentPassword = remember { mutableStateOf("") }
    val newPassword = remember { mutableStateOf("") }

    LaunchedEffect(true) {
        tabBarDelegate.showTabBar.value = showTabBar
        viewModel.emit(ChangePasswordEvent.ViewAppeared(params))
        launch {
            viewModel.effect.collect { if (it is ChangePasswordEffect.ShowToast) toastDelegate.showToast(it.message) }
        }
        viewModel.state.collect { state.value = it }
    }

    fun submitFields() =
        viewModel.emit(ChangePasswordEvent.SubmitNewPasswordFields(currentPassword.value, newPassword.value))

    when (val passwordState = state.value) {
        is ChangePasswordState.ChangePassword -> Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Colors.backgroundSecondary()),
            verticalArrangement = Arrangement.spacedBy(SpatialSystem.large.value.dp),
        ) {
            NavigationBar(
                idPath = idPath,
                modifier = Modifier.fillMaxWidth(),
                navigationButtonType = navigationButton,
                onClick = { navController.popBackStack() },
                headline = passwordState.translations.changePasswordHeader,
            )
            // The state's banner over the fields, as the sign-in screen shows its own.
            passwordState.errorBanner?.let { banner ->
                MessageBanner(
                    idPath = idPath,
                    bannerType = MessageBannerType.valueOf(banner.type.name),
                    text = banner.text,
                    contentDescription = banner.accessibilityIconDescription,
                )
            }
            Password(
                idPath = "$idPath/current",
                modifier = Modifier.padding(horizontal = SpatialSystem.xxlarge.value.dp),
                label = passwordState.translations.currentPasswordLabel,
                placeholder = passwordState.translations.currentPasswordHint,
                skipValidation = !passwordState.isCurrentPasswordValid,
                showPasswordButtonDescription = passwordState.translations.accessibilityShowPassword,
                hidePasswordButtonDescription = passwordState.translations.accessibilityHidePassword,
                onValueChange = { currentPassword.value = it; submitFields() },
                helperText = passwordState.translations.currentPasswordError.takeIf { !passwordState.isCurrentPasswordValid },
                showRules = false,
            )
            // Password shows no error text of its own: the current password's is shown under it, as a text field shows one.
            if (!passwordState.isCurrentPasswordValid) Box(Modifier.padding(horizontal = SpatialSystem.xxlarge.value.dp)) {
                supportingTextCompose("$idPath/current", true, passwordState.translations.currentPasswordError)
            }
            Password(
                idPath = "$idPath/new",
                modifier = Modifier.padding(horizontal = SpatialSystem.xxlarge.value.dp),
                label = passwordState.translations.newPasswordLabel,
                placeholder = passwordState.translations.newPasswordHint,
                showPasswordButtonDescription = passwordState.translations.accessibilityShowPassword,
                hidePasswordButtonDescription = passwordState.translations.accessibilityHidePassword,
                onValueChange = { newPassword.value = it; submitFields() },
                showRules = true,
            )
            FloatingLargePrimary(
                idPath = idPath,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = SpatialSystem.xxlarge.value.dp),
                enabled = passwordState.isCurrentPasswordValid && passwordState.isNewPasswordValid && !passwordState.isLoading,
                label = passwordState.translations.changePasswordButtonText,
                onClick = { viewModel.emit(ChangePasswordEvent.NewPasswordSubmitted) },
            )
        }
        is ChangePasswordState.GenericError -> CommonErrorScreen(
            idPath = idPath,
            modifier = Modifier.fillMaxSize(),
            state = passwordState.errorState,
            clickAction = { viewModel.emit(ChangePasswordEvent.ViewAppeared(params)) },
        )
        is ChangePasswordState.Loading -> FullScreenLoader(idPath)
        else -> {}
    }
}
