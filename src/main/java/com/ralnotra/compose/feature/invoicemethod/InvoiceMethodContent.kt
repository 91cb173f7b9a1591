/*
 * Renders the invoice method screen in Compose. It shows a header, an optional warning banner, a
 * picker for the invoice method with its optional text input, an optional save switch and an
 * advanced options picker with its own input, followed by save and cancel buttons. Every value
 * shown is read from a PaymentsInvoiceMethodState snapshot. Picks and typed text are not kept
 * locally but sent as PaymentsInvoiceMethodEvent to the view model, so the screen changes only
 * when a new state is passed in. Confirm, cancel and the switch go to callbacks supplied by the
 * caller instead.
 */
package com.ralnotra.compose.feature.invoicemethod

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.ralnotra.compose.ui.components.ButtonContainer
import com.ralnotra.compose.ui.components.Picker
import com.ralnotra.compose.ui.components.PickerContent
import com.ralnotra.compose.ui.components.SwitchWithLabel
import com.ralnotra.compose.ui.components.VerticalSpacer
import com.ralnotra.compose.ui.components.text.TextSmallBold
import com.ralnotra.compose.ui.components.text.TextSmallRegular
import com.ralnotra.compose.ui.figmacomponents.Banner
import com.ralnotra.compose.ui.figmacomponents.BannerVersion
import com.ralnotra.compose.ui.figmacomponents.StackedHeadline
import com.ralnotra.compose.ui.figmacomponents.TextField
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.theme.foregroundSecondary
import com.ralnotra.compose.ui.utils.HeadlineVersions
import com.ralnotra.compose.ui.utils.extensions.isLandscape
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.presentation.paymentsinvoicemethod.PaymentsInvoiceMethodState
import com.ralnotra.presentation.paymentsinvoicemethod.PaymentsInvoiceMethodViewModel
import com.ralnotra.presentation.paymentsinvoicemethod.PaymentsInvoiceMethodEvent
import com.ralnotra.presentation.paymentsinvoicemethod.models.AdvancedOption
import com.ralnotra.presentation.paymentsinvoicemethod.models.InvoiceInput
import com.ralnotra.presentation.paymentsinvoicemethod.models.InvoiceMethodViewItem
import com.ralnotra.presentation.paymentsinvoicemethod.models.InvoiceType
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

/**
 * Lays out the whole screen and builds composeIdPath, which every child receives as its idPath.
 * Callers pass both the view model, for emitting events, and a state snapshot, for rendering.
 */
@Composable
fun InvoiceMethodContent(
    idPath: String,
    viewModel: PaymentsInvoiceMethodViewModel,
    state: PaymentsInvoiceMethodState.PaymentsInvoiceMethod,
    modifier: Modifier = Modifier,
    onConfirmClick: (InvoiceMethodViewItem, AdvancedOption?) -> Unit,
    onCancelClick: () -> Unit,
    onToggleSwitch: (Boolean) -> Unit
) {
    // The composable's own name, read from the method enclosing an anonymous object
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // For example, idPath "root" with a composableName of "X" gives "root/X". If the enclosing
    // method cannot be found, the name is empty and the result is "root/".
    val composeIdPath = "$idPath/$composableName"
    val translations = state.translations
    // Read once per composition. It decides both the constraints of the top container and where
    // the button row is placed.
    val isLandscape = isLandscape()

    ConstraintLayout(
        modifier = modifier
            .background(Colors.backgroundSecondary())
            .fillMaxSize()
            .imePadding()
    ) {
        // bottomContainer is constrained to a composable only in portrait. Only the portrait
        // branch of topContainer links to it.
        val (topContainer, bottomContainer) = createRefs()

        Column(
            modifier = Modifier
                .constrainAs(topContainer) {
                    top.linkTo(parent.top)
                    // In landscape the buttons live inside this column, so it runs to the parent
                    // bottom. In portrait it stops at the top of the pinned button row, so
                    // scrolled content never sits under the buttons.
                    if (isLandscape) {
                        bottom.linkTo(parent.bottom)
                    } else {
                        bottom.linkTo(bottomContainer.top)
                    }
                    // Makes the column's height the distance between its top and bottom links.
                    // This gives verticalScroll a bounded viewport to scroll within.
                    height = Dimension.fillToConstraints
                }
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            InvoiceHeader(composeIdPath, translations.header)
            // The banner is composed only when the state carries a warningBanner. Merged semantics
            // with an assertive live region let accessibility services announce the banner as one
            // node as soon as it appears or changes.
            state.warningBanner?.let { warningBanner ->
                Banner(
                    composeIdPath,
                    Modifier.semantics(mergeDescendants = true) {
                        liveRegion = LiveRegionMode.Assertive
                    },
                    BannerVersion.DEFAULT,
                    true,
                    warningBanner.text,
                    warningBanner.accessibilityIconDescription,
                    {
                        TextSmallRegular(idPath = composeIdPath, text = warningBanner.text)
                    }
                )
                // This spacer follows the banner only, so there is no extra gap when no banner is
                // shown.
                VerticalSpacer(height = SpatialSystem.large.value.dp)
            }
            InvoiceMethodSection(
                internalIdPath = composeIdPath,
                viewModel = viewModel,
                state = state,
                translations = translations,
                onToggleSwitch = onToggleSwitch
            )
            VerticalSpacer(height = SpatialSystem.large.value.dp)
            Spacer(modifier = Modifier.weight(1f))
            // In landscape the buttons are the last item of the scrolling column, so the user must
            // scroll down to reach them.
            if (isLandscape) {
                ButtonRow(
                    idPath = composeIdPath,
                    onCancelClick = onCancelClick,
                    onConfirmClick = onConfirmClick,
                    method = state,
                )
            }
        }
        // In portrait the buttons are pinned between the bottom of the scroll area and the bottom
        // of the parent, so they stay visible while the content scrolls.
        if (!isLandscape) {
            ButtonRow(
                idPath = composeIdPath,
                onCancelClick = onCancelClick,
                onConfirmClick = onConfirmClick,
                modifier = Modifier
                    .constrainAs(bottomContainer) {
                        top.linkTo(topContainer.bottom)
                        bottom.linkTo(parent.bottom)
                    },
                method = state
            )
        }
    }
}

