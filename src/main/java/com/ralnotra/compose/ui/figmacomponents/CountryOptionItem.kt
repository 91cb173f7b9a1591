/*
 * Draws one selectable country row: a flag, the country name with optional subtext, an optional
 * trailing detail text and a check mark when selected. The outer Box stacks two layers: a click
 * layer that carries the caller's modifier and the custom ripple, and a content layer drawn above
 * it. The content layer replaces its children's semantics with one description built from the
 * visible texts. A ConstraintLayout chains the flag, the text column, the detail and the check
 * mark from start to end, and only the elements that are present take part in that chain.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ralnotra.compose.ui.components.text.Headline4
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.Flag
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.theme.foregroundSecondary
import com.ralnotra.compose.ui.theme.interactiveSecondaryPressed
import com.ralnotra.compose.ui.utils.getCustomRippleConfiguration
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import quavaza.platform_compose.R
import shared.utils.simplifyMethodName

/**
 * A null subtext or detail leaves that text out of the layout. maxLines limits only the country
 * name. isSelected decides whether the check mark is drawn and where the text column ends.
 */
@Composable
fun CountryOptionItem(
    modifier: Modifier,
    idPath: String,
    countryName: String,
    subtext: String? = null,
    detail: String? = null,
    countryCode: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    maxLines: Int = 3,
) {
    // Test tag prefix: the id path followed by this composable's name
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // The headline, the subtext and the detail all share this tag, and the check mark appends
    // "/CheckMark". If the method name cannot be resolved, the tag ends in a bare slash, for
    // example "list/".
    val testTag = "$idPath/$composableName"
    // remember keeps one interaction source across recompositions, so press state and the ripple
    // survive redraws of the row.
    val interactionSource = remember { MutableInteractionSource() }

    // Children are drawn in order, so the content layer below covers the click layer and has no
    // click handler of its own.
    Box {
        // The pressed colour applies only to the ripple inside this provider. Ripples elsewhere
        // keep the theme's configuration.
        CompositionLocalProvider(
            LocalRippleConfiguration provides getCustomRippleConfiguration(
                Colors.interactiveSecondaryPressed()
            )
        ) {
            // Only this layer receives the caller's modifier, so any size, padding or shape passed
            // in shapes the tappable, rippling area rather than the content.
            Box(
                modifier.clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    onClick = onClick
                )
            )
        }
        Box(
            Modifier.clearAndSetSemantics {
                // listOfNotNull drops absent texts before joining them, so a screen reader gets a
                // single phrase. For example, "France", a null subtext and "+33" give "France
                // +33".
                contentDescription = listOfNotNull(countryName, subtext, detail).joinToString(" ")
            }
        ) {
            // Horizontal insets come from the spacing tokens, while the vertical inset is a fixed
            // 14dp.
            ConstraintLayout(
                Modifier
                    .fillMaxSize()
                    .padding(
                        start = SpatialSystem.xxlarge.value.dp,
                        top = 14.dp,
                        end = SpatialSystem.xxlarge.value.dp,
                        bottom = 14.dp
                    )
            ) {
                val (flag, texts, detailText, checkMark) = createRefs()

                // The flag is 28dp wide and centred vertically, because it is linked to both the
                // top and the bottom of the parent.
                Icons.Flag(
                    idPath,
                    Modifier
                        .clearAndSetSemantics { }
                        .width(28.dp)
                        .wrapContentHeight(Alignment.CenterVertically)
                        .clip(RoundedCornerShape(CornerRadius.xs.value.dp))
                        .constrainAs(flag) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        },
                    countryCode
                )

                Column(
                    Modifier
                        .clearAndSetSemantics { }
                        .constrainAs(texts) {
                            // fillToConstraints gives the column exactly the space between its
                            // start and end anchors, so a long name wraps or ellipsizes instead of
                            // pushing the trailing items out.
                            width = Dimension.fillToConstraints
                            start.linkTo(flag.end, SpatialSystem.small.value.dp)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            // The column ends at the nearest trailing element. Detail takes
                            // priority because detail itself links to the check mark when one is
                            // shown. For example, with a detail and isSelected, the chain runs
                            // texts → detail → check mark → parent end.
                            when {
                                detail != null -> end.linkTo(detailText.start)
                                isSelected -> end.linkTo(checkMark.start)
                                else -> end.linkTo(parent.end)
                            }
                        }
                ) {
                    Headline4(
                        testTag,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        text = countryName,
                        color = Colors.foregroundSecondary(),
                        maxLines = maxLines,
                        overflow = TextOverflow.Ellipsis,
                    )

                    // The subtext uses the text component's default line handling, because
                    // maxLines is not passed here.
                    if (subtext != null) {
                        TextMediumRegular(
                            testTag,
                            subtext,
                            Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            color = Colors.foregroundSecondary(),
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }

                if (detail != null) {
                    TextMediumRegular(
                        testTag,
                        detail,
                        Modifier
                            .wrapContentWidth()
                            .wrapContentHeight()
                            .constrainAs(detailText) {
                                // The detail wraps its own width and is centred vertically, so the
                                // text column absorbs any shortage of space.
                                start.linkTo(texts.end)
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                                if (isSelected) {
                                    end.linkTo(checkMark.start)
                                } else {
                                    end.linkTo(parent.end)
                                }
                            },
                        color = Colors.foregroundSecondary(),
                        overflow = TextOverflow.Ellipsis
                    )
                }

                // The image gets a 34dp box, is centred horizontally within it, and has start
                // padding that keeps a small gap from the text before it. It is hidden from
                // semantics because the selection is not part of the row's description.
                if (isSelected) {
                    Image(
                        painter = painterResource(R.drawable.ic_status_selected_20),
                        contentDescription = null,
                        modifier = Modifier
                            .clearAndSetSemantics { }
                            .testTag("$testTag/CheckMark")
                            .size(34.dp)
                            .wrapContentWidth(Alignment.CenterHorizontally)
                            .padding(
                                start = SpatialSystem.small.value.dp,
                                top = 0.dp,
                                end = 0.dp,
                                bottom = 0.dp
                            )
                            .constrainAs(checkMark) {
                                // Anchoring to the parent end makes the check mark the last
                                // element of the chain whenever it is shown.
                                end.linkTo(parent.end)
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                            }
                    )
                }
            }
        }
    }
}
