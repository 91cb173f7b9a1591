/*
 * Runs the one-time-password step of a multi-factor sign-in. OneTimePasswordScreen copies the view
 * model's state into local Compose state and shows one of four bodies under a navigation bar:
 * generic error, loader, locked account or code entry. It also opens a logout confirmation dialog
 * when the effect stream asks for one. OneTimePasswordScreenContent draws the code form and reads
 * the typed code from a MutableState owned by the caller, so the caller can clear it. Every user
 * action goes back to the view model as an MfaEvent.
 */
package com.ralnotra.compose.feature.onetimepassword

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.focused
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ralnotra.presentation.mfa.MfaEffect
import com.ralnotra.presentation.mfa.MfaEvent
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.ErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.components.McdAlertDialog
import com.ralnotra.compose.ui.components.ButtonContainer
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.HeadlineWithSquareIllustrationRight
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.TextField
import com.ralnotra.compose.ui.figmacomponents.TextLink
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingLargePrimary
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.theme.foregroundSecondary
import com.ralnotra.compose.ui.utils.extensions.isLandscape
import com.ralnotra.compose.util.BackPressHandler
import com.ralnotra.presentation.mfa.MfaState
import com.ralnotra.presentation.mfa.MfaViewModel
import com.ralnotra.presentation.mfa.models.CodeValidationError
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mcdonalds.dataprovider.UserPrefManager
import org.koin.compose.koinInject
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

@Composable
fun OneTimePasswordScreen(
    viewModel: MfaViewModel,
    tabBarDelegate: TabBarDelegate,
    visible: Boolean,
    navigationButton: NavigationButton,
    params: String
) {
    // The tag is built from the enclosing function's name, found by reflection on an anonymous
    // object. It falls back to "" when no method can be resolved.
    val testTag =
        object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // Seeded with the view model's current state so the first frame has something to draw before
    // the collector below starts. It is remembered without a key, so it survives recomposition and
    // is then kept current only by the collector.
    val uiState = remember { mutableStateOf(viewModel.state.value) }
    val state = uiState.value
    // Each safe cast is null unless the state has that type. If the state matches none of the
    // four, nothing is drawn under the navigation bar.
    val error = state as? MfaState.GenericError
    val mfatimeout = state as? MfaState.MfaLocked
    val loading = state as? MfaState.Loading
    val coreMfa = state as? MfaState.CoreMfa
    val showLogoutDialog = remember { mutableStateOf(false) }
    // The code is held here rather than in the content composable, so it outlives the content
    // while a loader or error body replaces it. This also lets the effect collector clear it.
    val code = remember { mutableStateOf("") }

    // The system back gesture sends the same Cancel event as the navigation button and the logout
    // link.
    BackPressHandler {
        viewModel.emit(MfaEvent.Cancel)
    }

    // Keyed on a constant, so this runs once each time the screen enters the composition: the tab
    // bar is set and the view appearance is sent before any state is collected.
    LaunchedEffect(true) {
        tabBarDelegate.showTabBar.value = visible
        viewModel.emit(MfaEvent.ViewAppeared(params))
        // Effects are collected in a child coroutine because the state collection below suspends
        // for as long as the effect runs. Both coroutines are cancelled when the screen leaves
        // composition.
        launch {
            viewModel.effect.collect { effect ->
                if (effect is MfaEffect.ShowLogoutDialog) {
                    // The typed code is cleared before the dialog opens, so it stays empty
                    // whichever dialog button is chosen.
                    code.value = ""
                    showLogoutDialog.value = true
                }
            }
        }
        // This call suspends for good, so it must be the last statement in the effect.
        viewModel.state.collect { newState ->
            uiState.value = newState
        }
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.backgroundSecondary())
    ) {
        val (header, content) = createRefs()
        NavigationBar(
            testTag,
            Modifier.constrainAs(header) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            navigationButton,
            remember(viewModel) { { viewModel.emit(MfaEvent.Cancel) } },
            uiState.value.translations.navigationButtonContentDescription,
            uiState.value.translations.mfaTitle,
            false,
            content = {
                if (coreMfa != null) {
                    TextLink(
                        testTag,
                        uiState.value.translations.logoutTitle,
                        onClick = { viewModel.emit(MfaEvent.Cancel) }
                    )
                }
            },
        )
        // The chain draws the body for the first non-null cast. Each body is constrained between
        // the header's bottom and the parent's bottom.
        if (error != null) {
            CommonErrorScreen(
                testTag,
                Modifier.constrainAs(content) {
                    this.linkTo(header.bottom, parent.bottom)
                },
                error.errorState,
                { viewModel.emit(MfaEvent.ViewAppeared(params)) }
            )
        } else if (loading != null) {
            FullScreenLoader(
                testTag,
                Modifier.constrainAs(content) {
                    this.linkTo(header.bottom, parent.bottom)
                }
            )
        } else if (mfatimeout != null) {
            ErrorScreen(
                idPath = testTag,
                modifier = Modifier
                    .constrainAs(content) {
                        this.linkTo(header.bottom, parent.bottom)
                    },
                title = mfatimeout.translations.accountLockedTitle,
                message = mfatimeout.translations.accountLockedSupportText,
                icon = quavaza.platform_compose.R.drawable.im_wide_lock_and_key,
                buttonText = mfatimeout.translations.accountLockedButtonText,
                onClick = { viewModel.emit(MfaEvent.MfaLockedButtonPressed) }
            )
        } else if (coreMfa != null) {
            OneTimePasswordScreenContent(
                testTag,
                Modifier
                    .constrainAs(content) {
                        this.linkTo(
                            header.bottom,
                            parent.bottom
                        )
                    },
                viewModel,
                coreMfa,
                code
            )
        }
    }

    // The dialog is drawn after the layout so it overlays whatever body is showing.
    // UserPrefManager is injected only while the dialog is shown.
    if (showLogoutDialog.value) {
        val userPrefManager = koinInject<UserPrefManager>()
        McdAlertDialog(
            testTag,
            title = uiState.value.translations.logoutTitle,
            text = uiState.value.translations.logoutDescription,
            positiveButtonText = uiState.value.translations.logoutAcceptButton,
            positiveButtonClick = remember(userPrefManager, viewModel) {
                {
                    // The dialog is hidden first, then the logout is stored locally, and only then
                    // is the view model told.
                    showLogoutDialog.value = false
                    userPrefManager.saveLogout()
                    viewModel.emit(MfaEvent.Logout)
                }
            },
            negativeButtonText = uiState.value.translations.logoutCancelButton,
            negativeButtonClick = remember { { showLogoutDialog.value = false } })
    }
}

