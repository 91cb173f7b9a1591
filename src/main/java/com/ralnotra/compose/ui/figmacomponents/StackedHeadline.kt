/*
 * Builds a vertical text block inside a ConstraintLayout: an optional eyebrow, a required
 * headline, an optional subtitle and an optional button. Each piece is tied by top and bottom
 * links to the neighbours that are actually present. The headline's constraint block chooses its
 * anchors from which of eyebrow, subtitle and button are non-null, and the eyebrow, subtitle and
 * button constraints point back at the headline. The ConstraintLayout and every child get the same
 * composite test tag path, so tests can find them under one prefix.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ralnotra.compose.ui.components.text.Headline1
import com.ralnotra.compose.ui.components.text.Headline2
import com.ralnotra.compose.ui.components.text.Headline3
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingSmallPrimary
import com.ralnotra.compose.ui.utils.HeadlineVersions
import shared.utils.simplifyMethodName

/**
 * Stacked headline basic composable
 *
 * @param idPath test tag text for testing purposes.
 * @param headlineVersion selects Headline1 for H1, Headline2 otherwise.
 * @param modifier modifier instance.
 * @param headline headline text.
 * @param eyebrow eyebrow text.
 * @param subtitle subtitle text.
 * @param buttonText cta button text. If it not defined, button will not be shown.
 * @param onButtonClick lambda function for button click.
 */
