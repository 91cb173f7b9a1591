/*
 * Hosts the personal-information profile screen. It collects the view model's state and shows a
 * loader, a retryable error screen or the information list, depending on which state is current.
 * User taps and screen resumes become events sent through viewModel.emit. Snackbar effects from
 * the view model's effect flow are held in local state and drawn over the bottom of the list. The
 * content composable builds one link row per item plus a trailing delete-account button, using
 * callbacks supplied by the screen.
 */
package com.galsavik.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.ui.FullScreenLoader
import com.galsavik.ui.components.ButtonText
import com.galsavik.ui.components.ButtonTextDefaults
import com.galsavik.ui.components.Snackbar
import com.galsavik.ui.components.layout.MainPageLayout
import com.galsavik.ui.components.layout.TitleBar
import com.galsavik.ui.components.layout.TitleBarActions
import com.galsavik.ui.subcomponents.MenuOverlayPrimaryLink
import com.ralnotra.gmao.design_assets.Assets
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.presentation.c3personalinformation.C3PersonalInformationEffect
import com.ralnotra.presentation.c3personalinformation.C3PersonalInformationEvent
import com.ralnotra.presentation.c3personalinformation.C3PersonalInformationState
import com.ralnotra.presentation.c3personalinformation.C3PersonalInformationViewModel
import com.ralnotra.presentation.c3personalinformation.models.PersonalInformation
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName
import shared.utils.extensions.rememberLifecycleEvent

@Composable
fun C3PersonalInformationScreen(
    viewModel: C3PersonalInformationViewModel,
    modifier: Modifier = Modifier,
    tabBarDelegate: TabBarDelegate,
    isTabBarVisible: Boolean,
    params: String
) {

    // Name of the enclosing function, used as id path.
    val idPath =
        object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
            ?: ""

    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // changes made while the screen is stopped show up once it starts again.
    val state = viewModel.state.collectAsStateWithLifecycle()
    // Kept at screen level rather than inside the content branch, so a pending snackbar survives a
    // switch to Loading or GenericError and reappears when the content state returns.
    var showSnackBar by remember { mutableStateOf<C3PersonalInformationEffect.ShowSnackBar?>(null) }

    val lifecycle = rememberLifecycleEvent()

    // Update tab bar visibility.
    LaunchedEffect(isTabBarVisible) {
        tabBarDelegate.showTabBar.value = isTabBarVisible
    }

    // Observe view model side effects.
    LaunchedEffect(Unit) {
        // Only ShowSnackBar effects are acted on here and any other effect type is dropped. A
        // newer snackbar effect replaces the one currently shown.
        viewModel.effect.collect { effect ->
            if (effect is C3PersonalInformationEffect.ShowSnackBar) {
                showSnackBar = effect
            }
        }
    }

    // Notify the view model when the screen resumes.
    LaunchedEffect(lifecycle) {
        // The effect restarts whenever the observed event value changes. Only ON_RESUME sends
        // ViewAppeared, so every return to the screen asks the view model to load again with the
        // same params.
        when (lifecycle) {
            Lifecycle.Event.ON_RESUME -> {
                viewModel.emit(
                    C3PersonalInformationEvent.ViewAppeared(
                        params
                    )
                )
            }
            else -> {}
        }
    }

    when (val s = state.value) {
        is C3PersonalInformationState.C3PersonalInformation -> {
            // The Box stacks the snackbar on top of the content instead of placing it below in the
            // layout flow.
            Box(
                modifier = modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                C3PersonalInformationScreenContent(
                    idPath = idPath,
                    information = s,
                    onBackClick = { viewModel.emit(C3PersonalInformationEvent.BackButtonPressed) },
                    onDeleteAccountClick = { viewModel.emit(C3PersonalInformationEvent.DeleteAccountButtonPressed) },
                    onItemClick = { item -> viewModel.emit(C3PersonalInformationEvent.ButtonPressed(item.id)) },
                )
                showSnackBar?.let { data ->
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(Dimensions.m),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Closing clears the local snackbar before telling the view model, so the
                        // snackbar disappears immediately and does not wait for a state change.
                        Snackbar(
                            message = data.text,
                            onClose = {
                                showSnackBar = null
                                viewModel.emit(C3PersonalInformationEvent.SnackBarDismissed)
                            },
                            contentDescription = data.text
                        )
                    }
                }
            }
        }
        is C3PersonalInformationState.Loading -> {
            FullScreenLoader(idPath)
        }
        is C3PersonalInformationState.GenericError -> {
            // Retry sends the same ViewAppeared(params) event that a resume sends, so it follows
            // the normal load path.
            CommonErrorScreen(
                idPath = idPath,
                modifier = Modifier.fillMaxSize(),
                state = s.errorState,
                clickAction = { viewModel.emit(C3PersonalInformationEvent.ViewAppeared(params)) }
            )
        }
    }
}

/**
 * One link row a personal-information item (the e-mail row is not tappable and has no icon), then
 * the delete-account text button.
 */
@Composable
fun C3PersonalInformationScreenContent(
    idPath: String,
    information: C3PersonalInformationState.C3PersonalInformation,
    onBackClick: () -> Unit,
    onDeleteAccountClick: () -> Unit,
    onItemClick: (PersonalInformation) -> Unit,
) {
    MainPageLayout(
        idPath = idPath,
        rightAction1 = TitleBarActions.Action.Back(
            contentDescription = information.translations.navigationButtonContentDescription
        ),
        rightAction1Action = onBackClick,
        titlebarContent = TitleBar.Content.Text(
            title = information.translations.headerTitle
        )
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            information.items.forEach { item ->
                val isEmail = item.id == PersonalInformation.Id.Email
                // Because this when is used as an expression, adding a new PersonalInformation.Id
                // value requires a new branch here. The Email row deliberately has no tag.
                val buttonTag = when (item.id) {
                    PersonalInformation.Id.FirstAndLastName -> information.testTags.nameButton.string
                    PersonalInformation.Id.Email -> null
                    PersonalInformation.Id.Birthday -> information.testTags.birthdayButton.string
                } ?: ""
                MenuOverlayPrimaryLink(
                    modifier = Modifier.testTag(buttonTag),
                    idPath = idPath,
                    title = item.text,
                    subtitle = item.value,
                    onClick = if (isEmail) ({}) else ({ onItemClick(item) }),
                    components = if (isEmail) null else item.icon?.let { Assets.getAssetByName(it) as? Assets.MonotoneIconsComponents },
                    isZoomed = true,
                )
                // The spacer also follows the last item, which leaves one s-sized gap above the
                // delete-account button.
                Spacer(Modifier.height(Dimensions.s))
            }
            ButtonText(
                idPath = idPath,
                modifier = Modifier.testTag(information.testTags.deleteAccountButton.string).fillMaxWidth(),
                label = information.translations.deleteAccountButton,
                icon = Assets.MonotoneIconsComponents.Trashcan,
                iconPlacement = ButtonTextDefaults.IconPlacement.Trailing,
                onClick = onDeleteAccountClick,
            )
        }
    }
}