/**
 * Shows the screen title as an H1 stacked headline, passing the given idPath unchanged. Start
 * padding is large while end padding is xxlarge.
 */
@Composable
fun InvoiceHeader(internalIdPath: String, header: String) {
    StackedHeadline(
        idPath = internalIdPath,
        headlineVersion = HeadlineVersions.H1,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = SpatialSystem.large.value.dp,
                top = SpatialSystem.xxlarge.value.dp,
                end = SpatialSystem.xxlarge.value.dp,
                bottom = SpatialSystem.xlarge.value.dp
            ).wrapContentHeight(),
        headline = header
    )
}

/**
 * The primary action sends the selected invoice method item and the selected advanced option,
 * which may be null. Both are read from the state snapshot this row was last composed with, not
 * from the picker directly.
 */
@Composable
private fun ButtonRow(
    modifier: Modifier = Modifier,
    idPath: String,
    onCancelClick: () -> Unit,
    onConfirmClick: (InvoiceMethodViewItem, AdvancedOption?) -> Unit,
    method: PaymentsInvoiceMethodState.PaymentsInvoiceMethod
) {
    val translations = method.translations
    ButtonContainer(
        idPath = idPath,
        primaryText = translations.saveButtonText,
        secondaryText = translations.cancelButtonText,
        onPrimaryClick = {
            onConfirmClick(
                method.selectedInvoiceMethod.selectedInvoiceMethodItem,
                method.selectedInvoiceMethod.selectedAdvancedMethod
            )
        },
        onSecondaryClick = { onCancelClick() },
        modifier = modifier
    )
}

/**
 * Stacks the method picker, the input field, the save switch and the advanced options in that
 * order. Each part after the picker appears only when the selected item or its state supplies data
 * for it.
 */
