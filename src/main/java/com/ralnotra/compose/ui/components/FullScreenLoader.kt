/*
 * Covers all available space with the secondary background colour at the given alpha and applies
 * preventClickThrough. It centres a Lottie spinner sized to SpatialSystem.xxlarge in dp. The test
 * id path is built from idPath and this composable's name, then passed to the spinner.
 */
package com.ralnotra.compose.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.lottie.LottieSpinningLoaderView
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.preventClickThrough
import shared.utils.simplifyMethodName

@Composable
fun FullScreenLoader(
    idPath: String,
    modifier: Modifier = Modifier,
    alpha: Float = 1f
) {
    // The enclosing method of this local object gives the composable's name
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    val idPathValue = "$idPath/${composableName ?: ""}"

    // copy(alpha) replaces the token colour's alpha, so 1f gives an opaque backdrop and 0f a
    // transparent one. The semantics block is empty and sets no properties.
    Box(
        modifier = modifier
            .preventClickThrough()
            .fillMaxSize()
            .background(Colors.backgroundSecondary().copy(alpha)).semantics {
            },
        contentAlignment = Alignment.Center
    ) {
        // The spinner receives the composed id path, and the outer Box sets no testTag of its own.
        LottieSpinningLoaderView(
            idPath = idPathValue,
            modifier = Modifier.size(SpatialSystem.xxlarge.value.dp)
        )
    }
}
