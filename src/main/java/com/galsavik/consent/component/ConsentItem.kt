/*
 * Renders one consent purpose as a vertical block: a title-and-switch row, its description, a
 * small gap, and a text button with a trailing arrow. The caller owns all state: switch changes go
 * to onPurposeToggled with the purpose id and new value, and the button hands this item's link to
 * onLinkClicked. Both children receive an id path extended with this composable's resolved name.
 */
package com.galsavik.consent.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.ui.components.ButtonText
import com.galsavik.ui.components.ButtonTextDefaults
import com.ralnotra.compose.ui.components.VerticalSpacer
import com.ralnotra.gmao.design_assets.Assets
import shared.utils.simplifyMethodName

@Composable
internal fun ConsentItem(
    idPath: String,
    purposeId: String,
    title: String,
    checked: Boolean,
    link: String,
    description: String,
    learnMoreString: String,
    onPurposeToggled: (String, Boolean) -> Unit,
    onLinkClicked: (String) -> Unit
) {
    // Anonymous object used to resolve the name of the enclosing composable
    val composableName = object {}.javaClass.enclosingMethod?.name
        ?.simplifyMethodName()
        ?: ""

    // If the name cannot be resolved, composableName is empty and the path ends in a bare slash,
    // e.g. "screen/" for idPath "screen".
    val identifierContext = "$idPath/$composableName"

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(
            bottom = Dimensions.s
        ),
    ) {
        ConsentToggleRow(
            idPath = identifierContext,
            purposeId = purposeId,
            title = title,
            checked = checked,
            onPurposeToggled = onPurposeToggled,
        )
        ConsentDescription(description)
        VerticalSpacer(Dimensions.xs)
        // With zero horizontal padding, the button's content starts at the column's start edge.
        ButtonText(
            idPath = identifierContext,
            label = learnMoreString,
            icon = Assets.MonotoneIconsComponents.ArrowRight,
            iconPlacement = ButtonTextDefaults.IconPlacement.Trailing,
            style = ButtonTextDefaults.primaryExtraSmall,
            horizontalPadding = 0.dp,
            onClick = { onLinkClicked(link) }
        )
    }
}
