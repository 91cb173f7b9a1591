/*
 * Turns a picked color into Compose state updates, then passes it on to an optional callback. Both
 * modes first store the color in the first state. The chosen mode decides what the second state
 * receives.
 */
package com

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.ralnotra.compose.ui.utils.extensions.isDark

// In mode 0 the second state holds the gradient colors, otherwise whether the color is dark.
class CardImageColorHandler private constructor(
    private val mode: Int,
    private val colorState: MutableState<Color>,
    private val darkState: MutableState<Any?>,
    private val onColorChanged: ((Color) -> Unit)?
) : (Color) -> Unit {

    /**
     * Mode 0 constructor. The unchecked cast holds because mode 0 only ever writes a List<Color>
     * into that state.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        onColorChanged: (Color) -> Unit,
        colorState: MutableState<Color>,
        darkState: MutableState<List<Color>>
    ) : this(0, colorState, darkState as MutableState<Any?>, onColorChanged)

    @Suppress("UNCHECKED_CAST")
    constructor(
        transparencyOnly: MutableState<Color>,
        colors: MutableState<Boolean>,
        normal: ((Color) -> Unit)?
    ) : this(1, transparencyOnly, colors as MutableState<Any?>, normal)

    override fun invoke(color: Color) {
        when (mode) {
            0 -> {
                colorState.value = color

                // The gradient runs from fully transparent, through 60% opacity, to the solid
                // color. For example, red gives red at alpha 0, 0.6 and 1.
                val gradientColors = listOf(
                    colorState.value.copy(alpha = 0.0f),
                    colorState.value.copy(alpha = 0.6f),
                    colorState.value
                )
                darkState.value = gradientColors

                // The value is read back from the state just written, so the callback sees exactly
                // what colorState holds.
                val finalColor = colorState.value
                onColorChanged?.invoke(finalColor)
            }
            else -> {
                colorState.value = color
                // The isDark result is stored as a Boolean, which matches the second constructor's
                // state type.
                darkState.value = color.isDark()
                onColorChanged?.invoke(color)
            }
        }
    }
}
