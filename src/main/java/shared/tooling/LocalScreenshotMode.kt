/*
 * Composition-wide flag, false unless provided, that PreviewContainer reads to skip its surface
 * background.
 */
package shared.tooling

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalScreenshotMode: ProvidableCompositionLocal<Boolean> = compositionLocalOf { false }
