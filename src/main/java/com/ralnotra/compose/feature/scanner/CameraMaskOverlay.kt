/*
 * Draws the scanner viewfinder over the camera view: a scan window marked by four corner images,
 * four panels painted with a background drawable that cover the area around it, and an optional
 * label under it. The window is the anchor, because the fills and the label are constrained to its
 * edges, so changing its margins, ratio or bias moves the whole mask together.
 */
package com.ralnotra.compose.feature.scanner

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscale100
import com.ralnotra.compose.ui.utils.extensions.empty
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import quavaza.platform_compose.R
import shared.utils.simplifyMethodName

@Composable
fun CameraMaskOverlay(
    idPath: String,
    modifier: Modifier,
    leftRightMarginRatio: Dp,
    scanWindowRatio: Float,
    verticalBias: Float,
    qrCodeText: String? = null,
) {
    // Name of this composable, appended to the id path of the label
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // An idPath of "scanner" gives "scanner/" followed by the simplified method name, and the path
    // ends in a bare slash when no enclosing method is found.
    val labelIdPath = idPath + "/" + composableName
    ConstraintLayout(modifier = modifier) {
        val (scanArea, leftFill, rightFill, topFill, bottomFill, label) = createRefs()

        ScanArea(
            Modifier
                .aspectRatio(scanWindowRatio)
                .constrainAs(scanArea) {
                    // The window is centred between the start and end margins, and verticalBias
                    // places it within the free vertical space (0 top, 0.5 centre, 1 bottom).
                    // Because its width fills the constraints, aspectRatio derives the height from
                    // that width: a 300dp-wide window with scanWindowRatio 1.5 is 200dp tall.
                    linkTo(
                        start = parent.start,
                        top = parent.top,
                        end = parent.end,
                        bottom = parent.bottom,
                        startMargin = leftRightMarginRatio,
                        endMargin = leftRightMarginRatio,
                        verticalBias = verticalBias,
                    )
                    width = Dimension.fillToConstraints
                },
        )

        // The top and bottom panels span the full width, from the parent edge to the window edge.
        Fill(
            modifier = Modifier
                .constrainAs(topFill) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(scanArea.top)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
        )

        Fill(
            modifier = Modifier
                .constrainAs(bottomFill) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(scanArea.bottom)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
        )

        // The side panels run only between the top and bottom fills, so the four panels tile the
        // area around the window without overlapping at the corners.
        Fill(
            modifier = Modifier
                .constrainAs(leftFill) {
                    start.linkTo(parent.start)
                    end.linkTo(scanArea.start)
                    top.linkTo(topFill.bottom)
                    bottom.linkTo(bottomFill.top)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
        )

        Fill(
            modifier = Modifier
                .constrainAs(rightFill) {
                    start.linkTo(scanArea.end)
                    end.linkTo(parent.end)
                    top.linkTo(topFill.bottom)
                    bottom.linkTo(bottomFill.top)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
        )

        // A null qrCodeText falls back to String.empty, so the label is always laid out, centred
        // across the window's width just below it.
        TextMediumRegular(
            labelIdPath,
            qrCodeText ?: String.empty,
            Modifier
                .constrainAs(label) {
                    start.linkTo(scanArea.start)
                    end.linkTo(scanArea.end)
                    top.linkTo(scanArea.bottom)
                },
            color = Colors.uiPaletteGreyscale100(),
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun ScanArea(modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        // Each corner reuses the same drawable, and the negative scales mirror it horizontally,
        // vertically or both so that it points into its own corner.
        Corner(Modifier.align(Alignment.TopStart))
        Corner(Modifier.align(Alignment.TopEnd).scale(-1f, 1f))
        Corner(Modifier.align(Alignment.BottomStart).scale(1f, -1f))
        Corner(Modifier.align(Alignment.BottomEnd).scale(-1f, -1f))
    }
}

@Composable
fun Corner(modifier: Modifier) {
    // The size comes from the SpatialSystem xxxlarge token, and clearAndSetSemantics hides the
    // image from accessibility services, in line with its empty description.
    Image(
        painter = painterResource(R.drawable.im_scan_target_corner),
        contentDescription = "",
        modifier = modifier
            .size(Dp(SpatialSystem.xxxlarge.value))
            .clearAndSetSemantics {},
    )
}

@Composable
fun Fill(modifier: Modifier) {
    // FillBounds stretches the drawable to whatever size the constraints give each panel, ignoring
    // its proportions, so panels of any shape are fully covered.
    Box(
        modifier = modifier
            .paint(
                painter = painterResource(R.drawable.im_scan_target_bg),
                contentScale = ContentScale.FillBounds,
            )
            .clearAndSetSemantics {},
    )
}
