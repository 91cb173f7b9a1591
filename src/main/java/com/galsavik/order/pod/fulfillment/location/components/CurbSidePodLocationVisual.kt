/*
 * Places a numbered circle on the curbside sign illustration, scaled to a requested square size.
 * The circle's diameter and upward offset are tuned for a 211.dp reference image. Both are
 * multiplied by the requested size's ratio to that reference, so the number keeps its place on the
 * artwork at any size.
 */
package com.galsavik.order.pod.fulfillment.location.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.ralnotra.gmao.design_assets.Assets
import shared.utils.simplifyMethodName

@Composable
fun CurbsidePictureAndText(
    number: String,
    size: Dp = 180.dp,
    idPath: String,
) {
    // A local object's enclosing method yields this composable's own name for the test tag
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // If the enclosing method is not found, the name is empty and the tag ends in a slash.
    val testTagValue = "$idPath/$composableName"
    val baseImageSize = 211.dp
    val baseTextOffset = (-65).dp
    val baseCircleSize = 50.dp

    // Dividing Dp by Dp gives a plain Float. With the default 180.dp the ratio is about 0.853,
    // giving an offset near -55.5.dp and a circle near 42.7.dp.
    val scaleFactor = size / baseImageSize

    val textOffset = baseTextOffset * scaleFactor
    val circleSize = baseCircleSize * scaleFactor

    Box(modifier = Modifier
        .size(size)
        .testTag(testTagValue),
        contentAlignment = Alignment.TopStart,
    ) {
        Assets.IllustrationsGallery.CurbsideSign.toImage(modifier = Modifier.fillMaxSize())
        CircleText(
            label = number,
            style = GalsaVikTypographyStyles.title32Bold,
            modifier = Modifier
                .align(Alignment.Center)
                .offset(x = 0.dp, y = textOffset),
            size = circleSize,
        )
    }
}
