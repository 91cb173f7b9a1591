/*
 * Supplies the body of a column-scoped composable slot: it pads the content by the medium spacing
 * token and renders ExplainerItemLayout with the card's text, click handler and an image slot
 * built from imageDescription and index. Compose calls it with the composer and change flags, and
 * the scope argument is not read.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.ralnotra.compose.ui.figmacomponents.ExplainerItemLayout
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

class ExplainerItemCardContent(
    private val title: String,
    private val subtitle: String,
    private val body: String,
    private val onClick: () -> Unit,
    private val imageDescription: String,
    private val index: Int
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // shouldExecute reads the change flags; when it allows skipping, the else branch keeps the
        // previous composition's output instead of running the body again.
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            // Start and end sit behind the same check, so the trace events stay paired while a
            // trace is recording.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1088092470,
                    changed,
                    -1,
                    "com.ralnotra.compose.ui.figmacomponents.ExplainerItem.<anonymous> (ExplainerItem.kt:58)"
                )
            }
            val modifier = Modifier.padding(Dp(SpatialSystem.medium.value))
            // The image-slot lambda is remembered in the composition, so recompositions can reuse
            // it rather than hand the layout a new one each time.
            val content = rememberComposableLambda(
                -904114150,
                true,
                ScreenContentLambda4(imageDescription, index, 1),
                composer,
                54
            )
            ExplainerItemLayout(
                modifier,
                title,
                subtitle,
                body,
                onClick,
                imageDescription,
                content,
                composer,
                1572864
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
