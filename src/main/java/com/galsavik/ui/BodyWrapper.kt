/*
 * Places screen body content in a full-size Column aligned to the top and start, padded on both
 * sides by the device side gutter token for the current orientation.
 */
package com.galsavik.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.galsavik.figma.tokens.android.tokens.DynamicOrientation
import com.galsavik.figma.tokens.android.tokens.dp

@Composable
fun BodyWrapper(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val paddingSides = dynamicOrientationValue(
        DynamicOrientation.portraitDeviceSideGutter.dp,
        DynamicOrientation.landscapeDeviceSideGutter.dp
    )
    // Start and end padding follow the layout direction, and both sides use the same gutter, so
    // right-to-left layouts get identical margins.
    Column(
        modifier.fillMaxSize()
            .padding(start = paddingSides, end = paddingSides),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}
