/*
 * Lays out a consent purpose's title and switch on one full-width row, with a preview showing the
 * row checked and unchecked. The row keeps no state: checked comes from the caller, and each
 * switch change is forwarded as onPurposeToggled(purposeId, newValue). The switch therefore moves
 * only when the caller recomposes it with the new value. Test tags nest under idPath plus this
 * composable's name.
 */
package com.galsavik.consent.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.ui.components.Switch
import shared.tooling.McdOnePreview
import shared.utils.simplifyMethodName

@Composable
fun ConsentToggleRow(
    idPath: String,
    purposeId: String,
    modifier: Modifier = Modifier,
    title: String,
    checked: Boolean,
    onPurposeToggled: (String, Boolean) -> Unit
) {
    // Anonymous object used to resolve the name of the enclosing composable
    val composableName = object {}.javaClass.enclosingMethod?.name
        ?.simplifyMethodName()
        ?: ""
    val identifierContext = "$idPath/$composableName"

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title only the width left after the spacer and switch. A long title
        // is then cut to one line with an ellipsis instead of pushing the switch out. For
        // identifierContext "a/b", the tag is "a/b/body18Bold".
        Text(
            text = title,
            style = GalsaVikTypographyStyles.body18Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .weight(1f)
                .testTag("$identifierContext/body18Bold")
        )
        // The fixed gap keeps the ellipsis from touching the switch.
        Spacer(modifier = Modifier.width(8.dp))
        Switch(
            checked = checked,
            onCheckedChange = { onPurposeToggled(purposeId, it) },
            idPath = identifierContext
        )
    }
}

@McdOnePreview
@Composable
fun ConsentToggleRowPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth()
    ) {
        // The no-op callbacks mean toggling in the preview never changes the shown state.
        ConsentToggleRow(
            idPath = "",
            purposeId = "",
            title = "Marketing Communications",
            checked = true,
            onPurposeToggled = { _, _ -> }
        )
        ConsentToggleRow(
            idPath = "",
            purposeId = "",
            title = "Marketing Communications",
            checked = false,
            onPurposeToggled = { _, _ -> }
        )
    }
}
