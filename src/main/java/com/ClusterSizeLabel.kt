/*
 * Renders the marker label for a map cluster. It shows the cluster's item count as small bold
 * white text, centred inside a red circle that the modifier chain builds.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.maps.android.clustering.Cluster
import com.ralnotra.compose.ui.components.text.TextSmallBold
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscaleWhite
import com.ralnotra.compose.ui.figmaexport.uiPaletteRed700
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

class ClusterSizeLabel(val sizeText: String) {
    @Composable
    operator fun invoke(cluster: Cluster<*>) {
        // background comes first in the chain, so the circle fills the whole area set by sizeIn
        // and padding. sizeIn keeps a short count at least xxxlarge in both directions. A long
        // count widens the box, and CircleShape then draws a pill instead of a circle.
        TextSmallBold(
            sizeText,
            cluster.size.toString(),
            Modifier
                .background(Colors.uiPaletteRed700(), CircleShape)
                .sizeIn(minWidth = SpatialSystem.xxxlarge.value.dp, minHeight = SpatialSystem.xxxlarge.value.dp)
                .padding(7.dp),
            color = Colors.uiPaletteGreyscaleWhite(),
            textAlign = TextAlign.Center
        )
    }
}
