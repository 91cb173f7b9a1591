/*
 * Renders a login flow in Compose: LoginScreen mirrors a LoginViewModel's state flow into local
 * state and, below a navigation bar, shows a loader, the login form, a locked-account screen or a
 * retryable error screen to match it. LoginContent keeps the typed email and password locally and
 * sends them to the view model only on submit, as a SubmitFields event followed by a Login event.
 * Field errors come back through the state. An effect keyed on a submit counter and the error
 * texts then moves keyboard focus to the failing field. Reset password, sign-up and retry are sent
 * to the view model as events too.
 */
package com.ralnotra.compose.feature.login

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import com.ralnotra.presentation.login.LoginEvent
import com.ralnotra.compose.ui.components.ButtonContainer
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.ErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.MessageBanner
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.utils.extensions.MymDrawable
import com.ralnotra.compose.ui.utils.extensions.MymVariant
import com.ralnotra.compose.ui.figmacomponents.MessageBannerType
import com.ralnotra.compose.ui.figmacomponents.HeadlineWithSquareIllustrationRight
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.Password
import com.ralnotra.compose.ui.figmacomponents.TextField
import com.ralnotra.compose.ui.figmacomponents.TextLink
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingLargePrimary
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.utils.extensions.getActivity
import com.ralnotra.compose.ui.utils.extensions.isLandscape
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.login.LoginState
import com.ralnotra.presentation.login.LoginViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import quavaza.platform_compose.R
import kotlinx.coroutines.android.awaitFrame
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

