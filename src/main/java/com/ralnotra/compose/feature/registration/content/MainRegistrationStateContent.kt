/*
 * Renders the registration form for the email and password fields, with error banners, a header, a
 * required-fields note and a create-account button. Typed text is kept in local Compose state and
 * only reaches the view model through emitted events. Submitting sends both values and then a
 * register event, and bumps a counter that re-runs an effect to move focus to the first invalid
 * field. Validity flags, error texts, banners, translations and loading come from the passed
 * state. Orientation decides whether the button scrolls with the form or is pinned below it.
 */
package com.ralnotra.compose.feature.registration.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ralnotra.compose.ui.components.ButtonContainer
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.Banner
import com.ralnotra.compose.ui.figmacomponents.MessageBanner
import com.ralnotra.compose.ui.figmacomponents.MessageBannerType
import com.ralnotra.compose.ui.figmacomponents.ButtonType
import com.ralnotra.compose.ui.figmacomponents.PageHeader
import com.ralnotra.compose.ui.figmacomponents.Password
import com.ralnotra.compose.ui.figmacomponents.Required
import com.ralnotra.compose.ui.figmacomponents.TextField
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingLargePrimary
import com.ralnotra.compose.ui.figmacomponents.toPasswordValidationResult
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.utils.extensions.MymDrawable
import com.ralnotra.compose.ui.utils.extensions.MymVariant
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.utils.extensions.isLandscape
import com.ralnotra.compose.ui.utils.extensions.singleClick
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.account.models.AccountRegistrationField
import com.ralnotra.presentation.registration.RegistrationEvent
import com.ralnotra.presentation.registration.RegistrationState
import com.ralnotra.presentation.registration.RegistrationViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

