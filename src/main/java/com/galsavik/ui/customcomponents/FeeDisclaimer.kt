/*
 * Builds an information row: an icon, the info text and, when linkText is non-empty, a bold link
 * label followed by a forward arrow. The row merges its children's semantics, sets its description
 * to infoText and, when onClick is non-null, registers an accessibility click action labelled
 * clickLabel. This function attaches no pointer clickable modifier; the handler is wired only
 * through that semantics action. The semantics lambda is remembered against every value it
 * captures.
 */
package com.galsavik.ui.customcomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikDynamicIconObject
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.gmao.design_assets.Asset
import com.ralnotra.gmao.design_assets.Assets
import shared.tooling.McdOnePreview
import shared.tooling.PreviewBox
import shared.utils.simplifyMethodName

// The FeeDisclaimer component displays informational text with an optional link label.
// It includes an information icon; the click action is exposed through merged semantics.

@Composable
fun FeeDisclaimer(
    modifier: Modifier = Modifier,
    idPath: String,
    infoText: String,
    linkText: String? = null,
    clickLabel: String? = null,
    onClick: (() -> Unit)? = null
) {
    // The anonymous object's enclosing method gives the composable's own name
    val composableName: String =
        object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()
    val testTag: String = "$idPath/$composableName"
    // The remember is keyed on the four values the lambda captures. A new tag, handler, label or
    // text builds a new lambda; any other recomposition reuses the stored one.
    val semanticsModifier: SemanticsPropertyReceiver.() -> Unit = remember(testTag, onClick, clickLabel, infoText) {
        {
            this.testTag = testTag
            contentDescription = infoText
            // With a null onClick no click action is registered, and the row is exposed only as a
            // description.
            if (onClick != null) {
                this.onClick(label = clickLabel) {
                    onClick.invoke()
                    // Returning true reports the action as handled.
                    true
                }
            }
        }
    }

    // mergeDescendants makes the whole row a single accessibility node that takes in the icon's
    // and texts' semantics.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTag(testTag)
            .semantics(mergeDescendants = true, semanticsModifier),
        horizontalArrangement = Arrangement.spacedBy(Dimensions.xxs),
        verticalAlignment = Alignment.Top
    ) {
        // The information icon is always drawn, whether or not a link or handler is given.
        Assets.MonotoneIconsComponents.Information.toIcon(
            modifier = Modifier.size(GalsaVikDynamicIconObject.icon16),
            tint = GalsaVikColors.Text.Common.mediumEmphasis
        )

        // weight(1f) gives the text column all the width left after the icon16-sized icon and the
        // xxs gap, so long text wraps inside the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(Dimensions.xs),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = infoText,
                style = GalsaVikTypographyStyles.body14Regular.copy(color = GalsaVikColors.Text.Common.mediumEmphasis)
            )

            // The label and the arrow are drawn together or not at all. orEmpty below only turns
            // the nullable type into a String.
            if (linkText.isNotNullOrEmpty()) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Dimensions.xxs),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = linkText.orEmpty(),
                        style = GalsaVikTypographyStyles.body14Bold.copy(color = GalsaVikColors.Text.Common.highEmphasis)
                    )
                    // The arrow has a null contentDescription, so it adds nothing to the row's
                    // spoken description.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                        contentDescription = null,
                        modifier = Modifier
                            .size(GalsaVikDynamicIconObject.icon16),
                        tint = GalsaVikColors.Text.Common.highEmphasis
                    )
                }
            }
        }
    }
}

@McdOnePreview
@Composable
internal fun FeeDisclaimerPreview() {
    PreviewBox {
        Column {
        }
    }
}
