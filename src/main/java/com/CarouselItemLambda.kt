/*
 * Renders one carousel entry by choosing a button composable from kind and passing each the same
 * title, subtitle and click callback. The bonus and rewards variants both use RoundButtonWithCopy
 * with the same spatial padding and differ only in the content lambda taken from their
 * ComposableSingletons holders, while kind 1 draws a FloatingLargePrimary always marked as first.
 */
package com

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.ralnotra.compose.ui.figmacomponents.`ComposableSingletons$BonusCampaignCarouselKt`
import com.ralnotra.compose.ui.figmacomponents.`ComposableSingletons$RewardsCarouselKt`
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingLargePrimary
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundButtonWithCopy
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

class CarouselItemLambda(
    private val kind: Int,
    private val title: String,
    private val subtitle: String,
    private val onClick: () -> Unit,
) {

    /**
     * This constructor fixes kind at 1, so entries built without a kind always render the floating
     * primary button.
     */
    constructor(title: String, subtitle: String, onClick: () -> Unit) : this(1, title, subtitle, onClick)

    // kind 0: bonus campaign carousel button, 1: floating primary button, otherwise: rewards carousel button
    @Composable
    fun invoke(scope: LazyItemScope) {
        when (kind) {
            0 -> RoundButtonWithCopy(
                text = subtitle,
                modifier = SharedHelpers.spatialPadding(SpatialSystem.xlarge, Modifier, 0.0f, 2, null),
                onClick = onClick,
                content = `ComposableSingletons$BonusCampaignCarouselKt`.INSTANCE.`getLambda$_202494363$platform_compose_release`(),
                title = title
            )
            // Top padding comes from the xxlarge token's raw value rather than spatialPadding, and
            // onClick is wrapped in a new lambda instead of being passed through.
            1 -> FloatingLargePrimary(
                title = title,
                modifier = Modifier.padding(top = Dp(SpatialSystem.xxlarge.value)),
                isFirst  = true,
                subtitle = subtitle,
                onClick = { onClick() },
            )
            else -> RoundButtonWithCopy(
                text = subtitle,
                modifier = SharedHelpers.spatialPadding(SpatialSystem.xlarge, Modifier, 0.0f, 2, null),
                onClick = onClick,
                content = `ComposableSingletons$RewardsCarouselKt`.INSTANCE.`getLambda$785715589$platform_compose_release`(),
                title = title
            )
        }
    }
}