@Composable
fun OneTimePasswordScreenContent(
    testTagParent: String,
    modifier: Modifier,
    viewModel: MfaViewModel,
    coreMfa: MfaState.CoreMfa,
    code: MutableState<String>
) {
    val composableName =
        object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // The tag is the caller's tag plus this function's name, joined with "/".
    val testTag = "$testTagParent/$composableName"
    val isLandscape = isLandscape()
    val hasCodeError = coreMfa.codeValidationError != null
    // The when expression covers null and both error kinds. For example, InvalidLength becomes the
    // invalidLengthError text shown under the field, and no error gives empty text.
    val descriptionText = when (coreMfa.codeValidationError) {
        null -> ""
        CodeValidationError.InvalidLength -> coreMfa.translations.invalidLengthError
        CodeValidationError.Incorrect -> coreMfa.translations.invalidCodeError
    }
    val focusRequester: FocusRequester = remember { FocusRequester() }
    // This starts true only when the content first appears with an error. It is remembered without
    // a key, so later error changes do not reset it.
    val isFocused = remember { mutableStateOf(hasCodeError) }
    // The effect restarts each time the flag changes. Setting it true on submit makes it fall back
    // to false after 500 ms, so the focused semantic is only a short pulse.
    LaunchedEffect(isFocused.value) {
        delay(500)
        isFocused.value = false
    }
    // This runs once each time the content enters composition. If that entry comes with a
    // validation error, the old code is wiped, the field gets input focus and the focused pulse
    // starts.
    LaunchedEffect(Unit) {
        if (hasCodeError) {
            code.value = ""
            focusRequester.requestFocus()
            isFocused.value = true
        }
    }

    // IME padding shrinks the layout above the on-screen keyboard, so the pinned submit button
    // stays visible.
    ConstraintLayout(
        modifier
            .imePadding()
    ) {
        val (body, buttonSubmitContainer) = createRefs()
        Column(modifier = Modifier
            .verticalScroll(rememberScrollState())
            .constrainAs(body) {
                top.linkTo(parent.top)
                // In landscape the scrolling body runs to the bottom and holds its own submit
                // button. In portrait it stops above the pinned button container.
                if (isLandscape) {
                    bottom.linkTo(parent.bottom)
                } else {
                    bottom.linkTo(buttonSubmitContainer.top)
                }
                // fillToConstraints gives the column a bounded height between its links, which
                // verticalScroll needs in order to scroll.
                height = Dimension.fillToConstraints
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            HeadlineWithSquareIllustrationRight(
                idPath = testTag,
                modifier = Modifier.semantics(true) {
                    heading()
                },
                illustration = {
                    Image(
                        painter = painterResource(quavaza.platform_compose.R.drawable.im_square_otp),
                        contentDescription = null
                    )
                },
                headline = coreMfa.translations.mfaHeader,
            )

            TextMediumRegular(
                idPath = testTag,
                coreMfa.mfaSupportText, modifier = Modifier.padding(
                    horizontal = SpatialSystem.xxlarge.value.dp
                )
            )

            TextField(
                idPath = testTag,
                modifier = Modifier
                    .padding(SpatialSystem.xxlarge.value.dp)
                    .focusRequester(focusRequester)
                    .semantics(true) {
                        // The focused semantic follows the short pulse set on submit and on entry
                        // with an error.
                        focused = isFocused.value
                    },
                text = code.value,
                label = coreMfa.translations.otpLabel,
                isError = hasCodeError,
                errorMessage = descriptionText,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Go
                ),
                keyboardActions = KeyboardActions(
                    onGo = {
                        viewModel.emit(MfaEvent.Submit(code.value))
                        isFocused.value = true
                    }
                ),
                onTextChange = { code.value = it },
                singleLine = true
            )

            // While resend is allowed, the prompt text is shown in the primary color. After a
            // resend, the "pressed" text is shown in the secondary color.
            TextMediumRegular(
                idPath = testTag,
                if (coreMfa.showResend) coreMfa.translations.resendCodeText
                else coreMfa.translations.resendCodeLinkPressedText,
                color = if (coreMfa.showResend) Colors.foregroundPrimary() else Colors.foregroundSecondary(),
                modifier = Modifier.padding(
                    horizontal = SpatialSystem.xxlarge.value.dp
                )
            )

            if (coreMfa.showResend) {
                TextLink(
                    idPath = testTag,
                    coreMfa.translations.resendCodeLinkText,
                    modifier = Modifier
                        .padding(
                            start = SpatialSystem.xxlarge.value.dp,
                            end = SpatialSystem.xxlarge.value.dp,
                            bottom = SpatialSystem.xxlarge.value.dp
                        ),
                    onClick = remember(viewModel) { { viewModel.emit(MfaEvent.ResendEmail) } }
                )
            } else {
                // When the link is hidden, the spacer keeps the same bottom gap the link's padding
                // would give.
                Spacer(modifier = Modifier.height(SpatialSystem.xxlarge.value.dp))
            }

            // Exactly one submit control exists at a time: this floating button in landscape, or
            // the pinned container in portrait.
            if (isLandscape) {
                FloatingLargePrimary(
                    idPath = testTag,
                    modifier = Modifier
                        .padding(
                            start = SpatialSystem.xxlarge.value.dp,
                            end = SpatialSystem.xxlarge.value.dp,
                            bottom = SpatialSystem.xxlarge.value.dp
                        ),
                    label = coreMfa.translations.submitButtonText,
                    onClick = remember(viewModel, code) {
                        {
                            viewModel.emit(MfaEvent.Submit(code.value))
                            isFocused.value = true
                        }
                    }
                )

            }
        }

        // In portrait the submit button is pinned to the bottom edge, outside the scrolling
        // column.
        if (!isLandscape) {
            ButtonContainer(
                idPath = testTag,
                primaryText = coreMfa.translations.submitButtonText,
                onPrimaryClick = remember(viewModel, code) {
                    {
                        viewModel.emit(MfaEvent.Submit(code.value))
                        isFocused.value = true
                    }
                },
                modifier = Modifier
                    .constrainAs(buttonSubmitContainer) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            )
        }
    }
}
