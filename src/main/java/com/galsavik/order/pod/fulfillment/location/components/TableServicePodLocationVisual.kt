/*
 * Places a numbered circle on the table illustration, using the same scaling as the curbside
 * visual but with its own reference values and a larger title style. The image fills the box, and
 * the circle is scaled separately by the size ratio.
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
fun TableServicePodLocationVisual(
    number: String,
    size: Dp = 180.dp,
    idPath: String,
) {
    // A local object's enclosing method yields this composable's own name for the test tag
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // The tag is idPath, a slash, then this composable's simplified name, or nothing after the
    // slash if the name is not found.
    val testTagValue = "$idPath/$composableName"
    val baseImageSize = 180.dp
    val baseTextOffset = (-42).dp
    val baseCircleSize = 65.dp

    // The reference equals the default size, so at 180.dp the ratio is 1 and the circle is 65.dp,
    // raised 42.dp. At 90.dp both halve, to 32.5.dp and -21.dp.
    val scaleFactor = size / baseImageSize

    val textOffset = baseTextOffset * scaleFactor
    val circleSize = baseCircleSize * scaleFactor

    Box(
        modifier = Modifier
            .size(size)
            .testTag(testTagValue),
        contentAlignment = Alignment.TopStart,
    ) {
        Assets.IllustrationsGallery.TableWithNumber.toImage(modifier = Modifier.fillMaxSize())
        CircleText(
            label = number,
            style = GalsaVikTypographyStyles.title40Bold,
            modifier = Modifier
                .align(Alignment.Center)
                .offset(x = 0.dp, y = textOffset),
            size = circleSize,
        )
    }
}
