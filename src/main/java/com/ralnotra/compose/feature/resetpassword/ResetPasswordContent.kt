/*
 * Renders the reset-password form from a ResetPasswordState.ResetPassword and forwards user input
 * to the view model as ResetPasswordEvent values. On each composition it derives the error flag,
 * error text and button enablement from the state's email-validity and lock fields. These
 * remembered values then drive the text field, the submit button and a focus-and-announcement
 * effect. All three submit paths (keyboard Go, landscape button, portrait button container) emit
 * the same ResetPassword event and bump a shared counter that restarts that effect. Orientation
 * decides where the submit button sits: inside the scrolling column in landscape, outside it in
 * portrait.
 */
package com.ralnotra.compose.feature.resetpassword

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.FillParentConstraints4
import com.ParentConstraintsBlock
import com.ralnotra.presentation.resetpassword.ResetPasswordEvent
import com.ralnotra.compose.ui.components.ButtonContainer
import com.ralnotra.compose.ui.components.VerticalSpacer
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.PageHeader
import com.ralnotra.compose.ui.figmacomponents.TextField
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingLargePrimary
import com.ralnotra.compose.ui.utils.extensions.isLandscape
import com.ralnotra.presentation.resetpassword.ResetPasswordState
import com.ralnotra.presentation.resetpassword.ResetPasswordViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
fun ResetPasswordContent(
    modifier: Modifier,
    idPath: String,
    state: ResetPasswordState.ResetPassword,
    viewModel: ResetPasswordViewModel
) {
    // Name of the enclosing composable, appended to the id path of the children
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // Shared id path handed to every child below, so all their tags nest under this composable's
    // segment.
    val testTag = "$idPath/$composableName"
    //region Variables
    val buttonEnabled = remember { mutableStateOf(true) }
    // Remembered rather than read from the state, so the last error text survives compositions
    // where no branch below overwrites it.
    val errorInput = remember { mutableStateOf("") }
    val isError = remember { mutableStateOf(false) }
    val isLandscape = isLandscape()
    // Submit counter whose value matters only as the LaunchedEffect key below, so every increment
    // restarts that effect.
    val numberOfValidations = remember { mutableStateOf(0) }
    //endregion
    val focusManager = LocalFocusManager.current
    val view = LocalView.current
    // Runs on every composition, so the flags follow the latest state; branch order gives an
    // invalid email priority over an active lock.
    when {
        // This branch leaves buttonEnabled untouched, so a button disabled by an earlier lock
        // stays disabled while the email is invalid.
        !state.isEmailValid -> {
            isError.value = true
            errorInput.value = state.translations.emailInvalidError
        }

        // An active lock flags the field and disables the button on every submit path, and its
        // lock message becomes the error text.
        state.resetPasswordLockDurationNotExceeded -> {
            isError.value = true
            buttonEnabled.value = false
            errorInput.value = state.resetPasswordLockMessage
        }

        else -> {
            // Clearing isError hides the error without resetting errorInput; the stale text is
            // kept but not announced, because the effect checks isError first.
            isError.value = false
            buttonEnabled.value = true
        }
    }
    // The keyboard Go action submits too, and counts as a
    // validation for the focus and announcement effect.
    val actions = KeyboardActions(onGo = {
        viewModel.emit(ResetPasswordEvent.ResetPassword)
        numberOfValidations.value++
    })

    // Keyed on the submit counter, so every submit reruns this, even one with the same result. It
    // hides the keyboard and announces the current error text while an error applies.
    LaunchedEffect(numberOfValidations.value) {
        // Also runs once at first composition with key 0, so opening the screen clears focus;
        // later runs follow each submit.
        focusManager.clearFocus()
        if (isError.value) {
            view.announceForAccessibility(errorInput.value)
        }
    }
    ConstraintLayout(
        modifier = modifier.imePadding()
    ) {
        // Two references: the scrolling header column, and the portrait button container that
        // ParentConstraintsBlock positions the column against.
        val (header, resetPassword) = createRefs()
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .constrainAs(header, ParentConstraintsBlock(isLandscape, resetPassword)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The image slot is filled by headerLambda, the composable wrapper defined alongside
            // this screen.
            PageHeader(
                idPath = testTag,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                title = state.translations.resetPasswordHeader,
                image = headerLambda
            )
            // Spacing comes from SpatialSystem tokens converted to dp: large separates the header,
            // support text and field, and xxlarge precedes the button.
            VerticalSpacer(height = SpatialSystem.large.value.dp)
            TextMediumRegular(
                idPath = testTag,
                text = state.translations.resetPasswordSupportText,
                modifier = Modifier.padding(horizontal = SpatialSystem.xxlarge.value.dp)
            )
            VerticalSpacer(height = SpatialSystem.large.value.dp)
            // Each keystroke emits SubmitField with the new text, but the displayed text comes
            // back through state.emailAddress, so the field changes only once the view model
            // updates the state.
            TextField(
                idPath = testTag,
                modifier = Modifier
                    .padding(horizontal = SpatialSystem.xxlarge.value.dp),
                label = state.translations.emailLabel,
                text = state.emailAddress,
                isError = isError.value,
                errorMessage = errorInput.value,
                onTextChange = { viewModel.emit(ResetPasswordEvent.SubmitField(it)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                keyboardActions = actions,
                contentType = ContentType.EmailAddress,
                singleLine = true
            )
            VerticalSpacer(height = SpatialSystem.xxlarge.value.dp)
            // In landscape the button scrolls with the form, at least 64 dp tall and with xxlarge
            // padding below it.
            if (isLandscape) {
                FloatingLargePrimary(
                    idPath = testTag,
                    modifier = Modifier
                        .heightIn(min = 64.dp)
                        .padding(
                            start = SpatialSystem.xxlarge.value.dp,
                            end = SpatialSystem.xxlarge.value.dp,
                            bottom = SpatialSystem.xxlarge.value.dp
                        ),
                    onClick = {
                        viewModel.emit(ResetPasswordEvent.ResetPassword)
                        numberOfValidations.value++
                    },
                    enabled = buttonEnabled.value,
                    label = state.translations.resetPasswordButtonText
                )
            }
        }
        // In portrait the button container sits outside the scrolling column, constrained by
        // FillParentConstraints4, so it is not part of the scrolled content.
        if (!isLandscape) {
            ButtonContainer(
                idPath = testTag,
                modifier = Modifier.constrainAs(resetPassword, FillParentConstraints4),
                primaryText = state.translations.resetPasswordButtonText,
                onPrimaryClick = {
                    viewModel.emit(ResetPasswordEvent.ResetPassword)
                    numberOfValidations.value++
                },
                primaryEnabled = buttonEnabled.value
            )
        }
    }
}
