/*
 * Packs many small one-argument callbacks into one class, with kind choosing the behaviour on each
 * call. Some branches only cast the argument and return Unit. Others set semantics (a heading or
 * the Button role) or draw content, and the rest return a string or id taken from the argument.
 * Every branch casts p1 to the type it expects, so an argument of another type throws a
 * ClassCastException.
 */
package com

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import com.galsavik.order.fulfillment.pod.selection.SelectableDiningOption
import com.galsavik.order.fulfillment.pod.selection.SelectablePointOfDistribution
import com.ralnotra.presentation.c3deals.C3DealsViewModel
import com.ralnotra.presentation.c3deals.models.C3DealsFilter
import com.ralnotra.presentation.c3deals.models.C3DealsNoContentActionType
import com.ralnotra.presentation.c3deals.models.C3OfferData
import com.ralnotra.presentation.c3dealsRewardsList.models.C3DealsRewardsListSortOption
import com.ralnotra.presentation.restaurantfinder.models.c3.RestaurantOverview
import io.ktor.client.HttpClientConfig
import io.ktor.client.request.HttpRequestBuilder

    class UiCallbackDispatcher(
        val kind: Int,
    ) : Function1<Any?, Any?> {
        /**
         * Builds the kind 12 callback, which turns a C3DealsFilter into a quoted string. The view
         * model argument is not stored.
         */
        constructor(model: C3DealsViewModel) : this(12)

        override fun invoke(p1: Any?): Any? {
            when (this.kind) {
                6 -> {
                    // Kinds 0 to 7 accept an HttpRequestBuilder and change nothing; the cast still
                    // rejects other argument types.
                    p1 as HttpRequestBuilder
                    return Unit
                }

                2 -> {
                    p1 as HttpRequestBuilder
                    return Unit
                }

                4 -> {
                    p1 as HttpRequestBuilder
                    return Unit
                }

                15 -> {
                    // Kinds 10 and 15 accept semantics and set nothing. Kinds 14 and 16 mark the
                    // node as a heading, and kinds 8 and 9 give it the Button role.
                    p1 as SemanticsPropertyReceiver
                    return Unit
                }

                3 -> {
                    p1 as HttpRequestBuilder
                    return Unit
                }

                1 -> {
                    p1 as HttpRequestBuilder
                    return Unit
                }

                14 -> {
                    (p1 as SemanticsPropertyReceiver).heading()
                    return Unit
                }

                0 -> {
                    p1 as HttpRequestBuilder
                    return Unit
                }

                25 -> {
                    // Kinds 13, 18, 19, 22, 23, 24 and 25 return the id of the product, reward,
                    // restaurant or offer they receive.
                    return (p1 as C3OfferData).id
                }

                11 -> {
                    p1 as HttpClientConfig<*>
                    return Unit
                }

                5 -> {
                    p1 as HttpRequestBuilder
                    return Unit
                }

                10 -> {
                    p1 as SemanticsPropertyReceiver
                    return Unit
                }

                23 -> {
                    return (p1 as RestaurantOverview).restaurantId
                }

                28 -> {
                    (p1 as ContentDrawScope).drawContent()
                    return Unit
                }

                13 -> {
                    val product = p1 as PreviewProduct2
                    return product.id
                }

                12 -> {
                    val filter = p1 as C3DealsFilter
                    // Passes the filter type's variant name between two double-quote strings to
                    // ComparisonIdUtil.concatThreeStrings and returns the result.
                    return ComparisonIdUtil.concatThreeStrings("\"", C3DealsViewModel.filterVariantName(filter.type), "\"")
                }

                22 -> {
                    return (p1 as RestaurantOverview).restaurantId
                }

                27 -> {
                    return (p1 as CharSequence).toString()
                }

                18 -> {
                    val reward = p1 as C3OfferData.Reward
                    return reward.id
                }

                16 -> {
                    (p1 as SemanticsPropertyReceiver).heading()
                    return Unit
                }

                24 -> {
                    return (p1 as RestaurantOverview).restaurantId
                }

                7 -> {
                    p1 as HttpRequestBuilder
                    return Unit
                }

                20 -> {
                    val option = p1 as SelectableDiningOption
                    // Kinds 20 and 21 return the name of the wrapped dining option or point of
                    // distribution.
                    return option.diningOption.name
                }

                9 -> {
                    (p1 as SemanticsPropertyReceiver).role = Role.Button
                    return Unit
                }

                21 -> {
                    val option2 = p1 as SelectablePointOfDistribution
                    return option2.pointOfDistribution.name
                }

                17 -> {
                    p1 as C3DealsNoContentActionType
                    return Unit
                }

                8 -> {
                    (p1 as SemanticsPropertyReceiver).role = Role.Button
                    return Unit
                }

                26 -> {
                    p1 as C3DealsRewardsListSortOption
                    return Unit
                }

                19 -> {
                    val reward2 = p1 as C3OfferData.Reward
                    return reward2.id
                }

                else -> {
                    // Any kind not listed above lands here. The key must be a String or the cast
                    // throws. The value is appended as text, so key "size" with value 3 gives
                    // "size = 3", and a null value gives "size = null".
                    val entry = p1 as Map.Entry<*, *>
                    return (entry.key as String) + " = " + entry.value
                }
            }
        }
    }
