/*
 * Renders a pickup-location entry screen with a headline, a description, a single-line text field
 * and a confirm action. The typed text stays in local remembered state and leaves the screen only
 * through onConfirmClick, which the keyboard Go action and the confirm button both call. Each
 * confirm also increments a counter that restarts a LaunchedEffect; if the current state carries
 * an error, the effect clears focus and announces the error for accessibility. In portrait the
 * confirm button is pinned below the scrolling column, while in landscape it scrolls inside the
 * column.
 */
package com.ralnotra.compose.feature.pickuplocationinput

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ralnotra.compose.ui.components.ButtonContainer
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.StackedHeadline
import com.ralnotra.compose.ui.figmacomponents.TextField
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingLargePrimary
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.utils.HeadlineVersions
import com.ralnotra.compose.ui.utils.extensions.isLandscape
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.presentation.orderpickuplocationinput.OrderPickupLocationInputState
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
fun PickupLocationInputContent(
    idPath: String,
    state: OrderPickupLocationInputState.OrderPickupLocation,
    modifier: Modifier = Modifier,
    onConfirmClick: (String) -> Unit
) {
    // Name of this composable, resolved from the enclosing method of a local object
    val composableName =
        object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }.orEmpty()
    // Only the headline receives this composed identifier; the other children get the raw idPath.
    val finalTestIdentifier = "$idPath/$composableName"
    val translations = state.translations
    val focusManager = LocalFocusManager.current
    // The text is not part of the passed state, so the caller sees it only when a confirm passes
    // it to onConfirmClick.
    val inputText = remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    val isLandscapeFlag = isLandscape()
    val view = LocalView.current
    // This counter is a restart key only. Because it changes on every confirm, the effect runs
    // again even when the error text is identical to the previous attempt's.
    val lastValidateKey = remember { mutableIntStateOf(0) }
    // The effect also runs on first composition with key 0, so an error already present in the
    // state on entry is announced.
    LaunchedEffect(lastValidateKey.value) {
        // The error comes from the state captured by the composition that launched the effect.
        val error = state.confirmButtonError
        if (error.isNotNullOrEmpty()) {
            focusManager.clearFocus()
            view.announceForAccessibility(error)
        }
    }
    // imePadding shrinks the layout by the keyboard height, which keeps the bottom button and the
    // field visible while typing.
    ConstraintLayout(
        modifier = modifier
            .background(color = Colors.backgroundSecondary())
            .fillMaxSize()
            .imePadding(),
    ) {
        val (content, bottomButton) = createRefs()
        val margin = SpatialSystem.xxlarge
        val textMargin = SpatialSystem.large
        Column(
            modifier = Modifier
                .constrainAs(content) {
                    top.linkTo(parent.top)
                    // In landscape no bottom button is composed, so the column extends to the
                    // parent bottom. In portrait it stops at the button's top edge.
                    if (isLandscapeFlag) {
                        bottom.linkTo(parent.bottom)
                    } else {
                        bottom.linkTo(bottomButton.top)
                    }
                    // fillToConstraints gives the column a bounded height between its links, which
                    // lets verticalScroll scroll when the content is taller than that height.
                    height = Dimension.fillToConstraints
                }
                .verticalScroll(rememberScrollState())
        ) {
            StackedHeadline(
                idPath = finalTestIdentifier,
                headlineVersion = HeadlineVersions.H1,
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        start = margin.value.dp,
                        top = SpatialSystem.touchAreaMinimum.value.dp,
                        end = margin.value.dp,
                        bottom = textMargin.value.dp
                    ).wrapContentHeight(),
                headline = state.title)
            TextMediumRegular(
                idPath = idPath,
                text = state.fieldDescription,
                modifier = Modifier.padding(
                    margin.value.dp, 0.dp, margin.value.dp, margin.value.dp
                )
            )
            // This only asks the keyboard for upper-case input; the entered text itself is not
            // transformed.
            val textCapitalization = KeyboardCapitalization.Characters
            // A numeric keyboard is requested unless alphanumeric input is enabled in the state.
            val keyboardType = if (state.alphanumericEnabled) {
                KeyboardType.Text
            } else {
                KeyboardType.Number
            }
            val isNumber = !state.alphanumericEnabled
            val keyboardOptions = KeyboardOptions(
                capitalization = textCapitalization,
                keyboardType = keyboardType,
                imeAction = ImeAction.Go
            )
            // Unlike the button handlers, the Go action clears focus first, which dismisses the
            // keyboard before the confirm goes out.
            val keyboardActions = KeyboardActions(onGo = {
                focusManager.clearFocus()
                lastValidateKey.intValue++
                onConfirmClick(inputText.value)
            })
            // A non-empty confirmButtonError drives both the error styling and the message, so the
            // field shows the same error the effect announces.
            TextField(
                idPath = idPath,
                text = inputText.value,
                label = state.fieldLabel,
                isError = state.confirmButtonError.isNotNullOrEmpty(),
                errorMessage = state.confirmButtonError,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                onTextChange = { inputText.value = it },
                maxLines = 1,
                modifier = Modifier
                    .clickable(onClick = { focusRequester.requestFocus() })
                    .focusRequester(focusRequester)
                    .padding(
                        margin.value.dp, 0f.dp, margin.value.dp, 0f.dp
                    ),
            )
            // Sets the gap below the field, which in landscape separates the field from the inline
            // button.
            Spacer(modifier = Modifier.height(textMargin.value.dp))
            if (isLandscapeFlag) {
                // The landscape button lives inside the scrolling column with a minimum height of
                // 64 dp, so it can scroll out of view on short screens.
                FloatingLargePrimary(
                    idPath = idPath,
                    modifier = Modifier
                        .heightIn(min = 64.dp)
                        .padding(
                            margin.value.dp,
                            0f.dp,
                            margin.value.dp,
                            margin.value.dp,
                        ),
                    label = translations.confirmButtonText,
                    onClick = {
                        lastValidateKey.intValue++
                        onConfirmClick(inputText.value)
                    }
                )
            }
        }
        // In portrait the button sits outside the scroll area, so it stays visible however long
        // the content is.
        if (isLandscapeFlag.not()) {
            ButtonContainer(
                idPath = idPath,
                primaryText = translations.confirmButtonText,
                onPrimaryClick = {
                    lastValidateKey.intValue++
                    onConfirmClick(inputText.value)
                },
                modifier = Modifier.constrainAs(bottomButton) {
                    // Linking top to the content's bottom and bottom to the parent places the
                    // container in the space the column leaves below itself.
                    top.linkTo(content.bottom)
                    bottom.linkTo(parent.bottom)
                }
            )
        }
    }
}