@Composable
internal fun MainRegistrationStateContent(
    idPath: String,
    state: RegistrationState.RegistrationFields,
    viewModel: RegistrationViewModel,
    selectedMarketAndLanguage: SelectedMarketAndLanguage,
) {
    // Name of this composable, resolved at runtime, used to build the id path of its children
    val composableName = object {}.javaClass.enclosingMethod?.name ?: ""
    // Prefix for the id paths of all children. For example, idPath "registration" gives
    // "registration/MainRegistrationStateContent", or "registration/" if the method name can't be
    // resolved.
    val initialClassPath = "$idPath/$composableName"
    val focusManager = LocalFocusManager.current
    // Starts from the address the registration was prefilled with (an account transfer's link), which the form submits.
    var email by remember { mutableStateOf(state.fields.filterIsInstance<AccountRegistrationField.Email>().firstOrNull()?.value.orEmpty()) }
    // Password always starts empty. Both texts live in remember without keys, so later state
    // objects from the view model don't overwrite what the user typed; the initial email is read
    // only once.
    var password by remember { mutableStateOf("") }
    // Read on each composition; it chooses both the scroll column's bottom constraint and where
    // the create-account button is placed.
    val isLandscape = isLandscape()
    // Counter whose only job is to key the focus effect below, so each submit restarts it even
    // when nothing else changed.
    var submitClick by remember { mutableStateOf(0) }
    // Attached to the email and password inputs below, so the effect can move focus to whichever
    // one is invalid.
    val emailFocusRequester = remember { FocusRequester() }
    val passwordFocusRequester = remember { FocusRequester() }

    // Shared by the Go key and both buttons. It first emits the current email and password and
    // only then Register, so the values are sent ahead of the registration request. It then
    // increments submitClick to re-trigger the focus check.
    fun buildAndSubmitRegistration() {
        viewModel.emit(
            RegistrationEvent.SubmitField(
                listOf(
                    AccountRegistrationField.Email(email),
                    AccountRegistrationField.Password(password),
                )
            )
        )
        viewModel.emit(RegistrationEvent.Register)
        submitClick++
    }

    // Also runs on first composition with key 0, not only after a submit. It reads the state
    // captured at the composition where the key changed.
    LaunchedEffect(submitClick) {
        // Email is checked first, so when both fields are invalid only the email input gets focus.
        if (!state.isEmailValid) {
            emailFocusRequester.requestFocus()
        } else if (!state.isPasswordValid) {
            passwordFocusRequester.requestFocus()
        }
    }

    ConstraintLayout(
        modifier = Modifier
            .imePadding()
            .background(Colors.backgroundSecondary())
            .fillMaxSize()
    ) {
        // Three refs: the pinned button container, the scrollable column and the loader overlay.
        val (loginConstraint, imageConstraint, loaderConstraint) = createRefs()
        val scrollModifier = Modifier
            .verticalScroll(rememberScrollState())
            .constrainAs(imageConstraint) {
                // In landscape the column spans the whole parent, because the button sits inside
                // it. In portrait it stops at the top of the pinned button container.
                top.linkTo(parent.top)
                if (isLandscape) {
                    bottom.linkTo(parent.bottom)
                } else {
                    bottom.linkTo(loginConstraint.top)
                }
                // fillToConstraints makes the column's height exactly the constrained span, so its
                // content scrolls inside that space instead of growing under the button.
                height = Dimension.fillToConstraints
            }

        Column(modifier = scrollModifier) {
            // Shown only when the state carries this banner. The assertive live region makes
            // screen readers announce it at once, and a tap sends the user to login.
            state.accountAlreadyExistsErrorBanner?.let { banner ->
                MessageBanner(
                    idPath = initialClassPath,
                    modifier = Modifier.semantics(mergeDescendants = true) {
                        liveRegion = LiveRegionMode.Assertive
                    },
                    bannerType = MessageBannerType.valueOf(banner.type.name),
                    text = banner.text,
                    contentDescription = banner.accessibilityIconDescription,
                    onClick = {
                        viewModel.emit(RegistrationEvent.LoginPressed)
                    }
                )
            }

            // Same mapping as above, but announced politely and without a click action.
            state.invalidFieldsErrorBanner?.let { banner ->
                MessageBanner(
                    idPath = initialClassPath,
                    modifier = Modifier.semantics { liveRegion = LiveRegionMode.Polite },
                    bannerType = MessageBannerType.valueOf(banner.type.name),
                    text = banner.text,
                    contentDescription = banner.accessibilityIconDescription,
                )
            }

            PageHeader(
                idPath = initialClassPath,
                title = state.translations.coreFieldsHeader,
                image = {
                    Icons.MymDrawable(
                        idPath = idPath,
                        category = selectedMarketAndLanguage.marketId,
                        tag = selectedMarketAndLanguage.language?.languageCode,
                        variant = MymVariant.LOGO,
                    )
                }
            )

            TextMediumRegular(
                idPath = initialClassPath,
                text = state.translations.coreFieldsDescription,
                modifier = Modifier.padding(
                    horizontal = SpatialSystem.xxlarge.value.dp,
                    vertical = SpatialSystem.large.value.dp
                )
            )

            // Fields are walked in the order the state lists them. The index counts every field,
            // including kinds that render nothing here.
            state.fields.forEachIndexed { index, field ->
                val onValueChange: (String) -> Unit = { email = it }
                val keyboardActions = KeyboardActions(
                    onGo = {
                        if (!state.isLoading) {
                            buildAndSubmitRegistration()
                        }
                    },
                    onNext = {
                        focusManager.moveFocus(FocusDirection.Next)
                    },
                )
                val keyboardOptions = KeyboardOptions(
                    imeAction = if (index < state.fields.size - 1) {
                        ImeAction.Next
                    } else {
                        ImeAction.Go
                    }
                )
                when (field) {
                    is AccountRegistrationField.Email -> {
                        TextField(
                            idPath = initialClassPath,
                            modifier = Modifier
                                .focusRequester(emailFocusRequester)
                                .padding(
                                    start = SpatialSystem.xxlarge.value.dp,
                                    end = SpatialSystem.xxlarge.value.dp,
                                    top = SpatialSystem.small.value.dp,
                                    bottom = SpatialSystem.large.value.dp
                                ),
                            text = email,
                            label = state.translations.emailLabel,
                            isError = !state.isEmailValid,
                            errorMessage = state.emailErrorText,
                            onTextChange = onValueChange,
                            keyboardOptions = keyboardOptions.copy(
                                keyboardType = KeyboardType.Email
                            ),
                            keyboardActions = keyboardActions,
                            contentType = ContentType.EmailAddress,
                            singleLine = true,
                            hint = field.accessibilityRequiredField,
                            isRequired = field.required,
                            supportingContent = {
                                field.additionalInfoText?.let { info ->
                                    TextMediumRegular(idPath = initialClassPath, text = info)
                                }
                            },
                        )
                    }

                    is AccountRegistrationField.Password -> {
                        Password(
                            idPath = initialClassPath,
                            modifier = Modifier
                                .focusRequester(passwordFocusRequester)
                                .padding(
                                    start = SpatialSystem.xxlarge.value.dp,
                                    end = SpatialSystem.xxlarge.value.dp,
                                    bottom = SpatialSystem.medium.value.dp
                                ),
                            label = state.translations.passwordHint,
                            skipValidation = !state.isPasswordValid,
                            showPasswordButtonDescription = state.translations.accessibilityShowPassword,
                            hidePasswordButtonDescription = state.translations.accessibilityHidePassword,
                            onValueChange = {
                                password = it
                                if (!state.isPasswordValid) {
                                    viewModel.emit(
                                        RegistrationEvent.SubmitField(
                                            listOf(AccountRegistrationField.Password(it))
                                        )
                                    )
                                }
                            },
                            keyboardOptions = keyboardOptions,
                            keyboardActions = keyboardActions,
                            contentType = ContentType.NewPassword,
                            validationResult = field.passwordValidator
                                ?.validatePassword(password)
                                ?.toPasswordValidationResult(),
                            showRules = true,
                        )
                    }

                    is AccountRegistrationField.BirthDay,
                    is AccountRegistrationField.BirthMonthYear,
                    is AccountRegistrationField.FirstName,
                    is AccountRegistrationField.Gender,
                    is AccountRegistrationField.LastName,
                    is AccountRegistrationField.Phone,
                    is AccountRegistrationField.Postcode,
                    is AccountRegistrationField.TagSwitch -> Unit
                }
            }

            // Footer note that marks which fields are required, placed after all inputs.
            Required(
                modifier = Modifier.padding(
                    start = 14.dp,
                    top = SpatialSystem.large.value.dp,
                    end = SpatialSystem.xxlarge.value.dp,
                    bottom = SpatialSystem.large.value.dp
                ),
                idPath = initialClassPath,
                text = state.translations.registrationRequiredFieldText
            )

            // In landscape the button is the last item of the scroll column, so it is reached by
            // scrolling.
            if (isLandscape) {
                FloatingLargePrimary(
                    idPath = initialClassPath,
                    modifier = Modifier.padding(
                        start = SpatialSystem.xxlarge.value.dp,
                        end = SpatialSystem.xxlarge.value.dp,
                        bottom = SpatialSystem.xxlarge.value.dp
                    ),
                    label = state.translations.createAccountButton,
                    onClick = singleClick {
                        buildAndSubmitRegistration()
                    },
                )
            }
        }

        // In portrait the button container sits outside the column, pinned to the bottom, and the
        // column's portrait constraint ends at its top.
        if (!isLandscape) {
            ButtonContainer(
                idPath = initialClassPath,
                primaryText = state.translations.createAccountButton,
                onPrimaryClick = singleClick {
                    buildAndSubmitRegistration()
                },
                modifier = Modifier.constrainAs(loginConstraint) {
                    bottom.linkTo(parent.bottom)
                    centerHorizontallyTo(parent)
                }
            )
        }

        // Drawn last, so it lies above the form and buttons while loading.
        if (state.isLoading) {
            FullScreenLoader(
                idPath = initialClassPath,
                modifier = Modifier.constrainAs(loaderConstraint) {
                    // Linking both vertical edges to the parent centers the loader vertically.
                    linkTo(parent.top, parent.bottom)
                },
                alpha = 0.8f
            )
        }
    }
}
