/*
 * Composable that draws a clickable background box inside a ConstraintLayout, positioned against
 * $anchor by ListButtonConstraintBlock. Its semantics are cleared and replaced, it is filled with
 * the secondary background color, and taps show a ripple and call $onClick.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary

internal class ListButtonLargeContent(private val `$scope`: ConstraintLayoutScope, private val `$anchor`: ConstrainedLayoutReference, private val `$interactionSource`: MutableInteractionSource, private val `$enabled`: Boolean, private val `$onClick`: Function0<Unit>) {
    @Composable
    public operator fun invoke() {
        val background = Modifier.clearAndSetSemantics(ClearSemanticsCallbacks.INSTANCE).background(Colors.backgroundSecondary());
        // constrainAs is only available inside ConstraintLayoutScope, so the chain is extended
        // within $scope.
        val constrained = with(`$scope`) { background.constrainAs(`$anchor`, ListButtonConstraintBlock.INSTANCE) };
        val indication = ripple();
        // Because clickable comes last in the chain, its ripple draws above the background. When
        // $enabled is false, taps do not reach $onClick.
        Box(constrained.clickable(`$interactionSource`, indication, `$enabled`, onClick = `$onClick`));
    }
}
