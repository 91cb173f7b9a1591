/*
 * Composable body of the restaurant card. When the composer chooses to run it, it builds a
 * full-width, wrap-content-height constraint layout. A Measurer, a ConstraintLayoutScope and a
 * Boolean state are each kept in a remembered slot, so recompositions reuse them instead of
 * creating new ones. The scope and state feed rememberConstraintLayoutMeasurePolicy, which returns
 * a measure policy and a helpers-changed callback. The callback and all thirteen card inputs go
 * into the content lambda of a MultiMeasureLayout, while the measurer backs the layout's
 * semantics.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy
import com.ralnotra.compose.feature.restaurant.MapPinStyle
import com.ralnotra.compose.ui.figmacomponents.RestaurantCardButtonStyle
import com.ralnotra.compose.ui.figmacomponents.`RestaurantCardKt$RestaurantCard$lambda$0$$inlined$ConstraintLayout$1`
import com.ralnotra.compose.ui.figmacomponents.`RestaurantCardKt$RestaurantCard$lambda$0$$inlined$ConstraintLayout$2`
import com.ralnotra.compose.ui.figmacomponents.RestaurantInfoData

/**
 * Composable content of the restaurant card: lays the card out in a constraint layout.
 */
class RestaurantCardLambda(
    @JvmField val mapPinStyle: MapPinStyle,
    @JvmField val isDealAvailable: Boolean,
    @JvmField val restaurantName: String,
    @JvmField val onRestaurantClick: () -> Unit,
    @JvmField val cuisineType: String,
    @JvmField val imageUrl: String,
    @JvmField val infoSection: RestaurantInfoData,
    @JvmField val distanceLabel: String,
    @JvmField val onInfoClick: () -> Unit,
    @JvmField val deliveryInfo: String,
    @JvmField val actionLabel: String,
    @JvmField val buttonStyle: RestaurantCardButtonStyle,
    @JvmField val onActionClick: () -> Unit,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // A changed value whose low two bits equal 2, such as 2 or 6, passes false as the first
        // argument, letting the composer skip; any other value, such as 0 or 1, passes true and
        // the body always runs.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Tracing is opt-in, and every traceEventStart here is matched by the traceEventEnd at
            // the end of the same branch.
            if (isTraceInProgress()) {
                traceEventStart(
                    -56061519, changed, -1,
                    "com.ralnotra.compose.ui.figmacomponents.RestaurantCard.<anonymous> (RestaurantCard.kt:66)"
                )
            }
            val modifier = Modifier.fillMaxWidth().wrapContentHeight()
            // Composer.Empty marks a slot that holds nothing yet, as on the first composition. In
            // that case ComposeNodeHelper.rememberMeasurer supplies the measurer; otherwise the
            // stored one is reused.
            val rememberedMeasurer = ComposeNodeHelper.startGroupsAndGetRememberedValue(-270267587, composer, -3687241)
            val measurer = (if (rememberedMeasurer === Composer.Empty) {
                ComposeNodeHelper.rememberMeasurer(composer)
            } else {
                rememberedMeasurer
            }) as Measurer
            // Each slot read sits in its own group, which must end before the next starts so the
            // three slots keep stable positions across recompositions.
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-3687241)
            val rememberedScope = composer.rememberedValue()
            // Same pattern as the measurer: an empty slot falls back to
            // ComposeNodeHelper.rememberConstraintLayoutScope.
            val scope = (if (rememberedScope === Composer.Empty) {
                ComposeNodeHelper.rememberConstraintLayoutScope(composer)
            } else {
                rememberedScope
            }) as ConstraintLayoutScope
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-3687241)
            // Flag the measure policy flips to request a remeasure.
            var remeasureRequester = composer.rememberedValue()
            // Unlike the two slots above, this one is filled right here. mutableStateOf(false) is
            // created once and stored with updateRememberedValue, so later compositions read back
            // the same state object.
            if (remeasureRequester === Composer.Empty) {
                remeasureRequester = mutableStateOf(false)
                composer.updateRememberedValue(remeasureRequester)
            }
            composer.endReplaceableGroup()
            // Within this body the slot is only ever filled with the mutableStateOf(false) above,
            // which the cast to MutableState<Boolean> relies on. The pair's first part drives
            // measuring, and the second is handed to the content so helper changes can reach the
            // policy.
            @Suppress("UNCHECKED_CAST")
            val (measurePolicy, onHelpersChanged) = rememberConstraintLayoutMeasurePolicy(
                257, scope, remeasureRequester as MutableState<Boolean>, measurer, composer, 4544
            )
            // The modifier gains semantics built from the same remembered measurer. The content
            // receives the scope, the helpers callback and every card field, in the order the
            // content class expects.
            MultiMeasureLayout(
                modifier.semantics(
                    false,
                    `RestaurantCardKt$RestaurantCard$lambda$0$$inlined$ConstraintLayout$1`(measurer)
                ),
                composableLambda(
                    composer, -819894182, true,
                    `RestaurantCardKt$RestaurantCard$lambda$0$$inlined$ConstraintLayout$2`(
                        scope, 6, onHelpersChanged, mapPinStyle, isDealAvailable, restaurantName,
                        onRestaurantClick, cuisineType, imageUrl, infoSection, distanceLabel, onInfoClick,
                        deliveryInfo, actionLabel, buttonStyle, onActionClick
                    )
                ),
                measurePolicy,
                composer,
                48,
                0
            )
            // Closes the last open group of this body before tracing stops, keeping starts and
            // ends balanced when the lambda returns.
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // On the skip path nothing in the card is recomposed, and the groups written last time
            // are kept as they are.
            composer.skipToGroupEnd()
        }
    }
}
