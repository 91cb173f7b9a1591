/*
 * Draws a tappable underlined text link in Compose, optionally with an external-link icon embedded
 * inline after the text. The inline-content map and the annotated string are remembered separately
 * and joined by the shared "externalIcon" key, so the icon is drawn only where appendInlineContent
 * placed its slot. The clickable row swaps all child semantics for one node holding the test tag,
 * the text as description and a labeled click action. A preview shows the link with and without
 * the icon.
 */
package com.galsavik.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.sp

import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.figma.tokens.android.tokens.GalsaVikDynamicIconObject
import com.ralnotra.gmao.design_assets.Assets

import shared.tooling.McdOnePreview
import shared.tooling.PreviewColumn
import shared.utils.simplifyMethodName

/*
 * Clickable underlined text link, optionally followed by an inline external-link icon.
 */
@Composable
fun Link(
    idPath: String,
    text: String,
    modifier: Modifier = Modifier,
    testTag: String? = null,
    withIcon: Boolean,
    onClick: () -> Unit,
    color: Color = GalsaVikColors.Text.Link.defaultValue(),
) {
    // The anonymous object's enclosing method yields this composable's name
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // With idPath "LinkStory" this is "LinkStory/" plus the simplified name. If the name lookup
    // yields null, the suffix is empty and the result ends in a slash.
    val componentIdPath = idPath + "/" + composableName

    // Keyed on color as well as withIcon because the icon tint captures color; a stale map would
    // keep the old tint.
    val inlineContentMap = remember(withIcon, color) {
        if (!withIcon) {
            emptyMap()
        } else {
            mapOf(
                "externalIcon" to
                        InlineTextContent(
                            Placeholder(
                                width = 28.sp,
                                height = 18.sp,
                                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                            )
                        ) {
                            // The icon's own semantics are cleared; the link carries the text.
                            Box(Modifier.fillMaxSize().clearAndSetSemantics {}, contentAlignment = Alignment.CenterEnd) {
                                // The Box fills the 28 by 18 sp slot and aligns the icon to its
                                // end, so any width the icon leaves over falls before it, spacing
                                // it from the text.
                                Assets.MonotoneIconsComponents.ExternalLink.toIcon(
                                    modifier = Modifier.size(GalsaVikDynamicIconObject.icon24),
                                    tint = color,
                                )
                            }
                        }
            )
        }
    }

    // Color is not a key here because it is applied through the Text style. The id must match the
    // map key above or no icon is drawn.
    val taggedText = remember(text, withIcon) {
        buildAnnotatedString() {
            append(text)
            if (withIcon) {
                appendInlineContent("externalIcon", "[icon]")
            }
        }
    }

    Row(
        modifier = modifier
            .wrapContentSize()
            .clickable(onClick = onClick)
            .clearAndSetSemantics {
                // An explicit tag wins; otherwise the derived idPath/name is used.
                this.testTag = testTag ?: componentIdPath
                contentDescription = text
                // Accessibility services trigger the same callback as a tap. Returning true
                // reports the action as handled.
                onClick(label = text) {
                    onClick.invoke()
                    true
                }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Copying the style replaces its color with the link color, so the text matches the icon
        // tint.
        Text(text = taggedText, inlineContent = inlineContentMap, style = GalsaVikTypographyStyles.body14Underline.copy(color = color))
    }
}


@McdOnePreview
@Composable
internal fun LinkStory() {
    PreviewColumn{
        Link(idPath = "LinkStory", text = "Link", withIcon = false, onClick = {})
        Link(idPath = "LinkStory", text = "External link", withIcon = true, onClick = {})
    }
}
