/*
 * Shows a quick action sheet where the user types a custom tip amount and submits it as raw text.
 * CustomTippingQAS only hosts CustomTippingQASContent inside a QuickActionSheet and forwards every
 * argument. The content keeps the typed value and an error flag in remembered state. A visual
 * transformation adds the currency, and the Go key and the primary button pass the same text to
 * onSubmit. The parent re-shows an error by changing resetKey along with errorMessage.
 */
package com.ralnotra.compose.feature.customtipping

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.ralnotra.compose.ui.components.ButtonContainer
import com.ralnotra.compose.ui.components.VerticalSpacer
import com.ralnotra.compose.ui.components.text.Headline2
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.QuickActionSheet
import com.ralnotra.compose.ui.figmacomponents.QuickActionSheetVersion
import com.ralnotra.compose.ui.figmacomponents.TextField
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.ImSqSTipping
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
fun CustomTippingQAS(
    idPath: String,
    buttonText: String,
    controller: NavController? = null,
    title: String,
    detailsText: String,
    initialAmount: String?,
    amountLabel: String,
    currency: String = "",
    showCurrency: Boolean = true,
    errorMessage: String? = null,
    resetKey: Int = 0,
    onClose: (() -> Unit)? = {},
    onSubmit: (String) -> Unit,
) {
    // Takes the enclosing function's name from an anonymous object's class and appends it to
    // idPath, giving each nested component an id path. It falls back to "" when no name is found.
    val composableName =
        object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""

    QuickActionSheet(
        idPath = "$idPath/$composableName",
        modifier = Modifier.background(Colors.backgroundSecondary()),
        version = QuickActionSheetVersion.NONE,
        controller = controller,
        content = {
            CustomTippingQASContent(
                idPath = "$idPath/$composableName",
                title = title,
                text = detailsText,
                initialAmount = initialAmount,
                amountLabel = amountLabel,
                buttonText = buttonText,
                currency = currency,
                showCurrency = showCurrency,
                errorMessage = errorMessage,
                resetKey = resetKey,
                onClose = onClose,
                onSubmit = onSubmit
            )
        },
    )
}

@Composable
fun CustomTippingQASContent(
    idPath: String,
    title: String,
    text: String,
    initialAmount: String?,
    amountLabel: String,
    buttonText: String,
    currency: String = "",
    showCurrency: Boolean = true,
    errorMessage: String? = null,
    resetKey: Int = 0,
    onClose: (() -> Unit)? = {},
    onSubmit: (String) -> Unit,
) {
    val composableName =
        object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""

    // The state is remembered without keys, so only the first initialAmount is used and later
    // changes are ignored. The filter keeps digits and dots, so "$12.50" becomes "12.50" with the
    // cursor at 5, and null becomes an empty field.
    var value by remember {
        val cleanInitial = initialAmount?.filter { it.isDigit() || it == '.' }.orEmpty()
        mutableStateOf(
            TextFieldValue(
                text = cleanInitial,
                selection = TextRange(cleanInitial.length)
            )
        )
    }

    // This is seeded once from errorMessage, and afterwards changes only through the effect below
    // or through typing.
    var hasError by remember { mutableStateOf(errorMessage != null) }

    // This runs on first composition and whenever resetKey changes. A new errorMessage with the
    // same resetKey therefore does not bring back a hint that typing has cleared.
    LaunchedEffect(resetKey) {
        // When the parent changes [resetKey], mirror the current [errorMessage] into the error state.
        hasError = errorMessage != null
    }

    val textFieldFocusRequester = remember { FocusRequester() }

    // The IME padding on the outer column lifts both the scrollable body and the button above the
    // soft keyboard.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The weight makes this column take the height left after the spacer and button, so only
        // the body scrolls and the button stays at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NavigationBar(
                idPath = "$idPath/$composableName",
                modifier = Modifier.fillMaxWidth(),
                navigationButtonType = NavigationButton.CLOSE,
                onClick = onClose
            )

            // The icon is decorative, so it has an empty description and is removed from the
            // semantics tree.
            Icons.ImSqSTipping(
                contentDescription = "",
                modifier = Modifier
                    .padding(
                        start = SpatialSystem.xxlarge.value.dp,
                        top = SpatialSystem.xxlarge.value.dp,
                        end = SpatialSystem.xxlarge.value.dp,
                    )
                    .size(44.dp)
                    .semantics { hideFromAccessibility() },
            )

            Headline2(
                idPath = "$idPath/$composableName",
                text = title,
                modifier = Modifier.padding(
                    start = SpatialSystem.xxlarge.value.dp,
                    top = SpatialSystem.large.value.dp,
                    end = SpatialSystem.xxlarge.value.dp,
                )
            )

            TextMediumRegular(
                idPath = "$idPath/$composableName",
                text = text,
                modifier = Modifier.padding(
                    start = SpatialSystem.xxlarge.value.dp,
                    top = SpatialSystem.large.value.dp,
                    end = SpatialSystem.xxlarge.value.dp,
                )
            )

            // An empty currency means no transformation. Otherwise showCurrency chooses a prefix
            // ("$" + "12" gives "$12") or a suffix. Each transformation is remembered per currency
            // and rebuilt only when currency changes.
            val currencyTransformation = if (currency.isNotEmpty()) {
                if (showCurrency) {
                    remember(currency) {
                        VisualTransformation { text ->
                            TransformedText(
                                AnnotatedString(currency + text.text),
                                CurrencyPrefixOffsetMapping(currency)
                            )
                        }
                    }
                } else {
                    // The suffix mapping gets the original text, so its clamp uses the length of
                    // the typed digits and not the displayed string.
                    remember(currency) {
                        VisualTransformation { text ->
                            TransformedText(
                                AnnotatedString(text.text + currency),
                                CurrencyTextOffsetMapping(text)
                            )
                        }
                    }
                }
            } else {
                VisualTransformation.None
            }

            // The transformation only changes what is drawn, so value.text and the text passed to
            // onSubmit never contain the currency. Any edit clears the error flag, which hides the
            // hint.
            TextField(
                idPath = "$idPath/$composableName",
                label = amountLabel,
                value = value,
                onValueChange = {
                    value = it
                    hasError = false
                },
                modifier = Modifier
                    .onGloballyPositioned { textFieldFocusRequester.requestFocus() }
                    .focusRequester(textFieldFocusRequester)
                    .padding(
                        start = SpatialSystem.xxlarge.value.dp,
                        top = SpatialSystem.large.value.dp,
                        end = SpatialSystem.xxlarge.value.dp,
                        bottom = SpatialSystem.medium.value.dp,
                    ),
                hint = errorMessage.takeIf { hasError }.orEmpty(),
                singleLine = true,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Decimal,
                    imeAction = ImeAction.Go,
                ),
                keyboardActions = KeyboardActions(
                    onGo = { onSubmit(value.text) },
                ),
                visualTransformation = currencyTransformation
            )
        }

        // This fixed gap sits outside the weighted column, so it separates the scrollable body
        // from the button.
        VerticalSpacer(height = SpatialSystem.large.value.dp)

        // The button submits the same unformatted text as the keyboard's Go action, so both paths
        // behave the same.
        ButtonContainer(
            idPath = "$idPath/$composableName",
            primaryText = buttonText,
            onPrimaryClick = { onSubmit(value.text) },
        )
    }

}