@Composable
fun StackedHeadline(
    idPath: String,
    headlineVersion: HeadlineVersions,
    modifier: Modifier,
    headline: String,
    eyebrow: String? = null,
    subtitle: String? = null,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null
) {
    // The button is only placed when it has both a label and a click handler
    val buttonText = buttonText.takeIf { onButtonClick != null }
    // The anonymous object's enclosing method gives the composable's own name
    val composableName =
        (object {}.javaClass.enclosingMethod?.name)?.simplifyMethodName()
            .orEmpty()
    // Every child receives this same string as its idPath, and the ConstraintLayout below is
    // tagged with it too. For example, idPath "home" and a simplified name "X" give "home/X".
    val composableIdPath = "$idPath/$composableName"

    // The caller's modifier goes on this Box rather than on the ConstraintLayout. If the caller
    // gives more room than the content needs, the wrapped block is pinned to the top-start corner
    // instead of being centered.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // With wrap-content width and height, the parent edges follow the children's bounds. Links
        // to parent.top and parent.bottom therefore close the vertical chain without adding space.
        ConstraintLayout(
            modifier = Modifier
                .testTag(composableIdPath)
                .wrapContentWidth()
                .wrapContentHeight()
        ) {
            // All four references are created on every composition, even for pieces that are not
            // composed. Every branch below links only to references whose content is non-null in
            // that branch, so an absent piece is never used as an anchor.
            val (headlineRef, eyebrowRef, subtitleRef, buttonRef) = createRefs()
            // Eyebrow != null
            eyebrow?.let {
                // The eyebrow links only its bottom, to the headline's top, while the headline
                // links its top back to the eyebrow's bottom. The eyebrow's position is therefore
                // derived from the headline. maxLines = 1 keeps the eyebrow to a single line.
                Headline3(
                    idPath = composableIdPath,
                    modifier = Modifier.constrainAs(eyebrowRef) {
                        bottom.linkTo(headlineRef.top)
                    },
                    text = it,
                    maxLines = 1
                )
            }
            // H1 selects Headline1 and every other value selects Headline2. The two branches carry
            // identical constraint blocks, so a change to one must be copied to the other.
            when(headlineVersion) {
                HeadlineVersions.H1 -> {
                    Headline1(
                        idPath = composableIdPath,
                        text = headline, /** Headline - Required */
                        modifier = Modifier
                            .constrainAs(headlineRef) {
                                // The headline's top anchor is the eyebrow's bottom when an
                                // eyebrow exists, otherwise parent.top. Its bottom anchor is the
                                // subtitle's top if there is a subtitle, else the button's top if
                                // there is a button, else parent.bottom. For example, with eyebrow
                                // null, subtitle "Hi" and no button, the result is top to
                                // parent.top and bottom to subtitleRef.top. The eight explicit
                                // branches cover every combination of the three null checks, and
                                // else repeats the all-absent anchors.
                                when {
                                    /** eyebrow = visible, subtitle = visible, button = visible */
                                    eyebrow != null && subtitle != null && buttonText != null -> {
                                        // When the subtitle is present, the button's state does
                                        // not change the headline's anchors, because the subtitle
                                        // sits between them. This branch and the next give the
                                        // same result.
                                        top.linkTo(eyebrowRef.bottom)
                                        bottom.linkTo(subtitleRef.top)
                                    }
                                    /** eyebrow = visible, subtitle = visible, button = invisible */
                                    eyebrow != null && subtitle != null && buttonText == null -> {
                                        top.linkTo(eyebrowRef.bottom)
                                        bottom.linkTo(subtitleRef.top)
                                    }
                                    /** eyebrow = visible, subtitle = null, button = visible */
                                    eyebrow != null && subtitle == null && buttonText != null -> {
                                        // With no subtitle, the headline's bottom goes straight to
                                        // the button's top, which matches the button's fallback
                                        // link to headlineRef.bottom.
                                        top.linkTo(eyebrowRef.bottom)
                                        bottom.linkTo(buttonRef.top)
                                    }
                                    /** eyebrow = invisible, subtitle = visible, button = visible */
                                    eyebrow == null && subtitle != null && buttonText != null -> {
                                        top.linkTo(parent.top)
                                        bottom.linkTo(subtitleRef.top)
                                    }
                                    /** eyebrow = invisible, subtitle = invisible, button = visible */
                                    eyebrow == null && subtitle == null && buttonText != null -> {
                                        top.linkTo(parent.top)
                                        bottom.linkTo(buttonRef.top)
                                    }
                                    /** eyebrow = visible, subtitle = invisible, button = invisible */
                                    eyebrow != null && subtitle == null && buttonText == null -> {
                                        top.linkTo(eyebrowRef.bottom)
                                        bottom.linkTo(parent.bottom)
                                    }
                                    /** eyebrow = invisible, subtitle = visible, button = invisible */
                                    eyebrow == null && subtitle != null && buttonText == null -> {
                                        top.linkTo(parent.top)
                                        bottom.linkTo(subtitleRef.top)
                                    }
                                    /** eyebrow = invisible, subtitle = invisible, button = invisible */
                                    eyebrow == null && subtitle == null && buttonText == null -> {
                                        // With only the headline present, it spans parent top to
                                        // parent bottom.
                                        top.linkTo(parent.top)
                                        bottom.linkTo(parent.bottom)
                                    }
                                    else -> {
                                        top.linkTo(parent.top)
                                        bottom.linkTo(parent.bottom)
                                    }
                                }
                            }
                    )
                }
                else -> {
                    Headline2(
                        idPath = composableIdPath,
                        text = headline, /** Headline - Required */
                        modifier = Modifier
                            .constrainAs(headlineRef) {
                                // The same anchor rules as the H1 branch apply here: the eyebrow
                                // or parent above, then the subtitle, the button or parent below.
                                when {
                                    /** eyebrow = visible, subtitle = visible, button = visible */
                                    eyebrow != null && subtitle != null && buttonText != null -> {
                                        top.linkTo(eyebrowRef.bottom)
                                        bottom.linkTo(subtitleRef.top)
                                    }
                                    /** eyebrow = visible, subtitle = visible, button = invisible */
                                    eyebrow != null && subtitle != null && buttonText == null -> {
                                        top.linkTo(eyebrowRef.bottom)
                                        bottom.linkTo(subtitleRef.top)
                                    }
                                    /** eyebrow = visible, subtitle = null, button = visible */
                                    eyebrow != null && subtitle == null && buttonText != null -> {
                                        top.linkTo(eyebrowRef.bottom)
                                        bottom.linkTo(buttonRef.top)
                                    }
                                    /** eyebrow = invisible, subtitle = visible, button = visible */
                                    eyebrow == null && subtitle != null && buttonText != null -> {
                                        top.linkTo(parent.top)
                                        bottom.linkTo(subtitleRef.top)
                                    }
                                    /** eyebrow = invisible, subtitle = invisible, button = visible */
                                    eyebrow == null && subtitle == null && buttonText != null -> {
                                        top.linkTo(parent.top)
                                        bottom.linkTo(buttonRef.top)
                                    }
                                    /** eyebrow = visible, subtitle = invisible, button = invisible */
                                    eyebrow != null && subtitle == null && buttonText == null -> {
                                        top.linkTo(eyebrowRef.bottom)
                                        bottom.linkTo(parent.bottom)
                                    }
                                    /** eyebrow = invisible, subtitle = visible, button = invisible */
                                    eyebrow == null && subtitle != null && buttonText == null -> {
                                        top.linkTo(parent.top)
                                        bottom.linkTo(subtitleRef.top)
                                    }
                                    /** eyebrow = invisible, subtitle = invisible, button = invisible */
                                    eyebrow == null && subtitle == null && buttonText == null -> {
                                        top.linkTo(parent.top)
                                        bottom.linkTo(parent.bottom)
                                    }
                                    else -> {
                                        top.linkTo(parent.top)
                                        bottom.linkTo(parent.bottom)
                                    }
                                }
                            }
                    )
                }
            }

            // Subtitle != null
            subtitle?.let {
                // The subtitle links only its top, to the headline's bottom. Its own bottom is
                // left unlinked, so the headline's bottom link to subtitleRef.top forms the pair
                // between them.
                TextMediumRegular(
                    idPath = composableIdPath,
                    text = it,
                    modifier = Modifier.constrainAs(subtitleRef) {
                        // If a button follows, the button's top links to this subtitle's bottom.
                        // Otherwise nothing constrains the subtitle from below.
                        top.linkTo(headlineRef.bottom)
                    }
                )
            }

            // Add a Button if ButtonText != null
            if (buttonText != null && onButtonClick != null) {
                // The width wraps the label and the height is fixed at 40.dp. Because buttonText
                // was already nulled when the handler is null, this condition matches the
                // buttonText != null checks in the headline branches. It also lets onButtonClick
                // be passed on as a non-null lambda.
                FloatingSmallPrimary(
                    idPath = composableIdPath,
                    modifier =
                    Modifier
                        .wrapContentWidth()
                        .height(40.dp)
                        .constrainAs(buttonRef) {
                            // The button always ends the chain at parent.bottom. Its top follows
                            // the lowest text piece above it.
                            when {
                                // Subtitle = visible
                                subtitle != null -> {
                                    // When a subtitle exists, the button stacks under it, so the
                                    // order is eyebrow, headline, subtitle, button.
                                    top.linkTo(subtitleRef.bottom)
                                    bottom.linkTo(parent.bottom)
                                }

                                // Subtitle = invisible
                                else -> {
                                    // With no subtitle, the button links under the headline. This
                                    // mirrors the headline branches that link bottom to
                                    // buttonRef.top when the subtitle is null.
                                    top.linkTo(headlineRef.bottom)
                                    bottom.linkTo(parent.bottom)
                                }
                            }
                        },
                    onClick = onButtonClick,
                    label = buttonText,
                )
            }
        }
    }
}
