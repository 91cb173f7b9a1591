package com.galsavik.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics

import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikDynamicIconObject
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.ralnotra.gmao.design_assets.Assets

import shared.utils.simplifyMethodName

/**
 * Checkbox with a clickable label in the same semantics node.
 *
 * The tap target is merged so accessibility sees one button; the entire Row is
 * clickable, providing a larger tap target.
 *
 * @param idPath The test tag path prefix of the checkbox.
 * @param label The text label for the checkbox.
 * @param checked Whether the checkbox is checked.
 * @param onCheckedChange Callback for when the checked state changes.
 * @param isError Whether the checkbox is in an error state. Make sure to pass an [errorText] when [isError] is true.
 * @param errorText The error text to display when [isError] is true.
 * @param contentDescription Content description for accessibility. If null, the label is used.
 */
@Composable
fun LabeledCheckbox(
    idPath: String,
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    isError: Boolean = false,
    errorText: String? = null,
    contentDescription: String? = null,
) {
    // The enclosing method of this anonymous object yields the composable's name for the test tag
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // A null composable name still leaves the trailing slash, so idPath "signup" gives the tag
    // "signup/".
    val id = "$idPath/${composableName ?: ""}"
    val highEmphasisColor = GalsaVikColors.Text.Common.highEmphasis()
    val errorColor = GalsaVikColors.Text.Common.error()
    val spacing = Dimensions.xs
    val iconSize = GalsaVikDynamicIconObject.icon24
    // The checkbox box, the error icon and both spacers share iconSize and spacing, so the label
    // and the error text start at the same horizontal offset.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Handle clicks: for toggleable, put the click ON the row, not the Checkbox
        Row(
            modifier = Modifier
                .testTag(id)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    role = Role.Button,
                    onClick = { onCheckedChange(!checked) },
                ).semantics(mergeDescendants = true) {
                    // Both children clear their own semantics, so this is the only text a screen
                    // reader announces for the row; a non-null contentDescription fully replaces
                    // the label.
                    this.contentDescription = contentDescription ?: label
                }.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier.width(iconSize),
                contentAlignment = Alignment.Center,
            ) {
                // The Checkbox keeps its own toggle handler, so a tap on the box goes through it
                // and a tap elsewhere in the row goes through the row's click. Both report the
                // negation of checked.
                Checkbox(
                    checked = checked,
                    onCheckedChange = onCheckedChange,
                    modifier = Modifier
                        .clearAndSetSemantics {
                            // Without this the box would be a second focus stop announcing its own
                            // state next to the merged row.
                            hideFromAccessibility()
                        } // Hide semantics from the Checkbox itself, allow the parent to handle it
                        .width(iconSize),
                    colors = CheckboxDefaults.colors(
                        checkedColor = if (isError) errorColor else highEmphasisColor,
                        uncheckedColor = if (isError) errorColor else highEmphasisColor,
                        checkmarkColor = GalsaVikColors.Fill.Surface.topLayer(),
                    ),
                )
            }
            Spacer(
                modifier = Modifier.width(spacing),
            )
            Text(
                text = label,
                modifier = Modifier.clearAndSetSemantics {
                    // Cleared so the label is not read a second time next to the row's
                    // description.
                    hideFromAccessibility()
                },
                color = highEmphasisColor,
                style = GalsaVikTypographyStyles.body18Regular,
            )
        }
        // With isError true but a null or blank errorText, only the checkbox colour changes and no
        // message row is shown.
        if (isError && errorText != null && errorText.isNotBlank()) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(
                    modifier = Modifier.width(spacing),
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Assets.MonotoneIconsComponents.Error.toIcon(
                        modifier = Modifier
                            .width(iconSize),
                        contentDescription = null, // no extra to add for screenreader
                        tint = errorColor,
                    )
                    Spacer(
                        modifier = Modifier.width(spacing),
                    )
                    // The message sits outside the merged row, so a screen reader reaches it as a
                    // separate node after the checkbox.
                    Text(
                        text = errorText,
                        color = errorColor,
                        style = GalsaVikTypographyStyles.body18Regular,
                    )
                }
            }
        }
    }
}
