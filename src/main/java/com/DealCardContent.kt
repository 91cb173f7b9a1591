/*
 * Lays out a deal card as a column: an image stacked with an optional deal label and a centred
 * status label, then the title and an optional subtitle. On first composition it runs onRefresh.
 * In compact size it hands CardImage a remembered CardImageColorHandler built from backgroundColor
 * and imageState. backgroundColor is also read to pick the status label's colour mode. statusText
 * and subtitle change the image opacity and the title's padding.
 */
package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.text.Headline3
import com.ralnotra.compose.ui.components.text.TextSmallRegular
import com.ralnotra.compose.ui.figmacomponents.CardImage
import com.ralnotra.compose.ui.figmacomponents.ColorMode
import com.ralnotra.compose.ui.figmacomponents.DealLabel
import com.ralnotra.compose.ui.figmacomponents.DealLabelData
import com.ralnotra.compose.ui.figmacomponents.Illustration
import com.ralnotra.compose.ui.figmacomponents.StatusLabel
import com.ralnotra.compose.ui.figmacomponents.toIcon
import com.ralnotra.compose.ui.lottie.LottieOverlayAnimationVariant
import com.ralnotra.compose.ui.utils.extensions.isDark
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

@Composable
public fun DealCardContent(
    onRefresh: () -> Unit,
    isCompactSize: Boolean,
    backgroundColor: MutableState<Color>,
    imageState: MutableState<Boolean>,
    testTag: String,
    subtitle: String?,
    title: String,
    titleColor: Color,
    statusText: String?,
    illustrationUrl: String,
    lottieVariant: LottieOverlayAnimationVariant?,
    imageUrl: String?,
    dealLabel: DealLabelData?,
) {
    // The Unit key never changes, so onRefresh runs once each time this enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        onRefresh()
    }

    // remember has no keys, so the handler keeps the first backgroundColor and imageState objects
    // it saw even if later calls pass different ones. When not compact, CardImage receives null.
    val onCardStateChange = if (isCompactSize) {
        remember { CardImageColorHandler(backgroundColor, imageState, null) }
    } else null
    
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Box stacks the labels over the image. Its TopStart alignment places the deal label,
        // and the status label overrides it with align(Center) and uses LIGHT mode on a dark
        // background, DARK otherwise.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            // A 2:1 aspect ratio sets the image height from the full width, and any non-null
            // statusText dims it to half opacity.
            CardImage(
                testTag,
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .aspectRatio(2f)
                    .alpha(if (statusText != null) 0.5f else 1f),
                Illustration(illustrationUrl),
                lottieVariant,
                imageUrl,
                onCardStateChange
            )

            // Deal Label - positioned in top-start corner
            dealLabel?.let { data ->
                DealLabel(
                    Modifier
                        .padding(
                            start = SpatialSystem.small.value.dp,
                            top = SpatialSystem.small.value.dp
                        ),
                    testTag,
                    { data.icon.toIcon() },
                    data.text
                )
            }

            // Status Label - positioned in center when displayed
            statusText?.let { text ->

                StatusLabel(
                    testTag,
                    Modifier
                        .wrapContentHeight()
                        .wrapContentHeight()
                        .padding(SpatialSystem.small.value.dp)
                        .align(Alignment.Center),
                    text,
                    mode = if (backgroundColor.value.isDark()) ColorMode.LIGHT else ColorMode.DARK
                )
            }
        }
        // Top padding is large only when not compact. Bottom padding is large when there is no
        // subtitle and small when one follows, because the subtitle then supplies the large bottom
        // spacing.
        Headline3(
            testTag,
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = SpatialSystem.large.value.dp,
                    top = if (!isCompactSize) SpatialSystem.large.value.dp else 0.dp,
                    end = SpatialSystem.large.value.dp,
                    bottom = if (subtitle == null) SpatialSystem.large.value.dp else SpatialSystem.small.value.dp
                ),
            title,
            titleColor
        )

        // Drawn in titleColor with large start, end and bottom padding, closing the card's bottom
        // edge below the title.
        subtitle?.let {
            TextSmallRegular(
                testTag,
                it,
                Modifier.padding(
                    start = SpatialSystem.large.value.dp,
                    end = SpatialSystem.large.value.dp,
                    bottom = SpatialSystem.large.value.dp
                ),
                1,
                titleColor
            )
        }
    }
}
