/*
 * Renders an empty-state block in a full-width column, stacked top to bottom: an optional image, a
 * centred title, centred body text and an optional call-to-action button. The caller's idPath is
 * extended with this composable's simplified method name and passed to each child, so child
 * identifiers nest under it. The column carries the accessibility text, built from title and text,
 * and the image, texts and spacers clear their own semantics. The button is the only child that
 * keeps its semantics.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ralnotra.compose.ui.components.AppImage
import com.ralnotra.compose.ui.components.text.Headline2
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingSmallPrimary
import com.ralnotra.compose.ui.utils.extensions.landscapeMaxSize
import com.ralnotra.compose.ui.utils.extensions.LandscapeSizes
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import shared.utils.simplifyMethodName

@Composable
fun EmptyState(
    idPath: String,
    modifier: Modifier = Modifier,
    title: String,
    text: String,
    @DrawableRes imagePlaceholder: Int? = null,
    ctaText: String? = null,
    onCtaAction: (() -> Unit)? = null,
) {
    // The anonymous object's enclosing method yields this composable's name
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // If the enclosing method cannot be resolved, composableName is empty and the path ends with a
    // bare slash. For example, idPath "home" then gives "home/".
    val currentFunction = idPath + "/" + composableName
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .semantics {
                // Screen readers announce the block as one node. For example, title "No items" and
                // text "Try again" give "empty_state_container-No items-Try again".
                contentDescription = "empty_state_container-" +
                    "$title-$text"
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Without a drawable resource no image is drawn, and the title's own top padding becomes
        // the gap at the top of the block.
        if (imagePlaceholder != null) {
            // landscapeMaxSize comes before fillMaxWidth, so the landscape cap limits the width
            // that is filled. A 5:3 ratio makes a 300dp width 180dp tall, and Crop fills that box
            // and trims the overflow.
            AppImage(
                idPath = currentFunction,
                drawableRes = imagePlaceholder,
                modifier = Modifier
                    .landscapeMaxSize(maxWidth = LandscapeSizes.maxImWideWidth)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .aspectRatio(5f / 3f)
                    .clearAndSetSemantics {
                    }
                    .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.Crop,
            )
        }
        // The title and body share the same start and end padding, so both wrap within the same
        // width. The title gets the larger top gap.
        Headline2(
            idPath = currentFunction,
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = SpatialSystem.xxlarge.value.dp,
                    top = SpatialSystem.large.value.dp,
                    end = SpatialSystem.xxlarge.value.dp,
                )
                .clearAndSetSemantics { },
            textAlign = TextAlign.Center,
        )
        TextMediumRegular(
            idPath = currentFunction,
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = SpatialSystem.xxlarge.value.dp,
                    top = SpatialSystem.small.value.dp,
                    end = SpatialSystem.xxlarge.value.dp,
                )
                .clearAndSetSemantics { },
            textAlign = TextAlign.Center,
        )
        // The spacer and button are drawn only when both the label and the callback are given. If
        // either one is missing, neither appears.
        if (ctaText != null && onCtaAction != null) {
            Spacer(modifier = Modifier.size(SpatialSystem.xxlarge.value.dp).clearAndSetSemantics { })
            FloatingSmallPrimary(
                idPath = currentFunction,
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = SpatialSystem.xxlarge.value.dp),
                label = ctaText,
                onClick = onCtaAction,
            )
        }
        // This trailing spacer always adds bottom space, whether or not the button is shown.
        Spacer(modifier = Modifier.size(SpatialSystem.large.value.dp).clearAndSetSemantics { })
    }
}