@Composable
fun LoginContent(
    idPath: String,
    modifier: Modifier,
    viewModel: LoginViewModel,
    state: LoginState.Login,
    selectedMarketAndLanguage: SelectedMarketAndLanguage
) {
    // The enclosing method of this anonymous object gives the composable's name
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // The content id joins the screen's path and this composable's name with a slash, e.g. path
    // "Login" and name "Content" give "Login/Content"; when the name lookup yields null the id
    // ends in a bare slash.
    val id = "$idPath/$composableName"

    val isLandscape = isLandscape()

    // Each requester is attached to one field below through focusRequester, and the error effect
    // requests focus through it. remember keeps the same requester object across recompositions,
    // so the attachment and the request always refer to one instance.
    val emailFocus = remember { FocusRequester() }
    val passwordFocus = remember { FocusRequester() }

    // focusTick carries no meaning as a number. It serves only as a LaunchedEffect key, so each
    // increment on submit restarts the error-focus effect even when the error texts have not
    // changed.
    var focusTick by remember { mutableStateOf(0) }
    val focusManager = LocalFocusManager.current
    // Email and password live only here and are remembered across recompositions. The view model
    // sees them only when submitAndLogin sends them, not on each keystroke.
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    // Holds the error text that last pulled focus, so one error does not grab focus again on every
    // relaunch; submitAndLogin clears it so the next result can move focus again.
    var lastErrorHandled by remember { mutableStateOf("") }
    // The send action and both login buttons submit alike: the next error may move focus again.
    val submitAndLogin = {
        lastErrorHandled = ""
        focusTick++
        viewModel.emit(LoginEvent.SubmitFields(email, password))
        viewModel.emit(LoginEvent.Login)
    }

    // Runs once when this content enters composition and again each time focusTick or either
    // error text changes. It reads the error texts from the state current at that launch and moves
    // focus to at most one field.
    LaunchedEffect(focusTick, state.emailErrorText, state.passwordErrorText) {
        // A null or blank text counts as no error in both checks, so a blank error never moves
        // focus.
        val emailError = !state.emailErrorText.isNullOrBlank()
        val passwordError = !state.passwordErrorText.isNullOrBlank()

        // Password errors are checked first, so when both fields fail the password field takes
        // focus. Example: email error "E", password error "P", nothing handled: this branch stores
        // "P", focuses the password field, and the return skips the email check.
        if (passwordError && lastErrorHandled != state.passwordErrorText) {
            lastErrorHandled = state.passwordErrorText.orEmpty()
            passwordFocus.requestFocus()
            return@LaunchedEffect
        }

        // Reached when there is no password error or it was already handled. Example: after the
        // case above, a relaunch with the same two texts finds "P" equal to lastErrorHandled, so
        // it stores "E" and focuses the email field.
        if (emailError && lastErrorHandled != state.emailErrorText) {
            lastErrorHandled = state.emailErrorText.orEmpty()
            emailFocus.requestFocus()
            return@LaunchedEffect
        }
    }

    // imePadding pads the layout by the on-screen keyboard's inset, so the bottom button and the
    // scrolling fields stay above the keyboard.
    ConstraintLayout(
        modifier = modifier
            .imePadding()
    ) {
        // Handles for the scrolling column and the portrait-only bottom button; in landscape the
        // button ref is never constrained.
        val (content, button) = createRefs()

        Column(
            Modifier
                .verticalScroll(rememberScrollState())
                .constrainAs(content) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // In landscape no separate button is laid out, so the column runs to the
                    // parent's bottom. In portrait it stops at the button's top so its content is
                    // never scrolled under the pinned button.
                    if (isLandscape) {
                        bottom.linkTo(parent.bottom)
                    } else {
                        bottom.linkTo(button.top)
                    }

                    // fillToConstraints sizes the column to its linked edges, which gives
                    // verticalScroll a bounded height to scroll within.
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Nothing is drawn above the headline when errorBanner is null.
            state.errorBanner?.let { banner ->
                val bannerModifier = Modifier.semantics(mergeDescendants = true) {
                    // The banner is read out as its own text.
                    contentDescription = banner.text
                }

                MessageBanner(
                    idPath = idPath,
                    modifier = bannerModifier,
                    bannerType = MessageBannerType.valueOf(banner.type.name),
                    text = banner.text,
                    contentDescription = banner.accessibilityIconDescription,
                )
            }

            // mergeDescendants with an empty block groups the headline and the logo into one
            // accessibility node.
            HeadlineWithSquareIllustrationRight(
                idPath = id,
                modifier = Modifier
                    .semantics(mergeDescendants = true) {}
                    .padding(end = SpatialSystem.xxlarge.value.dp),
                illustration = {
                    // The selected market's logo, in the selected language where one is drawn.
                    Icons.MymDrawable(
                        idPath = idPath,
                        category = selectedMarketAndLanguage.marketId,
                        tag = selectedMarketAndLanguage.language?.languageCode,
                        variant = MymVariant.LOGO,
                    )
                },
                headline = state.translations.loginFlowTitle
            )

            // Shows and edits the local email. Both isError and the message come from
            // emailErrorText, so a null or blank text shows no error. The Next action moves focus
            // down to the next focusable, the password field below.
            TextField(
                idPath = idPath,
                modifier = Modifier
                    .focusRequester(emailFocus)
                    .padding(
                        top = SpatialSystem.xsmall.value.dp,
                        start = SpatialSystem.xxlarge.value.dp,
                        end = SpatialSystem.medium.value.dp,
                        bottom = SpatialSystem.xxlarge.value.dp
                    ),
                text = email,
                onTextChange = {
                    email = it
                },
                label = state.translations.emailLabel,
                isError = !state.emailErrorText.isNullOrBlank(),
                errorMessage = state.emailErrorText,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Down) }
                ),
                contentType = ContentType.EmailAddress,
                singleLine = true
            )

            // Carries passwordFocus so the error effect can focus it. Its Send action runs the
            // same submitAndLogin as the buttons, and the error text is shown as helper text with
            // the rules list hidden.
            Password(
                idPath = id,
                modifier = Modifier
                    .focusRequester(passwordFocus)
                    .padding(
                        start = SpatialSystem.xxlarge.value.dp,
                        end = SpatialSystem.xxlarge.value.dp,
                        bottom = SpatialSystem.medium.value.dp
                    ),

                label = state.translations.passwordLabel,
                // An error text marks the field as failed.
                skipValidation = !state.passwordErrorText.isNullOrBlank(),

                showPasswordButtonDescription = state.translations.accessibilityShowPassword,
                hidePasswordButtonDescription = state.translations.accessibilityHidePassword,

                onValueChange = { password = it },

                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Send
                ),
                keyboardActions = KeyboardActions(
                    onSend = { submitAndLogin() }
                ),
                helperText = state.passwordErrorText,
                showRules = false,
            )

            // Only emits ResetPasswordPressed; the view model decides what follows.
            TextLink(
                idPath = idPath,
                modifier = Modifier.padding(
                    start = SpatialSystem.xxlarge.value.dp,
                    bottom = SpatialSystem.xlarge.value.dp
                ),
                label = state.translations.forgotPasswordLabel,
                onClick = { viewModel.emit(LoginEvent.ResetPasswordPressed) }
            )

            // Puts the sign-up prompt and its link on one line, vertically centred.
            Row(
                modifier = Modifier.padding(
                    start = SpatialSystem.xxlarge.value.dp,
                    end = SpatialSystem.xxlarge.value.dp,
                    bottom = SpatialSystem.xxlarge.value.dp
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextMediumRegular(
                    idPath = idPath,
                    text = state.translations.signUpLabel,
                    modifier = Modifier
                        .padding(
                            top = SpatialSystem.small.value.dp,
                            end = SpatialSystem.medium.value.dp,
                            bottom = SpatialSystem.small.value.dp
                        )
                )

                // Emits SignupLinkPressed to the view model.
                TextLink(
                    idPath = idPath,
                    label = state.translations.signUpLink,
                    onClick = { viewModel.emit(LoginEvent.SignupLinkPressed) }
                )
            }
            // In landscape the login button scrolls with the fields. This click resets
            // lastErrorHandled and bumps focusTick before submitting, like the portrait button.
            if (isLandscape) {
                // heightIn(min = 64.dp) keeps the button at least 64 dp tall while still letting a
                // long label make it taller.
                FloatingLargePrimary(
                    idPath = idPath,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 64.dp)
                        .padding(
                            start = SpatialSystem.xxlarge.value.dp,
                            end = SpatialSystem.xxlarge.value.dp,
                            bottom = SpatialSystem.xxlarge.value.dp
                        ),
                    label = state.translations.loginButton,
                    onClick = submitAndLogin
                )
            }
        } // End Content Column

        if (!isLandscape) {
            // Outside the scroll, so it stays visible: pinned to the parent's bottom at full
            // width, with its height taken from its content.
            ButtonContainer(
                modifier = Modifier.constrainAs(button) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)

                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                },
                idPath = id,
                primaryText = state.translations.loginButton,
                onPrimaryClick = submitAndLogin
            )
        }
    }
}

