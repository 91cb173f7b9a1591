/*
 * Builds a section header as a Column holding a one-row ConstraintLayout and, below it, an
 * optional subtitle. In that row, a leading Row holds the headline and an optional info icon
 * button, and an optional trailing text link is pinned to the parent's end. The link appears only
 * when both linkText and linkAction are non-null, and the icon button only when iconAction is
 * non-null. Every child receives the same path, formed from the caller's idPath, a slash and the
 * simplified enclosing method name.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ralnotra.compose.ui.components.text.Headline2
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonQuaternary
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

/**
 * Section Headers contain a Headline 2, and optional pieces:
 * - a short supporting text description, under the Headline 2
 * - a quick action icon (always placed to the right of the Headline 2)
 * - a quick action text link (always placed at the right of the component, in the same
 *   row as the Headline 2, and baseline aligned with it).
 */
@Suppress("LongParameterList")
@Composable
public fun SectionHeader(
    idPath: String,
    modifier: Modifier,
    headline: String,
    iconContentDescription: String? = null,
    subtitle: String? = null,
    linkText: String? = null,
    linkAction: (() -> Unit)? = null,
    iconAction: (() -> Unit)? = null,
) {
    // Name of this composable, taken from the method enclosing the anonymous object
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // With idPath "home" and a composableName of "X", the tag is "home/X", the same string passed
    // as idPath to each child below.
    val composableNameOriginalTestTag = "$idPath/$composableName"
    // This modifier goes to the ConstraintLayout, while the caller's modifier goes to the outer
    // Column; filling the width lets parent.end reach the full row width.
    val sectionHeaderModifier =
        Modifier
            .testTag(composableNameOriginalTestTag)
            .wrapContentHeight()
            .fillMaxWidth()
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = modifier,
    ) {
        ConstraintLayout(modifier = sectionHeaderModifier) {
            // ConstrainedLayoutReference object allows us to constrain views together.
            // Each view sets a ConstraintLayout ref on another view which allows us to
            // create spatial relationships between views:

            val (leadingRef, trailingRef) = createRefs()
            val leadingLayoutModifier =
                Modifier
                    .constrainAs(leadingRef) {
                        start.linkTo(parent.start)
                        // This must use the same condition as the link block below, because
                        // trailingRef is constrained only when the link is drawn. When there is no
                        // link, the leading row is bounded by the parent's end instead.
                        end.linkTo(
                            if (linkText != null && linkAction != null) trailingRef.start else parent.end,
                        )
                        // A bias of 0 keeps the row flush to the start of its start-to-end span
                        // instead of centring it.
                        horizontalBias = 0f
                    }
                    .wrapContentHeight()
            Row(
                modifier = leadingLayoutModifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Headline2(
                    idPath = "$idPath/$composableName",
                    text = headline,
                    modifier = Modifier,
                )
                if (iconAction != null) {
                    // The token value is read as dp, and requiredSize forces the button to exactly
                    // that size even if incoming constraints are smaller.
                    val touchAreaDp = SpatialSystem.touchAreaMinimum.value.dp
                    RoundIconButtonQuaternary(
                        idPath = "$idPath/$composableName",
                        modifier = Modifier.requiredSize(touchAreaDp),
                        onClick = iconAction,
                        contentDescription = iconContentDescription,
                    ) {
                        // The icon's description is null because the enclosing button already
                        // receives iconContentDescription.
                        Icon(
                            imageVector = Icons.Filled.Info,
                            contentDescription = null,
                        )
                    }
                }
            }

            if (linkText != null && linkAction != null) {
                val trailingLayoutModifier =
                    Modifier.constrainAs(trailingRef) {
                        end.linkTo(parent.end)
                        // Aligning the link's baseline to the leading row's baseline lines the
                        // link text up with the headline text, not with the icon button.
                        baseline.linkTo(leadingRef.baseline)
                    }
                TextLink(
                    idPath = "$idPath/$composableName",
                    label = linkText,
                    modifier = trailingLayoutModifier,
                    iconStart = {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                            contentDescription = null,
                        )
                    },
                    onClick = linkAction,
                )
            }
        }
        // The subtitle sits outside the ConstraintLayout, so it spans below the whole row, with
        // medium spacing above and xsmall below.
        if (subtitle != null) {
            TextMediumRegular(
                idPath = "$idPath/$composableName",
                text = subtitle,
                modifier =
                    Modifier.padding(
                        top = SpatialSystem.medium.value.dp,
                        bottom = SpatialSystem.xsmall.value.dp,
                    ),
            )
        }
    }
}
