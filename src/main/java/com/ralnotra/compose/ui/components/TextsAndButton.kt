/*
 * Lays out an optional headline, an optional body and, for HERO only, an optional round icon
 * button in one ConstraintLayout. The type picks the headline style and the spacing. Null or blank
 * title and body are skipped entirely. Because the headline and body link to each other
 * vertically, the bottom constraint of each depends on whether the other is shown.
 */
package com.ralnotra.compose.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.ralnotra.compose.ui.components.text.Headline1
import com.ralnotra.compose.ui.components.text.Headline2
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButton
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.darkForegroundPrimary
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscale200
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import shared.utils.simplifyMethodName

/**
 * showButton only has an effect with HERO, and externalLink only switches the button's icon.
 */
@Composable
fun TextsAndButton(
    idPath: String,
    modifier: Modifier,
    type: TextsAndButtonType = TextsAndButtonType.HERO,
    title: String? = null,
    body: String? = null,
    textColor: Color = Colors.darkForegroundPrimary(),
    showButton: Boolean = false,
    externalLink: Boolean = false,
) {
    // The test tag path is extended with the simplified name of this composable
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // Shadows the parameter; when the enclosing method name can't be read, the path still gains a
    // trailing slash, so "root" becomes "root/".
    val idPath = idPath + "/" + (composableName ?: "")
    // The extended path is used both as this layout's test tag and as the base idPath passed to
    // every child composable.
    val modifier = modifier.testTag(idPath)
    ConstraintLayout(modifier = modifier) {
        val (headlineRef, bodyRef, contentVerticalSpacingRef) = createRefs()
        // HERO uses literal 29, 22 and 22 dp for top, bottom and end, while CARD uses the
        // SpatialSystem large, medium and large tokens; midSpacing is the same for both types.
        val topSpacing = if (type == TextsAndButtonType.HERO) 29.dp else SpatialSystem.large.value.dp
        val midSpacing = SpatialSystem.small.value.dp
        val bottomSpacing = if (type == TextsAndButtonType.HERO) 22.dp else SpatialSystem.medium.value.dp
        val endSpacing = if (type == TextsAndButtonType.HERO) 22.dp else SpatialSystem.large.value.dp

        if (type == TextsAndButtonType.HERO && showButton) {
            // Pinned to the bottom end corner; its semantics are cleared, so accessibility
            // services skip both the button and its icon.
            RoundIconButton(
                idPath,
                Modifier
                    .size(SpatialSystem.xxxlarge.value.dp)
                    .clearAndSetSemantics {}
                    .constrainAs(contentVerticalSpacingRef) {
                        end.linkTo(parent.end, margin = endSpacing)
                        bottom.linkTo(parent.bottom, margin = bottomSpacing)
                    },
                backgroundColor = Colors.uiPaletteGreyscale200(),
            ) {
                // ArrowForward is the auto-mirrored variant, so it flips in right-to-left layouts;
                // otherwise a close icon is shown.
                Image(
                    imageVector = if (externalLink) Icons.AutoMirrored.Filled.ArrowForward else Icons.Filled.Close,
                    contentDescription = null
                )
            }
        }
        // A blank title is treated like null, so headlineRef then gets neither a composable nor
        // constraints.
        title?.let {
            if (it.isNotBlank()) {
                if (type == TextsAndButtonType.HERO) {
                    Headline1(
                        idPath,
                        modifier = Modifier
                            .constrainAs(headlineRef) {
                                top.linkTo(parent.top, margin = topSpacing)
                                // With no body, the headline also closes the layout at the bottom.
                                // Otherwise it ends at the body's top, whose own link holds the
                                // midSpacing gap.
                                if (body.isNullOrBlank()) {
                                    bottom.linkTo(parent.bottom, margin = bottomSpacing)
                                } else {
                                    bottom.linkTo(bodyRef.top)
                                }

                                if (showButton) {
                                    // Keeps the headline from running under the button; the
                                    // button's ref is only constrained when it is composed, which
                                    // is this same HERO-with-button case.
                                    end.linkTo(contentVerticalSpacingRef.start, margin = endSpacing)
                                }
                            },
                        text = it,
                        color = textColor
                    )
                } else {
                    Headline2(
                        idPath,
                        modifier = Modifier
                            .constrainAs(headlineRef) {
                                top.linkTo(parent.top, margin = topSpacing)
                                if (body.isNullOrBlank()) {
                                    // A CARD headline with no body closes the layout at the
                                    // bottom, with endSpacing as its margin.
                                    bottom.linkTo(parent.bottom, margin = endSpacing)
                                }
                            },
                        text = it,
                        color = textColor
                    )
                }
            }
        }
        body?.let {
            if (it.isNotBlank()) {
                TextMediumRegular(
                    idPath,
                    modifier = Modifier
                        .constrainAs(bodyRef) {
                            // goneMargin gives topSpacing instead of midSpacing when
                            // ConstraintLayout treats the headline as gone.
                            top.linkTo(headlineRef.bottom, margin = midSpacing, goneMargin = topSpacing)
                            if (type == TextsAndButtonType.HERO) {
                                bottom.linkTo(parent.bottom, margin = bottomSpacing)
                            }
                            // Both conditions are needed because the button ref is only placed for
                            // HERO with showButton.
                            if (showButton && type == TextsAndButtonType.HERO) {
                                end.linkTo(contentVerticalSpacingRef.start, margin = endSpacing)
                            }
                        },
                    text = it,
                    color = textColor
                )
            }
        }
    }
}
