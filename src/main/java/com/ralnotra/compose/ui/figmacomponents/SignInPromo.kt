/*
 * Builds a sign-in promotion block as one vertical column: a headline group, an optional
 * caller-supplied content slot, a row of two equal-width buttons and a closing divider. The
 * caller's idPath is extended with this composable's resolved name, and the result is passed to
 * the headline and both buttons so their ids nest under it. No state is held here: each button
 * only forwards its click to the matching callback.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.McDivider
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingLargePrimary
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingLargeSecondary
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.utils.HeadlineVersions
import com.ralnotra.compose.ui.utils.extensions.landscapeMaxSize
import com.ralnotra.compose.ui.utils.extensions.LandscapeSizes
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

/**
 * eyebrow and text are optional and go to the headline as eyebrow and subtitle; when content is
 * null the centred box is still placed but shows nothing.
 */
@Composable
fun SignInPromo(
    idPath:String,
    modifier: Modifier = Modifier,
    headline: String,
    eyebrow: String? = null,
    text: String? = null,
    content: @Composable (() -> Unit)? = null,
    buttonLabelPrimary: String,
    buttonLabelSecondary: String,
    onClickPrimary: () -> Unit,
    onClickSecondary: () -> Unit,
) {
    // Name of this composable, resolved through an anonymous object, used to build the id path
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // If the name lookup returns null, composableName is empty, so an idPath of "home" gives
    // "home/" and child ids still carry the trailing separator.
    val path = "$idPath/$composableName"
    Column(
        modifier = modifier
            .background(Colors.backgroundSecondary())
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Both the spacing-token padding and the display cutout inset apply here, so on an edge
        // with a cutout the headline is inset by their sum.
        StackedHeadline(
            path,
            headlineVersion = HeadlineVersions.H1,
            modifier = Modifier
                .padding(
                    horizontal = SpatialSystem.xxlarge.value.dp,
                    vertical = SpatialSystem.large.value.dp
                )
                .displayCutoutPadding(),
            headline = headline,
            eyebrow = eyebrow,
            subtitle = text
        )

            // The slot's size is limited through landscapeMaxSize with
            // LandscapeSizes.maxImWideWidth, and the box is centred horizontally in the column.
            Box(
                modifier = Modifier.landscapeMaxSize(LandscapeSizes.maxImWideWidth).align(Alignment.CenterHorizontally)
                    .displayCutoutPadding(),
                contentAlignment = Alignment.TopStart
            ) {
                content?.invoke()
            }

        Row(
            modifier = Modifier
                .padding(
                    start = SpatialSystem.xxlarge.value.dp,
                    end = SpatialSystem.xxlarge.value.dp,
                    top = SpatialSystem.medium.value.dp,
                    bottom = SpatialSystem.large.value.dp
                )
                .displayCutoutPadding(),
            horizontalArrangement = Arrangement.spacedBy(SpatialSystem.large.value.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Both buttons get weight(1f), so after the large spacing between them they split the
            // row's remaining width equally.
            FloatingLargePrimary(
                idPath = path,
                label = buttonLabelPrimary,
                modifier = Modifier
                    .weight(1f)
                    .displayCutoutPadding(),
                onClick = onClickPrimary
            )
            FloatingLargeSecondary(
                idPath = path,
                modifier = Modifier
                    .weight(1f)
                    .displayCutoutPadding(),
                label = buttonLabelSecondary,
                onClick = onClickSecondary
            )
        }
        // The divider sits below the button row and outside its padding, ending the block.
        McDivider()
    }

}
