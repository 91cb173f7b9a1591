/*
 * Renders a profile screen from a view model's state flow, turning one-off effects into local
 * dialog state and sending taps, back presses, retries and resumes back as events through emit.
 * Each resume re-emits ViewAppeared with params, and the error screen's retry sends the same
 * event. The Loading, GenericError and C3Profile states pick a loader, an error screen, or a
 * titled list of tappable rows. The showTabBar flag is copied into the shared tab bar delegate
 * whenever it changes.
 */
package com.galsavik.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.ui.FullScreenLoader
import com.galsavik.ui.subcomponents.ListTappableItem
import com.galsavik.ui.NativeAlertDialog
import com.galsavik.ui.components.layout.MainPageLayout
import com.galsavik.ui.components.layout.TitleBar
import com.galsavik.ui.components.layout.TitleBarActions
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.presentation.c3profile.C3ProfileEffect
import com.ralnotra.presentation.c3profile.C3ProfileEvent
import com.ralnotra.presentation.c3profile.C3ProfileState
import com.ralnotra.presentation.c3profile.C3ProfileViewModel
import shared.ui.delegates.TabBarDelegate
import shared.utils.extensions.rememberLifecycleEvent
import shared.utils.simplifyMethodName

@Composable
public fun C3ProfileScreen(
  viewModel: C3ProfileViewModel,
  modifier: Modifier = Modifier,
  tabBarDelegate: TabBarDelegate,
  showTabBar: Boolean,
  params: String,
) {
  // The anonymous object's enclosing method gives this screen's name for its id path
  val idPath = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""

  // Collection follows the lifecycle, so state updates are not gathered while the screen is below
  // the started state.
  val state = viewModel.state.collectAsStateWithLifecycle()
  // A null value means no alert is shown. The effect collector sets it, and confirm or dismiss
  // clears it.
  var alertState by remember { mutableStateOf<C3ProfileEffect.ShowNotImplementedAlert?>(null) }
  var logoutDialogState by remember { mutableStateOf<C3ProfileEffect.ShowLogoutDialog?>(null) }
  val lifecycleEvent = rememberLifecycleEvent()

  // Keyed on showTabBar, so the delegate's shared flag is rewritten only when the parameter
  // changes, not on every recomposition.
  LaunchedEffect(showTabBar) {
    tabBarDelegate.showTabBar.value = showTabBar
  }

  // The Unit key starts the collector once, and it runs until the screen leaves composition.
  // Effects other than the two dialog types are ignored.
  LaunchedEffect(Unit) {
    viewModel.effect.collect { effect ->
      when (effect) {
        is C3ProfileEffect.ShowNotImplementedAlert -> alertState = effect
        is C3ProfileEffect.ShowLogoutDialog -> logoutDialogState = effect
        else -> Unit
      }
    }
  }

  // Keyed on the latest lifecycle event, so the first resume and every later return to the
  // foreground send ViewAppeared with the same params.
  LaunchedEffect(lifecycleEvent) {
    if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
      viewModel.emit(C3ProfileEvent.ViewAppeared(params))
    }
  }

  // Only the C3Profile branch can show dialogs. While loading or in error, any pending dialog
  // stays stored until the profile state returns.
  when (val current = state.value) {
    is C3ProfileState.C3Profile -> {
      // The two dialogs are independent, so both can be composed together if both effects arrive
      // before either is closed.
      alertState?.let { alert ->
        NativeAlertDialog(
          title = alert.title,
          message = alert.message,
          confirmButtonText = alert.buttonText,
          onConfirm = { alertState = null },
          onDismiss = { alertState = null },
        )
      }
      // Only confirm emits Logout. Dismiss just clears the dialog.
      logoutDialogState?.let { dialog ->
        NativeAlertDialog(
          title = dialog.title,
          message = dialog.message,
          confirmButtonText = dialog.confirmButtonText,
          dismissButtonText = dialog.cancelButtonText,
          onConfirm = {
            logoutDialogState = null
            viewModel.emit(C3ProfileEvent.Logout)
          },
          onDismiss = { logoutDialogState = null },
        )
      }
      // The back handler and item taps both go through the same emit, so the view model sees them
      // as ordinary events.
      C3ProfileScreenContent(
        idPath = idPath,
        profile = current,
        onBack = { viewModel.emit(C3ProfileEvent.BackButtonPressed) },
        onEvent = { viewModel.emit(it) },
      )
    }
    is C3ProfileState.Loading -> FullScreenLoader(idPath)
    is C3ProfileState.GenericError -> CommonErrorScreen(
      idPath = idPath,
      modifier = Modifier.fillMaxSize(),
      state = current.errorState,
      clickAction = { viewModel.emit(C3ProfileEvent.ViewAppeared(params)) },
    )
  }
}

@Composable
private fun C3ProfileScreenContent(idPath: String, profile: C3ProfileState.C3Profile, onBack: () -> Unit, onEvent: (C3ProfileEvent) -> Unit) {
  val translations = profile.translations
  val titleBarContent = TitleBar.Content.Text(title = translations.accountProfileHeaderTitle)
  val topBarAction = TitleBarActions.Action.Back(contentDescription = translations.navigationButtonContentDescription)
  // The back action sits in the rightAction1 slot, and its handler is onBack.
  MainPageLayout(
    idPath = idPath,
    rightAction1 = topBarAction,
    rightAction1Action = onBack,
    titlebarContent = titleBarContent,
  ) {
    C3ProfileItems(
      profile = profile,
      idPath = idPath,
      onEvent = onEvent,
    )
  }
}

/**
 * One tappable row a profile item; a tap reports the item to the view model.
 */
@Composable
private fun C3ProfileItems(profile: C3ProfileState.C3Profile, idPath: String, onEvent: (C3ProfileEvent) -> Unit) {
  Column(verticalArrangement = Arrangement.spacedBy(Dimensions.m)) {
    // Each row's id path is the screen path plus the item id. For example, "C3ProfileScreen/42" is
    // built from a screen path of "C3ProfileScreen" and an item id of 42, so items with duplicate
    // ids share a path.
    profile.items.forEach { item ->
      ListTappableItem(
        modifier = Modifier.fillMaxWidth(),
        idPath = "$idPath/${item.id}",
        onClick = { onEvent(C3ProfileEvent.AccountItemPressed(item)) },
      ) {
        Text(text = item.title, style = GalsaVikTypographyStyles.body18Regular)
      }
    }
  }
}
