/*
 * Renders an action card as a composable function object: the constructor captures all card data
 * and callbacks, and invoke() lays them out when composed. A custom ripple configuration is
 * provided to the whole card. Inside it, a Box overlays a Column of card content with an optional
 * close button in the top end corner. The card type chooses between the review layout and the
 * standard layout, and the standard layout is drawn only when a content slot is supplied. The
 * outer Box merges descendant semantics, so the card is exposed as a single accessible node.
 */
package com

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.ralnotra.compose.ui.figmacomponents.reviewActionCardContent
import com.ralnotra.compose.ui.figmacomponents.standardActionCardContent
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonTertiary
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.darkInteractiveSecondaryPressed
import com.ralnotra.compose.ui.utils.getCustomRippleConfiguration
import com.ralnotra.presentation.advertisement.models.ActionCard
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

internal class ActionCardLambda(
    private val onClose: (() -> Unit)?,
    private val type: ActionCard.Type,
    private val title: String?,
    private val description: String?,
    private val primaryButton: ActionCard.Button,
    private val secondaryButton: ActionCard.Button?,
    private val isLarge: Boolean,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val label: String?,
    private val content: (@Composable ColumnScope.() -> Unit)?,
    private val isEmphasized: Boolean,
    private val iconDescription: String?
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The ripple colour and the 0.01f value go to getCustomRippleConfiguration. The result is
        // provided for the whole block, so descendants that read LocalRippleConfiguration,
        // including the close button, use it.
        CompositionLocalProvider(
            LocalRippleConfiguration provides getCustomRippleConfiguration(
                Colors.darkInteractiveSecondaryPressed(),
                0.01f
            )
        ) {
            Box(
                modifier = Modifier.semantics(mergeDescendants = true) {
                    // Marking the merged node as a traversal group makes screen readers visit the
                    // card's children together before moving on to other content.
                    isTraversalGroup = true
                },
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Any type other than REVIEW falls to the standard layout. That layout
                    // receives only the primary button's label and click handler, not the
                    // secondary button or its handler.
                    when (type) {
                        ActionCard.Type.REVIEW -> reviewActionCardContent(
                            title = title,
                            description = description,
                            primaryButton = primaryButton,
                            secondaryButton = secondaryButton,
                            isLarge = isLarge,
                            onPrimaryClick = onPrimaryClick,
                            onSecondaryClick = onSecondaryClick,
                            label = label
                        )

                        else -> content?.let {
                            // When content is null for a non-review type, the Column stays empty,
                            // but the close button can still appear if onClose is set.
                            standardActionCardContent(
                                title = title,
                                description = description,
                                label = label,
                                isEmphasized = isEmphasized,
                                content = it,
                                onPrimaryClick = onPrimaryClick,
                                primaryButtonLabel = primaryButton.label
                            )
                        }
                    }
                }
                // Close button in the top end corner, shown only when a close handler is given
                onClose?.let { onClose ->
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(
                                top = SpatialSystem.medium.value.dp,
                                end = SpatialSystem.medium.value.dp
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The button is sized 40 by 40 dp and made focusable. label is passed as
                        // its text, and iconDescription (an empty string when null) is its
                        // accessibility label. The Close icon itself has no content description,
                        // so it is not announced twice.
                        RoundIconButtonTertiary(
                            text = label,
                            accessibilityLabel = iconDescription.orEmpty(),
                            modifier = Modifier
                                .width(40.dp)
                                .height(40.dp)
                                .focusable(true)
                                .semantics {
                                    // This semantics click action also calls onClose, so
                                    // accessibility services can dismiss the card. Returning true
                                    // reports the action as handled.
                                    onClick {
                                        onClose()
                                        true
                                    }
                                },
                            onClick = { onClose() },
                            content = {
                                Icon(
                                    imageVector = Icons.Default.Close,
                                    contentDescription = null
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}
