package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.LabelWithLeftIcon
import com.ralnotra.compose.ui.components.SwitchWithLabel
import com.ralnotra.compose.ui.components.VerticalSpacer
import com.ralnotra.compose.ui.figmaexport.IcStatusFalse20
import com.ralnotra.compose.ui.figmaexport.IcStatusSuccess20
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.presentation.account.models.AccountConsentField
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

/**
 * Composable function that represents a group of consent fields.
 * This layout component organizes and displays all consent fields in a group.
 *
 * @param idPath Accessibility identifier path for testing
 * @param modifier Modifier to be applied to the layout like padding or fills.
 * @param showSwitch Flag to determine whether to show switch behavior.
 * @param consents List of [ConsentField] items to display in this group. These
 * define the text, states, and accessibility information for each consent option.
 * @param onSwitchToggled Callback invoked when any consent switch is toggled.
 * The consentId and new state are passed as parameters.
 * @param onLinkPressed Optional callback invoked when a URL link in any consent
 * is pressed. The consent's field id is passed as a parameter.
 * @param enabled Whether the consent switches in this group are enabled.
 */
@Composable
fun ConsentGroup(
    idPath: String,
    modifier: Modifier = Modifier,
    showSwitch: Boolean,
    consents: List<ConsentField>,
    onSwitchToggled: (consentId: String, isChecked: Boolean) -> Unit,
    onLinkPressed: ((url: String) -> Unit)? = null,
    enabled: Boolean = false
) {
    // This takes the name of the enclosing composable from an anonymous object's enclosing method.
    // If that lookup gives null, the name is empty.
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // This is the test-tag prefix passed to the children. The link uses idPath instead.
    val elementPath = idPath + "/" + composableName
    // Keyed by consent text, so entries outlive recomposition, and two consents with identical
    // text share one FocusRequester.
    val focusRequesters = remember { mutableStateMapOf<String, FocusRequester>() }

    // Recomputed only when the consents list changes. It is the first consent in list order with a
    // non-empty error, or null when none has one.
    val firstErrorConsentName = remember(consents) {
        consents.firstOrNull { it.errorMessage.isNotNullOrEmpty() }?.consentName
    }

    Column(
        modifier = modifier
            .testTag(elementPath)
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        consents.forEachIndexed { index, consentField ->
            val hasLink = consentField.consentUrlString.isNotNullOrEmpty()
            val key = consentField.text
            val requester = focusRequesters.getOrPut(key) { FocusRequester() }

            // Only the first erroring consent takes focus, so one request is made instead of one
            // per error.
            if (consentField.consentName == firstErrorConsentName) {
                // Keyed by consentName, so focus is requested once when this consent starts
                // showing the first error. It is not requested again on recomposition.
                LaunchedEffect(key1 = consentField.consentName) {
                    requester.requestFocus()
                }
            }

            val errorMessage = consentField.errorMessage

            // With a link, the whole block becomes one focusable node. clearAndSetSemantics drops
            // the children's semantics, so accessibility services announce one item and offer the
            // toggle and link through custom actions.
            val accessibilityCustomContent = if (hasLink) {
                Modifier
                    .focusRequester(requester)
                    .focusable()
                    .clearAndSetSemantics {
                        accessibilityCustomContent(
                            elementPath = elementPath,
                            errorMessage = errorMessage,
                            consentField = consentField,
                            customActions = consentField.createCustomActions(onSwitchToggled, onLinkPressed)
                        )
                    }
            } else {
                Modifier
            }
            Column(
                modifier = accessibilityCustomContent,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (showSwitch) {
                    // A required consent with disabled switches gets a 14.dp start inset. All
                    // other cases use the xxlarge token on both sides.
                    val startPadding = if (consentField.required && !enabled) {
                        14.dp
                    } else {
                        SpatialSystem.xxlarge.value.dp
                    }
                    // SwitchWithLabel for toggleable consent options
                    SwitchWithLabel(
                        idPath = elementPath,
                        modifier = Modifier
                            .focusRequester(requester)
                            .focusable()
                            .padding(
                                start = startPadding,
                                end = SpatialSystem.xxlarge.value.dp
                            ),
                        labelText = consentField.text,
                        checked = consentField.accepted,
                        onSwitchToggled = { newState ->
                            onSwitchToggled(consentField.consentFieldId, newState)
                        },
                        isRequired = consentField.required,
                        enabled = enabled
                    )
                } else {
                    LabelWithLeftIcon(
                        idPath = elementPath,
                        modifier = Modifier
                            .focusRequester(requester)
                            .focusable()
                            .padding(
                                start = SpatialSystem.xxlarge.value.dp,
                                end = SpatialSystem.xxlarge.value.dp
                            ),
                        icon = { consentField.AcceptedIcon() },
                        consentText = consentField.text
                    )
                }

                // Show link if URL string is available
                if (hasLink) {
                    // hasLink has already checked that consentUrlString is not null or empty, so
                    // the non-null assertion holds here.
                    TextLink(
                        modifier = Modifier.padding(horizontal = SpatialSystem.xxlarge.value.dp, vertical = SpatialSystem.small.value.dp),
                        label = consentField.consentUrlString!!,
                        idPath = idPath,
                        onClick = {
                            onLinkPressed?.invoke(consentField.consentFieldId)
                        },
                        iconStart = { LinkIcon() }
                    )
                }
            }

            // Add vertical spacing between consents except for the last one
            if (index != consents.size - 1) {
                // The spacer goes only between items, so there is none after the last one, and an
                // empty list draws nothing.
                VerticalSpacer(height = SpatialSystem.xxlarge.value.dp)
            }
        }
    }
}

