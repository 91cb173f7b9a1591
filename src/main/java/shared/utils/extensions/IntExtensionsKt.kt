package shared.utils.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * Transform the given `Dp` object into pixel (`Px`) value.
 *
 * This is a `@Composable` function that uses the current [LocalDensity] to perform
 * the conversion. It relies on [Density.toPx] to compute the pixel size equivalent
 * of the given Dp value based on the current display's density.
 */
@Composable
fun Dp.dpToPx(): Float {
    val density = LocalDensity.current
    // Follows the current density: 10.dp at density 2.75 gives 27.5f, recomposing when density
    // changes.
    return with(density) { this@dpToPx.toPx() }
}