@Composable
fun InvoiceMethodSection(
    internalIdPath: String,
    viewModel: PaymentsInvoiceMethodViewModel,
    state: PaymentsInvoiceMethodState.PaymentsInvoiceMethod,
    translations: PaymentsInvoiceMethodState.Translations,
    onToggleSwitch: (Boolean) -> Unit
) {
    val invoiceMethods = state.invoiceMethods
    val selectedInvoiceMethod = state.selectedInvoiceMethod.selectedInvoiceMethodItem

    Column(
        modifier = Modifier
            .padding(
                start = SpatialSystem.xxlarge.value.dp,
                end = SpatialSystem.xxlarge.value.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The "/0" suffix marks the main method's controls, and the advanced option controls use
        // "/1". Each PickerContent carries the InvoiceMethodViewItem itself as data, so onClick
        // casts it back. A click whose data is of another type is ignored.
        Picker(
            idPath = "$internalIdPath/0",
            modifier = Modifier
                .padding(top = SpatialSystem.small.value.dp)
                .fillMaxWidth(),
            text = selectedInvoiceMethod.name,
            label = translations.invoiceMethodTitle,
            isEnabled = true,
            onClick = { picked ->
                (picked.data as? InvoiceMethodViewItem)?.let {
                    // Only the id is emitted. The picker's text changes only after the view model
                    // publishes a state with a new selectedInvoiceMethodItem.
                    viewModel.emit(PaymentsInvoiceMethodEvent.InvoiceMethodSelected(it.id))
                }
            },
            pickerList = invoiceMethods.map { PickerContent(title = it.name, data = it) }
        )

        // The text field exists only for methods that define an inputModel. Its type is passed
        // along so that edits can be tagged with the method they belong to.
        val inputModel = selectedInvoiceMethod.inputModel
        inputModel?.let {
            InvoiceMethodInputField(internalIdPath, viewModel, it, translations, selectedInvoiceMethod.type)
        }
        // Shown only when isNotNullOrEmpty holds for saveToggleDescription. requireNotNull below
        // throws if the description is null.
        if (state.selectedInvoiceMethod.saveToggleDescription.isNotNullOrEmpty()) {
            // The switch holds no state of its own. checked always mirrors toggleEnabled from the
            // snapshot, and toggles go to the caller's onToggleSwitch rather than to the view
            // model.
            SwitchWithLabel(
                idPath = internalIdPath,
                modifier = Modifier
                    .padding(
                        top = SpatialSystem.large.value.dp,
                        bottom = SpatialSystem.large.value.dp
                    ),
                labelText = requireNotNull(state.selectedInvoiceMethod.saveToggleDescription),
                checked = state.selectedInvoiceMethod.selectedInvoiceMethodItem.toggleEnabled,
                onSwitchToggled = { onToggleSwitch(it) }
            )
        }
        // AdvancedOptionsSection repeats this same emptiness check on the same list.
        if (selectedInvoiceMethod.advancedOptions.isNotEmpty()) {
            AdvancedOptionsSection(internalIdPath, viewModel, state, translations)
        }
    }
}

/**
 * Renders the main method's input: optional info text, the field, and optional rule text. Edits
 * are tagged with invoiceType.
 */
@Composable
fun InvoiceMethodInputField(internalIdPath: String, viewModel: PaymentsInvoiceMethodViewModel, invoiceInput: InvoiceInput, translations: PaymentsInvoiceMethodState.Translations, invoiceType: InvoiceType) {
    val focusManager = LocalFocusManager.current
    // remember keeps one FocusRequester across recompositions. It is attached to the TextField
    // below, and the LaunchedEffect runs only after composition, so the requester is attached by
    // the time focus is requested.
    val focusRequester = remember { FocusRequester() }

    // The effect runs when the field enters the composition and when the invoice type changes. If
    // the value is null or empty then, it asks for focus; other recompositions do not ask again.
    LaunchedEffect(invoiceType) {
        if (invoiceInput.textValue.isNullOrEmpty()) {
            focusRequester.requestFocus()
        }
    }
    // The info text sits above the field. requireNotNull throws if info is null.
    if (invoiceInput.info.isNotNullOrEmpty()) {
        TextSmallRegular(
            idPath = "$internalIdPath/0",
            modifier = Modifier.padding(top = SpatialSystem.large.value.dp, bottom = SpatialSystem.small.value.dp),
            text = requireNotNull(
                invoiceInput.info
            )
        )
    }
    // The field always shows invoiceInput.textValue. Each keystroke emits SubmitFields with the
    // type and the new text, so typed characters appear only once the view model returns an
    // updated state. isError is true when errorMessage is non-empty. supportingContent is always
    // composed, showing empty text when there is no error.
    TextField(
        idPath = "$internalIdPath/0",
        modifier = Modifier.focusRequester(focusRequester),
        text = invoiceInput.textValue,
        label = invoiceInput.title,
        hint = invoiceInput.hint,
        isError = invoiceInput.errorMessage.isNotNullOrEmpty(),
        onTextChange = { viewModel.emit(PaymentsInvoiceMethodEvent.SubmitFields(invoiceType, it)) },
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
        ),
        keyboardActions = KeyboardActions(
            onNext = { focusManager.moveFocus(FocusDirection.Exit) }
        ),
        supportingContent = {
            TextSmallRegular(idPath = "$internalIdPath/0", text = invoiceInput.errorMessage.orEmpty())
        }
    )
    // Rule text is drawn in the secondary foreground colour and followed by a medium spacer. Both
    // are skipped when the text is empty.
    if (invoiceInput.ruleText.isNotEmpty()) {
        TextSmallRegular(
            idPath = internalIdPath, text = invoiceInput.ruleText, color = Colors.foregroundSecondary()
        )
        VerticalSpacer(height = SpatialSystem.medium.value.dp)
    }
}

