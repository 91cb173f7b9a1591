/*
 * Renders a points badge, optionally followed by a progress bar and subtext, as one merged
 * accessibility item. The badge always shows. The bar, its spacers and the subtext appear only
 * when progress is non-null. Child ids come from the caller's path joined to this composable's
 * name.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import com.ralnotra.compose.ui.components.VerticalSpacer
import com.ralnotra.compose.ui.components.text.TextSmallRegular
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
fun PointsBlock(
    idPath: String,
    modifier: Modifier,
    progress: Int?,
    max: Int = 100,
    highlighted: Boolean,
    valueText: String,
    subtext: String?,
    isEmphasized: Boolean,
    contentDescription: String
) {
    // Name of this composable, read from the method enclosing a local object
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // With idPath "home", every child receives "home/" followed by the simplified composable name.
    val id = "$idPath/$composableName"

    // Merging descendants lets screen readers announce the badge and text as a single item.
    Column(
        modifier.semantics(mergeDescendants = true) { },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The badge uses the dark theme when highlighted is true, and shows the locked icon when
        // isEmphasized is true.
        PointsBadge(
            idPath = id,
            modifier = Modifier.wrapContentSize(),
            useDarkTheme = highlighted,
            valueText = valueText,
            showLockedIcon = isEmphasized,
            contentDescription = contentDescription
        )

        progress?.let {
            VerticalSpacer(Dp(SpatialSystem.small.value))
            // The empty clearAndSetSemantics block strips the bar's own semantics, so it adds
            // nothing to the merged announcement. The bar draws progress out of max, which
            // defaults to 100.
            LinearProgressBar(
                id,
                modifier = Modifier
                    .clearAndSetSemantics {  }
                    .height(Dp(SpatialSystem.xsmall.value))
                    .fillMaxWidth(),
                progress = it,
                max = max
            )
            VerticalSpacer(Dp(SpatialSystem.small.value))

            // Subtext is checked only inside the progress branch, so it is not shown when progress
            // is null.
            subtext?.let {
                TextSmallRegular(
                    id,
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                )
            }
        }
    }
}
