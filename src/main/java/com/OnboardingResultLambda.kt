/*
 * Adapts a one-argument callback to a two-argument function, with kind choosing how the arguments
 * become the callback's input and what is returned. Kind 0 turns a grid span scope into a
 * GridItemSpan, and kinds 1 to 6 read one value from the Bundle passed second. Kind 7 maps two
 * DismissValue states to a swipe direction and returns a ThresholdConfig, and every other kind
 * forwards the first argument and ignores the second.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package com

import android.os.Bundle
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ThresholdConfig
import com.ralnotra.mds.delegates.OrderType
import com.ralnotra.ordering.onboarding.OnboardingLocationFragment

/**
 * Two-argument adapter around [callback]; [kind] selects whether it forwards a grid span,
 * a fragment result value, a swipe-to-dismiss direction or the first argument.
 */
class OnboardingResultLambda(
    @JvmField val callback: (Any?) -> Any?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        var direction: DismissDirection? = null
        when (kind) {
            0 -> {
                val scope = first as LazyGridItemSpanScope
                return callback(scope) as GridItemSpan
            }
            1 -> {
                val bundle = second as Bundle
                // A missing entry, or a value that is not an OrderType, reaches the callback as
                // null.
                val data = bundle.get("StartOrderFragment.data")
                callback(data as? OrderType)
                return Unit
            }
            2 -> {
                val bundle = second as Bundle
                callback(bundle.getBoolean(OnboardingLocationFragment.REQUEST_DATA, false))
                return Unit
            }
            3 -> {
                val bundle = second as Bundle
                callback(bundle.getBoolean("DeliverySettings.data", false))
                return Unit
            }
            4 -> {
                val bundle = second as Bundle
                // Uses the same key as kind 3, but a missing entry defaults to true instead of
                // false.
                callback(bundle.getBoolean("DeliverySettings.data", true))
                return Unit
            }
            5 -> {
                val bundle = second as Bundle
                callback(bundle.getBoolean("OnboardingLimitedRestaurantsFragment.data", false))
                return Unit
            }
            6 -> {
                val bundle = second as Bundle
                callback(bundle.getBoolean("LimitedDeliveryRestaurant.data", false))
                return Unit
            }
            7 -> {
                val from = first as DismissValue
                val to = second as DismissValue
                // Derive the swipe direction from the pair of dismiss states.
                if (from != to || from != DismissValue.Default) {
                    if (from == to && from == DismissValue.DismissedToEnd) {
                        direction = DismissDirection.StartToEnd
                    } else if (from == to && from == DismissValue.DismissedToStart) {
                        direction = DismissDirection.EndToStart
                    } else {
                        val defaultValue = DismissValue.Default
                        if (from == defaultValue && to == DismissValue.DismissedToEnd) {
                            direction = DismissDirection.StartToEnd
                        } else if (from == defaultValue && to == DismissValue.DismissedToStart) {
                            direction = DismissDirection.EndToStart
                        } else if (from == DismissValue.DismissedToEnd && to == defaultValue) {
                            direction = DismissDirection.StartToEnd
                        } else if (from == DismissValue.DismissedToStart && to == defaultValue) {
                            direction = DismissDirection.EndToStart
                        }
                    }
                }
                // Any pair left unmatched above, such as Default with Default or DismissedToEnd
                // with DismissedToStart, keeps direction null, so the !! throws
                // NullPointerException.
                return callback(direction!!) as ThresholdConfig
            }
            8 -> {
                // Kind 8 and every unlisted kind forward only the first argument and return Unit.
                callback(first)
                return Unit
            }
            else -> {
                callback(first)
                return Unit
            }
        }
    }
}
