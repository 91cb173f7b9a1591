/*
 * Builds a full-width, top-aligned column with a stacked H1 headline and optional subtitle, then
 * an optional error banner and error code, then the caller's content in a horizontally centered
 * box. The caller's idPath is joined with this composable's name, and the result becomes the
 * idPath of the headline, banner and error-code text. A non-null error message or code is also
 * logged at error level each time the composition runs with it set.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.PathJoiner
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundTertiary
import com.ralnotra.compose.ui.utils.HeadlineVersions
import com.ralnotra.compose.ui.utils.extensions.LandscapeSizes
import com.ralnotra.compose.ui.utils.extensions.landscapeMaxSize
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import shared.utils.simplifyMethodName

import timber.log.Timber

@Composable
fun HeadlineWithPuzzle(
    idPath: String,
    modifier: Modifier = Modifier,
    content: @Composable (() -> Unit)?,
    headline: String,
    subtitle: String? = null,
    footnote: String? = null,
    detail: String? = null,
    errorMessage: String? = null,
    errorCode: String? = null,
    action: (() -> Unit)? = null
) {
    // The anonymous object's enclosing method gives this composable's name
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()
    // The same joined path goes to every child, so the headline, banner and error-code text all
    // carry one shared id prefix.
    val fullPath = PathJoiner.join(idPath, "/", composableName)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The start padding is xxxlarge and the end padding is xxlarge; the bottom is zero so the
        // next element's own vertical padding sets the gap below the headline.
        StackedHeadline(
            idPath = fullPath,
            headlineVersion = HeadlineVersions.H1,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = SpatialSystem.xxxlarge.value.dp,
                    top = SpatialSystem.xxlarge.value.dp,
                    end = SpatialSystem.xxlarge.value.dp,
                    bottom = 0.dp
                ),
            headline = headline,
            subtitle = subtitle,
        )
        // The run block uses the non-null message as its receiver, so this is the banner text;
        // when the message is null, both the banner and the log line are skipped.
        errorMessage?.run {
            Banner(
                idPath = fullPath,
                modifier = Modifier.padding(
                    horizontal = SpatialSystem.xxxlarge.value.dp,
                    vertical = SpatialSystem.large.value.dp,
                ),
                text = this,
            )
            Timber.e("ErrorScreen: errorMessage: $this")
        }
        // The error code shows in the tertiary foreground color with the same padding as the
        // banner, and it appears only when non-null.
        errorCode?.run {
            TextMediumRegular(
                idPath = fullPath,
                text = this,
                modifier = Modifier.padding(
                    horizontal = SpatialSystem.xxxlarge.value.dp,
                    vertical = SpatialSystem.large.value.dp,
                ),
                color = Colors.foregroundTertiary()
            )
            Timber.e("ErrorScreen: errorCode: $this")
        }

        // The box is capped by landscapeMaxSize with maxImWideWidth and is centered in the column,
        // while the content inside is aligned to the top start.
        Box(
            modifier = Modifier
                .padding(
                    vertical = SpatialSystem.large.value.dp
                ).landscapeMaxSize(
                    maxWidth = LandscapeSizes.maxImWideWidth
                ).align(Alignment.CenterHorizontally),
            contentAlignment = Alignment.TopStart
        )
        {
            // When content is null, the padded box stays in the layout but is empty.
            content?.invoke()
        }
    }
}
