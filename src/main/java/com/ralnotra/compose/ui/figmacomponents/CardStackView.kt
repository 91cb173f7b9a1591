/*
 * Draws two white, rounded, slightly raised cards stacked inside a fixed 96 dp box, and the
 * caller's content goes in the front card. The back card is tilted by -8 degrees. Both cards are
 * siblings in the same Box and are drawn in declaration order, so the front card is painted over
 * the back one. A test tag built from idPath and this function's name goes on the front card only.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscaleWhite
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import shared.utils.simplifyMethodName

@Composable
fun CardStackView(idPath:String,
                  modifier: Modifier = Modifier,
                  content: @Composable BoxScope.() -> Unit) {
    // The name of this function, taken from the enclosing method of an anonymous object
    val uniqueComposableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // If idPath is "home/list" and the simplified name is "CardStackView", the tag is
    // "home/list/CardStackView". A missing enclosing method leaves "home/list/".
    val tag = "$idPath/$uniqueComposableName"

    // The caller's modifier applies only to this outer Box, not to the 96 dp frame inside it.
    Box(modifier = modifier
        , contentAlignment = Alignment.TopStart) {
        // The frame holds both cards. The front card fills its height exactly, since 15 top plus
        // 72 plus 9 bottom is 96. The back card's corner at 5 and 11 dp ends at 77 by 83 dp before
        // rotation.
        Box(modifier = Modifier
            .size(96.dp)){

            // Back card at a slight angle
            Card(
                shape = RoundedCornerShape(CornerRadius.m.value.dp),
                backgroundColor = Colors.uiPaletteGreyscaleWhite(),
                border = null,
                elevation =  SpatialSystem.xsmall.value.dp,
                modifier = Modifier
                    .padding(start = 5.dp, top = 11.dp)
                    .size(72.dp)
                    .rotate(-8f)
            ){}

            // Front card holding the content
            Card(
                shape = RoundedCornerShape(CornerRadius.m.value.dp),
                backgroundColor = Colors.uiPaletteGreyscaleWhite(),
                border = null,
                elevation =  SpatialSystem.xsmall.value.dp,
                modifier = Modifier
                    .padding(
                            start = SpatialSystem.medium.value.dp,
                            end = SpatialSystem.medium.value.dp,
                            top = 15.dp, bottom = 9.dp
                    )
                    .size(72.dp)
                    .testTag(tag)
            ) {
                // The Card lambda has no receiver of its own, so content() takes its BoxScope from
                // the 96 dp Box around both cards.
                content()
            }
        }
    }
}
