/*
 * Renders a read-only field that acts as one button: a bold label above a bordered box showing the
 * current value. The whole column is a single clickable element with the button role. Its
 * children's semantics are replaced by one content description built from the label and value, so
 * accessibility services read them together. The test tag joins the caller's idPath with the
 * composable's own method name. A preview shows it with sample text.
 */
package com.galsavik.ui.customcomponents

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription

import com.galsavik.figma.tokens.android.tokens.BorderWidth
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.figma.tokens.android.tokens.Radius
import com.galsavik.figma.tokens.android.tokens.dp

import shared.tooling.McdOnePreview
import shared.tooling.PreviewColumn
import shared.utils.simplifyMethodName

@Composable
public fun SearchButton(
    modifier: Modifier = Modifier,
    idPath: String,
    label: String,
    value: String? = "",
    onClick: () -> Unit,
) {
    // Name of the enclosing composable, resolved through an anonymous object's enclosing method
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()

    // For idPath "A", the tag is "A/" followed by the simplified method name. If the method name
    // cannot be resolved, it falls back to empty and the tag is just "A/".
    val testTag = "$idPath/$composableName"

    // Remembered so the same interaction source, and any press state it holds, survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val shape = RoundedCornerShape(Radius.s)

    // Label "City" with value "Paris" gives "City. Paris". A null or empty value gives just
    // "City", with no trailing separator.
    val contentDescription = buildString {
        append(label)
        if (value.orEmpty().isNotEmpty()) {
            append(". ")
            append(value.orEmpty())
        }
    }

    // clearAndSetSemantics drops the semantics of both Text children, so only the combined
    // description is announced.
    Column(
        modifier = modifier
            .testTag(testTag)
            .fillMaxWidth()
            .clickable(
                role = Role.Button,
                interactionSource = interactionSource,
                onClick = onClick,
            )
            .clearAndSetSemantics {
                this.contentDescription = contentDescription
            },
        verticalArrangement = Arrangement.spacedBy(Dimensions.xs),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = label,
            style = GalsaVikTypographyStyles.title18Bold,
        )
        // defaultMinSize keeps the box at least as tall as an outlined text field, even when the
        // value is empty.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = OutlinedTextFieldDefaults.MinHeight)
                .clip(shape)
                .border(BorderWidth.widthInputDefaultValue.dp, GalsaVikColors.Border.Common.defaultValue, shape)
                .padding(Dimensions.m),
            contentAlignment = Alignment.TopStart,
        ) {
            // Aligned CenterStart, which overrides the Box's TopStart alignment for this text.
            Text(
                modifier = Modifier.align(Alignment.CenterStart),
                text = value.orEmpty(),
                style = GalsaVikTypographyStyles.body20Regular,
            )
        }
    }
}

@McdOnePreview
@Composable
public fun SearchButtonPreview() {
    PreviewColumn {
        SearchButton(
            idPath = "A",
            label = "Preview",
            value = "Preview",
            onClick = {},
        )
    }
}
