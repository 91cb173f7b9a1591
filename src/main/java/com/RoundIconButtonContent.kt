/*
 * Composable content lambda for a box that draws one 32-size icon filling the box, tinted with
 * greyscale 800. The icon is fixed when the object is built. invoke skips the whole body when the
 * flags allow it and wraps the drawing in trace events while tracing is on. Each branch gets its
 * own replace group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcArrowRightDefault32
import com.ralnotra.compose.ui.figmaexport.IcExternalLinkDefault32
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscale800

// Icon of a round button: an external-link icon or a right arrow.
class RoundIconButtonContent(@JvmField val externalLink: Boolean) : Function3<BoxScope, Composer, Int, Unit> {
    override operator fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // The body runs unless bits 0 and 4 of changed read exactly 16; for example, changed 16
        // skips, while 17 or 0 runs.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                // The key and the source text only label this trace section.
                traceEventStart(
                    1148195885, changed, -1,
                    "com.ralnotra.compose.ui.components.TextsAndButton.<anonymous>.<anonymous> (TextsAndButton.kt:87)"
                )
            }
            if (externalLink) {
                // Separate group keys keep the slot data of the two icons apart.
                composer.startReplaceGroup(784116928)
                val uiPaletteGreyscale800 = Colors.uiPaletteGreyscale800(composer, 6)
                Icons.IcExternalLinkDefault32(null, Modifier.fillMaxSize(), uiPaletteGreyscale800, composer, 390, 1)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(784298402)
                val uiPaletteGreyscale800 = Colors.uiPaletteGreyscale800(composer, 6)
                Icons.IcArrowRightDefault32(null, Modifier.fillMaxSize(), uiPaletteGreyscale800, composer, 390, 1)
                composer.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the output of the previous composition.
            composer.skipToGroupEnd()
        }
    }
}