/**
 * State comes from the view model's flow, not from the parameters; each handled LoginState subtype
 * maps to one composable filling the area below the navigation bar.
 */
@Composable
fun LoginScreen(
    viewModel: LoginViewModel,
    navController: NavController,

    selectedMarketAndLanguage: SelectedMarketAndLanguage,

    tabBarDelegate: TabBarDelegate,
    isTabBarVisible: Boolean,

    navigationButton: NavigationButton,
    params: String
) {
    // The enclosing method of this anonymous object gives the screen's id path
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Starts from the flow's current value so the first frame already matches the view model; the
    // collect in the effect below replaces it on each emission.
    var state by remember { mutableStateOf(viewModel.state.value) }
    val focusableState = remember { FocusRequester() }

    val activity = LocalContext.current.getActivity()

    // Back navigation pops the nav stack. popBackStack returns false when nothing was popped, and
    // only then is the hosting activity finished, a step skipped when activity is null. Remembered
    // per navController and activity, so it is rebuilt only when either changes.
    val onClick: () -> Unit =
        remember(navController, activity) {
            {
                if (!navController.popBackStack()) {
                    activity?.finish()
                }
            }
        }

    // Keyed on a constant, this effect starts once when the screen enters composition and is
    // cancelled, together with its collect, when the screen leaves.
    LaunchedEffect(true) {
        // The navigation bar gets focus once the first frame is drawn; then the tab bar is set and
        // the screen reports that it appeared.
        awaitFrame()
        focusableState.requestFocus()
        tabBarDelegate.showTabBar.value = isTabBarVisible
        // The generic error screen's retry action below sends this same event with the same
        // params.
        viewModel.emit(LoginEvent.ViewAppeared(params))
        // collect suspends for as long as the flow keeps going, so it has to be the last step here.
        viewModel.state.collect { state = it }
    }

    ConstraintLayout(modifier = Modifier.fillMaxSize().background(Colors.backgroundSecondary())) {
        val (navBar, content) = createRefs()

        // Made focusable and given focusableState so the launch effect can focus it; a click runs
        // the remembered back handler.
        NavigationBar(
            idPath = idPath,
            modifier = Modifier
                .constrainAs(navBar) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)

                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .focusable(true)
                .focusRequester(focusableState),
            navigationButtonType = navigationButton,
            onClick = { onClick() },
        )

        // state is a delegated local var, so Kotlin cannot smart-cast it inside the branches; the
        // Login and GenericError branches therefore cast it explicitly.
        when (state) {
            is LoginState.Loading -> {
                // Every branch constrains the same content ref between the nav bar's bottom and
                // the parent's bottom at full width, so whichever state shows fills the area under
                // the bar.
                FullScreenLoader(
                    modifier = Modifier.constrainAs(content) {
                        top.linkTo(navBar.bottom)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)

                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    },
                    idPath = idPath
                )
            }

            is LoginState.Login -> {
                LoginContent(
                    modifier = Modifier.constrainAs(content) {
                        top.linkTo(navBar.bottom)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)

                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    },
                    idPath = idPath,
                    viewModel = viewModel,
                    state = (state as LoginState.Login),
                    selectedMarketAndLanguage = selectedMarketAndLanguage
                )
            }

            is LoginState.MfaLocked -> {
                // Its button only pops the back stack and ignores the result, unlike the
                // navigation bar's handler, which also finishes the activity when nothing is left
                // to pop.
                ErrorScreen(
                    modifier = Modifier.constrainAs(content) {
                        top.linkTo(navBar.bottom)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)

                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    },
                    idPath = idPath,
                    title = state.translations.accountLockedTitle,
                    message = state.translations.accountLockedSupportText,
                    icon = R.drawable.im_wide_lock_and_key,
                    buttonText = state.translations.accountLockedButtonText,
                    onClick = { navController.popBackStack() }
                )
            }

            is LoginState.GenericError -> {
                // Retry resends ViewAppeared with the screen's params, the same event the launch
                // effect sends.
                CommonErrorScreen(
                    modifier = Modifier.constrainAs(content) {
                        top.linkTo(navBar.bottom)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)

                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    },
                    idPath = idPath,
                    state = (state as LoginState.GenericError).errorState,
                    clickAction = { viewModel.emit(LoginEvent.ViewAppeared(params)) }
                )
            }
        }
    }
}
