package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.ralnotra.compose.ui.components.McCard
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.Dimensions
import com.ralnotra.compose.ui.theme.backgroundAccent

import shared.utils.simplifyMethodName

/**
 * The Bonus Campaign banner.
 */

@Composable
fun BonusCampaignBanner(
    modifier: Modifier = Modifier,
    idPath: String,
    onClick: () -> Unit,
    onSecondaryClick: (() -> Unit)? = null,
    title: String,
    subtitle: String,
    imageUrl: String,
    imageContentDescription: String
) {
    // Name of this composable, resolved at runtime, used as the test tag suffix
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // Passed to McCard, and extended with "/Title", "/Description", "/CtaButton" and "/Image" for
    // child tags.
    val testTag = "$idPath/$composableName"

    McCard(
        idPath = testTag,
        modifier = modifier.semantics(
            mergeDescendants = true
        ) {
            onClick {
                onClick.invoke()
                // Returning true reports the accessibility action as handled.
                true
            }
        },
        onClick = onClick,
        backgroundColor = Colors.backgroundAccent(),
        cornerRadius = Dimensions.cornerRadiusLarge,
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = Dimensions.paddingXXLarge,
                        vertical = Dimensions.paddingLarge,
                    )
            ) {
                // weight(1f) gives the text column all width left after the image, so long text
                // ellipsizes or wraps instead of pushing the image out.
                ConstraintLayout(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = Dimensions.paddingXLarge),
                ) {
                    val (titleRef, textRef, buttonRef) = createRefs()

                    Text(
                        text = title,
                        modifier = Modifier
                            .testTag(testTag + "/Title")
                            .constrainAs(titleRef) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                // Without a secondary action, the title is linked to both top and
                                // bottom, so it is vertically centered. With one, it stays at the
                                // top above the subtitle and button.
                                if (onSecondaryClick == null) {
                                    linkTo(top = parent.top, bottom = parent.bottom)
                                }
                                width = Dimension.fillToConstraints
                            },
                        style = typography.labelL,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                    )

                    // The subtitle and button appear only when onSecondaryClick is non-null.
                    // Otherwise subtitle is never displayed.
                    if (onSecondaryClick != null) {
                        Text(
                            text = subtitle,
                            modifier = Modifier
                                .testTag(testTag + "/Description")
                                .padding(top = Dimensions.spaceXSmall)
                                .constrainAs(textRef) {
                                    top.linkTo(titleRef.bottom)
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                    width = Dimension.fillToConstraints
                                },
                            style = typography.bodyS,
                        )

                        Button(
                            idPath = testTag + "/CtaButton",
                            text = "Learn more",
                            type = PrimaryButtonStyle,
                            size = SmallButtonSize,
                            onClick = onSecondaryClick,
                            modifier = Modifier.constrainAs(buttonRef) {
                                // Keeps an 8dp gap between the subtitle and the button.
                                top.linkTo(textRef.bottom, 8.dp)
                                start.linkTo(parent.start)
                            }
                        )
                    }
                }

                // The image and its placeholder share one size, so the row keeps its dimensions
                // while the image loads.
                val size = Dimensions.iconXXXL

                BaseImage(
                    imageSource = BaseImageSource.Uri(imageUrl),
                    contentDescription = imageContentDescription,
                    idPath = testTag + "/Image",
                    modifier = Modifier.size(size),
                    placeholderModifier = Modifier.size(size),
                )
            }
        },
    )
}
