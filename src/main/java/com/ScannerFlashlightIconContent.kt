/*
 * Draws the scanner's flashlight icon inside a box: a lit bulb while the shared flashlightOn state
 * is true, and an unlit bulb otherwise. Both icons use the primary foreground color and are hidden
 * from accessibility services. Because the state is read during composition, toggling it
 * recomposes the icon.
 */
package com

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcLightBulbDefault32
import com.ralnotra.compose.ui.figmaexport.IcLightOffBulbDefault32
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.theme.foregroundPrimary

/**
 * flashlightOn is shared with the caller, who owns and toggles it; this class only reads it.
 */
class ScannerFlashlightIconContent(val flashlightOn: MutableState<Boolean>) : Function3<BoxScope, Composer, Int, Unit> {
    @OptIn(ExperimentalComposeUiApi::class)
    private val content: @Composable BoxScope.() -> Unit = {
        val modifier = Modifier.semantics { invisibleToUser() }
        val tint = Colors.foregroundPrimary()
        if (flashlightOn.value) {
            Icons.IcLightBulbDefault32(modifier = modifier, tint = tint)
        } else {
            Icons.IcLightOffBulbDefault32(modifier = modifier, tint = tint)
        }
    }

    // A composable lambda compiles to a function that also takes the composer and the change flags
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        (content as (BoxScope, Composer, Int) -> Unit)(scope, composer, changed)
    }
}
