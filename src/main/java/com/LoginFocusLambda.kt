package com

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.ralnotra.presentation.login.LoginEvent
import com.ralnotra.presentation.login.LoginState
import com.ralnotra.presentation.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame
import shared.ui.delegates.TabBarDelegate

/**
 * Once the first frame is drawn, focuses the input, updates the tab bar, reports the screen as shown
 * and keeps [uiState] in sync with the view model state.
 */
internal fun loginScreenAppeared(
    focusRequester: FocusRequester,
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    viewModel: LoginViewModel,
    email: String,
    uiState: MutableState<LoginState>,
): suspend CoroutineScope.() -> Unit = {
    awaitFrame()
    focusRequester.requestFocus()
    tabBarDelegate.showTabBar.value = showTabBar
    viewModel.emit(LoginEvent.ViewAppeared(email))
    viewModel.state.collect { uiState.value = it }
}
