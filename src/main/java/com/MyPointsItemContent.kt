/*
 * Renders one row of the points list from DealsMyPointsState.MyPoints: the total-points headline,
 * the validity text, or an empty-state panel. Every variant fills the row width and wraps its
 * height. The two text variants share xxlarge start and end padding so their text lines up.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.ralnotra.compose.ui.components.text.Headline1
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.EmptyState
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.presentation.dealsmypoints.DealsMyPointsState
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import quavaza.platform_compose.R

// kind 0: total points headline, 1: points validity text, otherwise: empty state
@Composable
private fun LazyItemScope.MyPointsItemContent(
    title: String,
    points: DealsMyPointsState.MyPoints,
    kind: Int
) {
    // Every other kind value, including negative ones, falls through to the empty state.
    when (kind) {
        // The headline uses xlarge top spacing, where the validity line uses large.
        0 -> Headline1(
            title = title,
            description = points.totalPointsText,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = Dp(SpatialSystem.xxlarge.value),
                    top = Dp(SpatialSystem.xlarge.value),
                    end = Dp(SpatialSystem.xxlarge.value)
                )
        )

        // The same caller-supplied title is shown here, paired with pointsValidDurationText
        // instead of the total.
        1 -> TextMediumRegular(
            title = title,
            description = points.pointsValidDurationText,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = Dp(SpatialSystem.xxlarge.value),
                    top = Dp(SpatialSystem.large.value),
                    end = Dp(SpatialSystem.xxlarge.value)
                )
        )

        else -> EmptyState(
            title = title,
            modifier = Modifier.padding(top = Dp(SpatialSystem.large.value))
                .fillMaxWidth()
                .wrapContentHeight()
                .background(color = Colors.backgroundSecondary()),
            header = points.translations.pointsEmptyHeader,
            description = points.translations.pointsEmptyText,
            imageResource = R.drawable.im_wide_points_warning
        )
    }
}
