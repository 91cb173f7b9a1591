/*
 * Draws one button for a given title, subtitle and click handler, with the design picked by the
 * integer kind. Because invoke is a composable operator, an instance is called like a composable
 * function. Kinds 0 and 1 give medium ButtonDefault buttons, 2 and 3 give small floating buttons,
 * 4 and 5 give medium buttons with a leading icon, and any other value gives storybookTopBar. The
 * subtitle doubles as the content description wherever one is passed.
 */
package com

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galsavik.ui.components.ButtonDefault
import com.galsavik.ui.components.ButtonDefaults
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingSmallPrimary
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingSmallSecondary
import com.ralnotra.storybook.ui.componentlist.storybookTopBar
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

class ButtonComposableLambda(
    val kind: Int,
    val title: String,
    val subtitle: String,
    val onClick: () -> Unit
) {
    // kind selects which button is drawn
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                ButtonDefault(
                    title = title,
                    subtitle = subtitle,
                    onClick = onClick,
                    style = ButtonDefaults.Primary.Medium,
                    contentDescription = subtitle
                )
            }
            1 -> {
                ButtonDefault(
                    title = title,
                    subtitle = subtitle,
                    onClick = onClick,
                    style = ButtonDefaults.Secondary.Medium,
                    contentDescription = subtitle
                )
            }
            // Kind 2 draws the secondary floating button and kind 3 the primary one, which is the
            // reverse of the primary-then-secondary order of kinds 0 and 1; both wrap their
            // content and take bottom padding of SpatialSystem.small in dp.
            2 -> {
                FloatingSmallSecondary(
                    title = title,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(bottom = SpatialSystem.small.value.dp),
                    contentDescription = subtitle,
                    onClick = onClick
                )
            }
            3 -> {
                FloatingSmallPrimary(
                    title = title,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(bottom = SpatialSystem.small.value.dp),
                    contentDescription = subtitle,
                    onClick = onClick
                )
            }
            // Kinds 4 and 5 repeat the styles of kinds 0 and 1 with leading icon placement, but
            // pass no contentDescription, so ButtonDefault's default value for it applies.
            4 -> {
                ButtonDefault(
                    title = title,
                    subtitle = subtitle,
                    onClick = onClick,
                    style = ButtonDefaults.Primary.Medium,
                    iconPlacement = ButtonDefaults.IconPlacement.Leading
                )
            }
            5 -> {
                ButtonDefault(
                    title = title,
                    subtitle = subtitle,
                    onClick = onClick,
                    style = ButtonDefaults.Secondary.Medium,
                    iconPlacement = ButtonDefaults.IconPlacement.Leading
                )
            }
            else -> {
                // Every kind outside 0 to 5, negatives included, ends here, with the arguments
                // passed by position in title, onClick, subtitle order.
                storybookTopBar(title, onClick, subtitle)
            }
        }
    }
}
