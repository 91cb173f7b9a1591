/*
 * One three-argument function object whose kind picks the body. Kind 0 draws a selected-status
 * checkbox image in an AnimatedVisibilityScope, and kind 1 draws an error status icon in a
 * BoxScope. For both, captured is the test tag and the arguments are the scope, Composer and Int.
 * Any other kind measures a child from MeasureScope, Measurable and Constraints and lays it out
 * with a StatePlacementBlock built from captured as a State.
 */
package com

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.SegmentedButtonKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcStatusFalse20V2
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.theme.foregroundError
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import quavaza.platform_compose.R

internal class ContentLambda(
    val captured: Any?,
    val condition: Boolean,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * The argument order is reversed from the primary constructor, and kind is always 1, so
     * captured is the error icon's test tag.
     */
    constructor(condition: Boolean, captured: String) : this(captured, condition, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Each branch casts p1 to p3 to the types it expects, so kind must match the arguments or
        // a ClassCastException follows.
        return when (kind) {
            0 -> {
                // Kinds 0 and 1 need captured to be a String; anything else fails this cast.
                val testTag = captured as String
                // Selected checkbox; dimmed when the condition is off
                val content: @Composable AnimatedVisibilityScope.() -> Unit = {
                    Image(
                        painter = painterResource(R.drawable.ic_status_selected_20),
                        contentDescription = null,
                        modifier = Modifier
                            .testTag("$testTag/Checkbox")
                            .size(SpatialSystem.xxlarge.value.dp)
                            .alpha(if (condition) 1f else 0.6f)
                    )
                }
                (content as (AnimatedVisibilityScope, Composer, Int) -> Unit)(
                    p1 as AnimatedVisibilityScope,
                    p2 as Composer,
                    p3 as Int
                )
            }
            1 -> {
                val testTag = captured as String
                // Error icon without semantics of its own, shown only when the condition is on
                val content: @Composable BoxScope.() -> Unit = {
                    if (condition) {
                        val icons = Icons
                        val error = Colors.foregroundError()
                        val modifier: Modifier = Modifier
                        // Keyed on testTag, so the same semantics block is reused across
                        // recompositions until the tag changes.
                        val semantics = remember(testTag) {
                            AttributeAcceptFilter(testTag, 19)
                        }
                        // clearAndSetSemantics hides the icon's own semantics and keeps only what
                        // the remembered block sets.
                        icons.IcStatusFalse20V2(
                            null,
                            modifier.clearAndSetSemantics(semantics as SemanticsPropertyReceiver.() -> Unit),
                            error
                        )
                    }
                }
                (content as (BoxScope, Composer, Int) -> Unit)(
                    p1 as BoxScope,
                    p2 as Composer,
                    p3 as Int
                )
            }
            else -> {
                val state = captured as State<*>
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                val segmentedButtonValue = SegmentedButtonKt.a
                // Measured with unchanged constraints, and the layout reports exactly the child's
                // width and height.
                val placeable = measurable.measure(constraints)
                scope.layout(
                    placeable.width,
                    placeable.height,
                    placementBlock = StatePlacementBlock(state, condition, placeable, 8)
                        as Placeable.PlacementScope.() -> Unit
                )
            }
        }
    }
}
