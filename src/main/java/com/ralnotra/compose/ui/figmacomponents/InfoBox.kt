/*
 * Lays out an info box with an optional headline, body, link and trailing content, either inside a
 * rounded, bordered card or as full-width padded content. InfoBox builds one test tag and one
 * padding modifier, then hands both to InfoBoxContent. InfoBoxContent uses a ConstraintLayout to
 * place the text column and the optional content box side by side.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.ralnotra.compose.ui.components.text.Headline4
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.Dimensions
import com.ralnotra.compose.ui.theme.backgroundAccent
import com.ralnotra.compose.ui.theme.strokeTertiary
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import shared.utils.simplifyMethodName

/**
 * Info box with an optional headline, body, link and trailing content,
 * drawn either inside a bordered card or as plain padded content.
 */
@Composable
fun InfoBox(
    idPath: String,
    modifier: Modifier = Modifier,
    headline: String? = null,
    body: String? = null,
    linkText: String? = null,
    content: (@Composable BoxScope.() -> Unit)? = null,
    card: Boolean = true,
    onLinkClick: (() -> Unit)? = null,
) {
    // The anonymous object's enclosing method gives this composable's name for the test tag
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // The tag is idPath and the composable name joined by a slash; when no enclosing method name
    // is found, the tag ends in a bare slash, such as "home/".
    val testTag = "$idPath/$composableName"

    // The card variant pads all four sides, with large start, top and end and medium bottom; the
    // plain variant pads only top and bottom, so its text lines up with the parent's horizontal
    // edges.
    val contentModifier = if (card) {
        Modifier.padding(
            start = SpatialSystem.large.value.dp,
            top = SpatialSystem.large.value.dp,
            end = SpatialSystem.large.value.dp,
            bottom = SpatialSystem.medium.value.dp,
        )
    } else {
        Modifier.padding(
            top = SpatialSystem.large.value.dp,
            bottom = SpatialSystem.medium.value.dp,
        )
    }

    // In the card branch the caller's modifier and tag go on the Card and the padding goes on the
    // inner layout; the plain branch chains all of them onto the single layout modifier.
    if (card) {
        Card(
            modifier = modifier.testTag(testTag),
            shape = RoundedCornerShape(Dimensions.cornerRadiusLarge),
            colors = CardDefaults.cardColors(
                containerColor = Colors.backgroundAccent(),
            ),
            border = BorderStroke(Dimensions.strokeWidth, Colors.strokeTertiary()),
        ) {
            InfoBoxContent(
                testTag,
                headline,
                body,
                linkText,
                content,
                onLinkClick,
                contentModifier,
            )
        }
    } else {
        // Because fillMaxWidth comes before the padding, the layout takes the full width and the
        // padding is applied inside that width.
        InfoBoxContent(
            testTag,
            headline,
            body,
            linkText,
            content,
            onLinkClick,
            modifier.testTag(testTag).fillMaxWidth().then(contentModifier),
        )
    }
}

@Composable
private fun InfoBoxContent(
    testTag: String,
    headline: String?,
    body: String?,
    linkText: String?,
    content: (@Composable BoxScope.() -> Unit)?,
    onLinkClick: (() -> Unit)?,
    modifier: Modifier,
) {
    // Both references are always created, even when content is null; contentRef then stays
    // unattached and is never linked to.
    ConstraintLayout(modifier = modifier) {
        val (mainRef, contentRef) = createRefs()

        Column(
            modifier = Modifier.constrainAs(mainRef) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
                // With trailing content, the column starts a medium margin after the content box's
                // end; without it, the column starts at the parent's start edge.
                content?.let {
                    start.linkTo(contentRef.end, margin = SpatialSystem.medium.value.dp)
                } ?: run {
                    start.linkTo(parent.start)
                }
                // The column spans from its start link to the end edge, so long text wraps
                // instead of overflowing past the parent.
                width = Dimension.fillToConstraints
            },
            verticalArrangement = Arrangement.spacedBy(SpatialSystem.small.value.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // This inner column keeps the headline and body xsmall apart, while the outer column's
            // small spacing separates that group from the link.
            Column(
                verticalArrangement = Arrangement.spacedBy(SpatialSystem.xsmall.value.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                headline?.let { headlineText ->
                    Headline4(testTag, text = headlineText)
                }
                body?.let { bodyText ->
                    TextMediumRegular(testTag, bodyText)
                }
            }

            // The link appears only when both its text and its click handler are given; if either
            // is missing, no link is drawn.
            if (linkText != null && onLinkClick != null) {
                Box(modifier = Modifier.clip(RectangleShape)) {
                    TextLink(
                        testTag,
                        linkText,
                        Modifier.semantics {
                            // The visible link text is also used as the accessibility description.
                            contentDescription = linkText
                        },
                        onClick = onLinkClick,
                    )
                }
            }
        }

        // Linking the box's top and bottom to the text column centres it vertically against that
        // column, however tall the text grows.
        if (content != null) {
            Box(
                modifier = Modifier.constrainAs(contentRef) {
                    start.linkTo(parent.start)
                    top.linkTo(mainRef.top)
                    bottom.linkTo(mainRef.bottom)
                },
                contentAlignment = Alignment.Center,
            ) {
                content()
            }
        }
    }
}