/**
 * Renders the advanced options title and picker, plus an input for the chosen option when it has
 * one. No option may be chosen yet, in which case selectedAdvancedMethod is null.
 */
@Composable
fun AdvancedOptionsSection(internalIdPath: String, viewModel: PaymentsInvoiceMethodViewModel, state: PaymentsInvoiceMethodState.PaymentsInvoiceMethod, translations: PaymentsInvoiceMethodState.Translations) {
    val advancedOptions = state.selectedInvoiceMethod.selectedInvoiceMethodItem.advancedOptions
    val selectedAdvancedMethod = state.selectedInvoiceMethod.selectedAdvancedMethod

    if (advancedOptions.isNotEmpty()) {
        TextSmallBold(
            idPath = internalIdPath,
            modifier = Modifier
                .padding(top = SpatialSystem.xxxlarge.value.dp),
            text = translations.advancedOptionsTitle
        )
        VerticalSpacer(height = SpatialSystem.large.value.dp)

        val modifier = Modifier
            .padding(top = SpatialSystem.small.value.dp)
            .fillMaxWidth()

        // With nothing selected the picker shows empty text. Its label is also empty, so the bold
        // title above is the only caption. Each option is carried as data, and clicks whose data
        // is not an AdvancedOption are ignored.
        Picker(
            idPath = "$internalIdPath/1",
            modifier = modifier,
            text = selectedAdvancedMethod?.name ?: "",
            label = "",
            isEnabled = true,
            onClick = { picked ->
                (picked.data as? AdvancedOption)?.let {
                    // Only the option id is emitted. The selection shown changes once a new state
                    // arrives.
                    viewModel.emit(PaymentsInvoiceMethodEvent.AdvancedOptionSelected(it.id))
                }
            },
            pickerList = advancedOptions.map { PickerContent(title = it.name, data = it) }
        )
        val inputModel = selectedAdvancedMethod?.inputModel
        // Both null checks are needed: the field is shown only for a chosen option that has an
        // inputModel. The check also smart-casts selectedAdvancedMethod so its type can be read.
        if (selectedAdvancedMethod != null && inputModel != null) {
            val type = selectedAdvancedMethod.type

            if (inputModel.info.isNotNullOrEmpty()) {
                TextSmallRegular(
                    idPath = "$internalIdPath/1",
                    modifier = Modifier.padding(top = SpatialSystem.large.value.dp, bottom = SpatialSystem.small.value.dp),
                    text = requireNotNull(
                        inputModel.info
                    )
                )
            }
            // Unlike the main field, this one has no focus requester and no IME action. It never
            // takes focus on its own, and its edits emit SubmitFields tagged with the advanced
            // option's type instead of the invoice method's.
            TextField(
                idPath = "$internalIdPath/1",
                modifier = Modifier,
                text = inputModel.textValue,
                label = inputModel.title,
                hint = inputModel.hint,
                isError = inputModel.errorMessage.isNotNullOrEmpty(),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Text,
                ),
                onTextChange = { viewModel.emit(PaymentsInvoiceMethodEvent.SubmitFields(type, it)) },
                supportingContent = {
                    TextSmallRegular(idPath = "$internalIdPath/1", text = inputModel.errorMessage.orEmpty())
                }
            )
            // Rule text for the advanced input, drawn in the secondary colour with a medium
            // spacer. Both are omitted when the text is empty.
            if (inputModel.ruleText.isNotEmpty()) {
                TextSmallRegular(
                    idPath = internalIdPath,
                    text = inputModel.ruleText,
                    color = Colors.foregroundSecondary()
                )
                VerticalSpacer(height = SpatialSystem.medium.value.dp)
            }
        }
    }
}
