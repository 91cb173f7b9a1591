/*
 * Draws a square image at the top with a stacked H2 headline, up to three subtitles and a click
 * handler placed below it, all on the secondary background colour. The caller's idPath is extended
 * with this composable's simplified method name, and that one extended path is passed to both
 * children. A ConstraintLayout ties the headline's top to the image's bottom, so the vertical
 * order comes from those links.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ralnotra.compose.ui.components.AppImage
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.utils.HeadlineVersions
import shared.utils.simplifyMethodName

@Composable
fun HeadlineWithSquareIllustrationOnTop(
    idPath: String,
    modifier: Modifier,
    @DrawableRes imageRes: Int? = null,
    imageUrl: String? = null,
    headline: String,
    subtitle1: String? = null,
    subtitle2: String? = null,
    subtitle3: String? = null,
    onClick: () -> Unit,
) {
    // The anonymous object's enclosing method yields this composable's name for the id path
    val composableName: String = object {}.javaClass.enclosingMethod
        ?.name?.simplifyMethodName() ?: ""
    val _idPath = (idPath + "/" + composableName)
    // The background is chained after the caller's modifier, so any sizing or padding the caller
    // passes applies first.
    Box(
        modifier = modifier.background(Colors.backgroundSecondary()),
        contentAlignment = Alignment.TopStart
    ) {
        // The layout's height wraps the image plus the headline, and its width fills the Box.
        ConstraintLayout(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
        ) {
            // Both references come from one createRefs call and must exist before constrainAs uses
            // them.
            val (headlineRef, imageRef) = createRefs()
            AppImage(
                idPath = _idPath,
                modifier = Modifier
                    .width(136.dp)
                    .height(136.dp)
                    .constrainAs(imageRef) {
                        // Only the top edges are linked for either child; neither is constrained
                        // horizontally.
                        top.linkTo(parent.top)
                    },
                url = imageUrl,
                drawableRes = imageRes
            )

            StackedHeadline(
                idPath = _idPath,
                modifier = Modifier
                    .constrainAs(headlineRef) {
                        // With the fixed 136dp image and this 8dp margin, the headline starts
                        // 144dp below the layout's top.
                        top.linkTo(imageRef.bottom, margin = 8.dp)
                    },
                headlineSize = HeadlineVersions.H2,
                headline = headline,
                subtitle = subtitle1,
                subtitle2 = subtitle2,
                subtitle3 = subtitle3,
                onClick = onClick,
            )
        }
    }
}