// Extension function to create custom accessibility actions for a ConsentField.
// These actions allow users to toggle the consent or follow the URL link using
// accessibility services like TalkBack.
//
//  @param onSwitchToggled Callback invoked when the toggle action is performed.
//  @param onLinkPressed Callback invoked when the link action is performed.
//  @return List of [CustomAccessibilityAction] objects for this consent field.
fun ConsentField.createCustomActions(
    onSwitchToggled: (consentId: String, isChecked: Boolean) -> Unit,
    onLinkPressed: ((url: String) -> Unit)?
): List<CustomAccessibilityAction> = listOf(
    CustomAccessibilityAction(toggleSwitchAction) {
        // This passes the opposite of the current accepted value. The switch only flips if the
        // caller updates the consents it passes back in.
        onSwitchToggled(consentFieldId, !accepted)
        // Returning true reports to the accessibility service that the action was handled.
        true
    },
    CustomAccessibilityAction(termsUrlContentDescription) {
        // The callback may be absent, and then nothing runs.
        onLinkPressed?.invoke(consentFieldId)
        true
    }
)

// The semantics of a consent with a link, read as one node: its description, its error and the
// toggle and link as custom actions.
fun SemanticsPropertyReceiver.accessibilityCustomContent(
    elementPath: String,
    errorMessage: String?,
    consentField: ConsentField,
    customActions: List<CustomAccessibilityAction>
) {
    testTag = elementPath
    contentDescription = consentField.contentDescription
    if (!errorMessage.isNullOrEmpty()) error(errorMessage)
    this.customActions = customActions
}

// The read-only mark of a consent: the success icon when accepted, the false icon otherwise,
// hidden from accessibility (the label reads the consent).
@Composable
fun ConsentField.AcceptedIcon() {
    val modifier = Modifier.clearAndSetSemantics {}
    if (accepted) Icons.IcStatusSuccess20(modifier = modifier) else Icons.IcStatusFalse20(modifier = modifier)
}

/**
 * Extension function to convert a [AccountConsentField] domain model to a [ConsentField] UI model.
 *
 * @return Converted [ConsentField] with all properties mapped
 */
fun AccountConsentField.toConsentField() = ConsentField(
    required = required,
    accepted = accepted,
    consentName = consentFieldId,
    text = text,
    errorMessage = errorMessage,
    accessibilityRequiredField = accessibilityRequiredField,
    consentUrlString = consentUrlString,
    consentUrlIconAccessibilityLabel = consentUrlIconAccessibilityLabel,
    consentFieldId = consentFieldId,
    toggleSwitchAction = toggleSwitchAction,
    termsUrlContentDescription = termsUrlContentDescription,
    contentDescription = contentDescription,
)
