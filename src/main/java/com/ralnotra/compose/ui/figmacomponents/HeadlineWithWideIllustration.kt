/*
 * Lays out a full-width column with an optional wide illustration centered on top and an H1
 * stacked headline below it. The caller's id path is extended with this composable's simplified
 * method name. The two optional text lines are merged into one subtitle, and the bottom line
 * becomes the button text wired to onClick.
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

import com.ralnotra.compose.ui.utils.HeadlineVersions
import com.ralnotra.compose.ui.utils.extensions.LandscapeSizes
import com.ralnotra.compose.ui.utils.extensions.landscapeMaxSize
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import shared.utils.simplifyMethodName

@Composable
fun HeadlineWithWideIllustration(
    idPath: String,
    modifier: Modifier = Modifier,
    illustration: @Composable (() -> Unit)?,
    headline: String,
    topLine: String? = null,
    middleline: String? = null,
    bottomLine: String? = null,
    onClick: (() -> Unit)? = null,
) {
    // The anonymous object's enclosing method is this composable, which gives its name for the id path
    val className = object {}
        .javaClass
        .enclosingMethod?.name
        ?.let { simplifyMethodName(it) }
        ?: ""
    // If no enclosing method name is found, className is empty and the path ends in a bare slash,
    // e.g. "root/".
    val modifiedIdPath = "$idPath/$className"
    Column(
        modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Caps the illustration at the landscape wide-image width and centers it, while the column
        // keeps start alignment for the headline.
        Box(
            modifier = Modifier
                .landscapeMaxSize(maxWidth = LandscapeSizes.maxImWideWidth)
                .align(Alignment.CenterHorizontally),
            contentAlignment = Alignment.TopStart
        ) {
            // With a null illustration the box stays in the layout but has no content.
            illustration?.invoke()
        }

        // The subtitle joins topLine and middleline with a newline and skips nulls, so ("A", null)
        // gives "A" and both null give a null subtitle.
        StackedHeadline(
            idPath = modifiedIdPath,
            headlineVersion = HeadlineVersions.H1,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = SpatialSystem.xxlarge.value.dp,
                    top = SpatialSystem.large.value.dp,
                    end = SpatialSystem.xxlarge.value.dp,
                    bottom = SpatialSystem.xxxlarge.value.dp
                ),
            headline = headline,
            subtitle = listOfNotNull(topLine, middleline).takeIf { it.isNotEmpty() }?.joinToString("\n"),
            buttonText = bottomLine,
            onButtonClick = onClick,
        )
    }
}
