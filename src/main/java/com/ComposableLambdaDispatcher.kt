/*
 * Renders one of several small fixed Compose pieces, chosen by an integer index, through a plain
 * function that takes a receiver, a Composer and change flags. The index is set at construction,
 * so an instance always draws the same branch. invoke forwards all three arguments unchanged to
 * the stored composable lambda, which runs the `when` on lambdaIndex. Only indices 10 and 11 read
 * the receiver; the rest ignore it. The file-level suppression allows references to members not
 * visible outside their module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.background
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuSpec
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.VerticalSpacer
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcChevronLeftDefault32
import com.ralnotra.compose.ui.figmaexport.IcChevronRightDefault32
import com.ralnotra.compose.ui.figmaexport.IcCloseDefault32
import com.ralnotra.compose.ui.figmaexport.IcDealTimeout16
import com.ralnotra.compose.ui.figmaexport.IcFindMeIosDefault32
import com.ralnotra.compose.ui.figmaexport.IcLinkExternalLink16
import com.ralnotra.compose.ui.figmaexport.IcStatusInfo20
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.ImSqMLegal
import com.ralnotra.compose.ui.figmaexport.ImSqMLocation
import com.ralnotra.compose.ui.figmaexport.ImSqMMail
import com.ralnotra.compose.ui.figmaexport.ImSqMSupport
import com.ralnotra.compose.ui.theme.foregroundLink
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

/**
 * Composable lambdas with one receiver, selected by [lambdaIndex].
 */
class ComposableLambdaDispatcher(
    val lambdaIndex: Int
) : Function3<Any?, Composer, Int, Unit> {

    /**
     * The `when` is evaluated on every run of this lambda rather than once, but because
     * lambdaIndex is a val the chosen branch never changes for an instance. Typing the receiver as
     * Any? lets one class serve branches that expect different receiver types.
     */
    private val content: @Composable (Any?) -> Unit = { receiver ->
        when (lambdaIndex) {
            // Cluster item content that draws nothing.
            0, 1, 2, 3, 4 -> {
            }

            // Indices 5, 24 and 25 draw the same mail image with default modifier and tint.
            5 -> {
                Icons.ImSqMMail()
            }

            6 -> {
                // Indices 6, 7 and 9 produce identical output: the small external-link icon tinted
                // with the link foreground color.
                Icons.IcLinkExternalLink16(
                    iconTint = Colors.foregroundLink()
                )
            }

            7 -> {
                Icons.IcLinkExternalLink16(
                    iconTint = Colors.foregroundLink()
                )
            }

            8 -> {
                Icons.ImSqMLegal()
            }

            9 -> {
                Icons.IcLinkExternalLink16(
                    iconTint = Colors.foregroundLink()
                )
            }

            10 -> {
                // The cast throws ClassCastException for any other receiver type and for null. The
                // resulting strip spans the full width, is divider-height tall with the spec's
                // vertical padding around it, and is filled with the menu's icon color.
                val colors = receiver as ContextMenuColors
                Box(
                    modifier = Modifier
                        .padding(vertical = ContextMenuSpec.dividerVerticalPadding)
                        .fillMaxWidth()
                        .height(ContextMenuSpec.dividerHeight)
                        .background(color = colors.iconColor)
                )
            }

            11 -> {
                // This is an unchecked cast, so a wrong receiver fails only when it is invoked.
                // Calling it here places the caller-supplied content at this point of the
                // composition.
                val innerTextField = receiver as @Composable () -> Unit
                innerTextField()
            }

            12 -> {
                // The empty semantics block adds a semantics node with no properties. Unlike
                // clearAndSetSemantics, it leaves the icon's own and its children's semantics in
                // place.
                Icons.IcChevronLeftDefault32(
                    modifier = Modifier.semantics {
                    },
                    iconTint = Colors.foregroundPrimary()
                )
            }

            13 -> {
                Icons.IcDealTimeout16()
            }

            14 -> {
                Icons.IcChevronRightDefault32(
                    iconTint = Colors.foregroundPrimary(),
                    modifier = Modifier.semantics {
                    }
                )
            }

            15 -> {
                Icons.IcStatusInfo20()
            }

            16 -> {
                // This adds fixed 24dp vertical space with no content.
                Spacer(modifier = Modifier.height(24.dp))
            }

            17 -> {
                // In a vertical layout, the two 16dp spacers and the 1dp gray divider stack to
                // 33dp in total.
                Spacer(modifier = Modifier.height(16.dp))
                Divider(thickness = 1.dp, color = Color.Gray)
                Spacer(modifier = Modifier.height(16.dp))
            }

            18 -> {
                Spacer(modifier = Modifier.height(16.dp))
            }

            19 -> {
                // The icon takes the full size of the incoming constraints instead of its own
                // default size.
                Icons.IcFindMeIosDefault32(
                    modifier = Modifier
                        .fillMaxSize(),
                    iconTint = Colors.foregroundPrimary()
                )
            }

            20 -> {
                // A fixed 70 by 52 dp box overrides the image's intrinsic size.
                Icons.ImSqMLocation(
                    modifier = Modifier
                        .size(width = 70.dp, height = 52.dp)
                )
            }

            21 -> {
                // The design token's numeric value is reused as dp for both sides. For example, a
                // value of 32 gives a 32 by 32 dp icon. The empty clearAndSetSemantics hides the
                // icon from accessibility services.
                Icons.IcCloseDefault32(
                    modifier = Modifier
                        .width(SpatialSystem.xxlarge.value.dp)
                        .height(SpatialSystem.xxlarge.value.dp)
                        .clearAndSetSemantics {
                        },
                    iconTint = Colors.foregroundPrimary()
                )
            }

            // Indices 15, 22 and 23 all draw the same info icon.
            22 -> {
                Icons.IcStatusInfo20()
            }

            23 -> {
                Icons.IcStatusInfo20()
            }

            24 -> {
                Icons.ImSqMMail()
            }

            25 -> {
                Icons.ImSqMMail()
            }

            26 -> {
                Icons.ImSqMLocation()
            }

            27 -> {
                // The image is hidden from accessibility services because its semantics are
                // cleared with nothing set.
                Icons.ImSqMSupport(
                    modifier = Modifier.clearAndSetSemantics {
                    }
                )
            }

            28 -> {
                // The spacer's height is the medium spatial token's value, read as dp.
                VerticalSpacer(SpatialSystem.medium.value.dp)
            }

            else -> {
                // Any index outside 0 to 28, for example -1 or 29, draws the same chevron as index
                // 14.
                Icons.IcChevronRightDefault32(
                    iconTint = Colors.foregroundPrimary(),
                    modifier = Modifier.semantics {
                    }
                )
            }
        }
    }

    /**
     * The composer and change flags pass through untouched, so the content lambda runs in the
     * caller's composition.
     */
    override fun invoke(
        receiver: Any?,
        composer: Composer,
        changed: Int,
    ) {
        // A composable lambda with one parameter compiles to a function that also takes the composer and change flags.
        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
        (content as (Any?, Composer, Int) -> Unit).invoke(receiver, composer, changed)
    }
}
