/*
 * Builds the C3DealsNoContent messages for three cases on the deals screen: nothing to list, a
 * load failure, and no restaurant chosen. Each method picks an image and resolves its phrase keys
 * through the injected RemoteStringRepository on every call. Where a way forward exists, the
 * method attaches a primary action whose type tells the screen how to handle the tap. The builder
 * keeps no state between calls, so translations are never cached.
 */
package com.ralnotra.presentation.c3deals

import com.ralnotra.core.PhraseKey
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.presentation.c3deals.models.C3DealsNoContent
import com.ralnotra.presentation.c3deals.models.C3DealsNoContentAction
import com.ralnotra.presentation.c3deals.models.C3DealsNoContentActionType
import com.ralnotra.presentation.c3deals.models.C3DealsNoContentImage
import com.ralnotra.presentation.c3deals.models.C3DealsSegment
import com.ralnotra.repository.c3deals.models.C3DealOfferFilter

class C3DealsNoContentMessageBuilder(
    private val remoteStringRepository: RemoteStringRepository
) {
    /**
     * With no filter, the message has a generic title, a subtitle and no action. With a filter,
     * the title names the filter and a ShowAllDeals button replaces the subtitle.
     */
    fun emptyDealsMessage(filter: C3DealOfferFilter? = null) =
        if (filter == null) {
            C3DealsNoContent(
                image = C3DealsNoContentImage.DealTag,
                title = remoteStringRepository.translate(
                    PhraseKeys.OFFERS_NO_DEALS_AVAILABLE_TITLE
                ),
                subtitle = remoteStringRepository.translate(
                    PhraseKeys.OFFERS_NO_DEALS_AVAILABLE_SUBTITLE
                )
            )
        } else {
            // The filter name is translated before the title because the title phrase takes it as
            // its "filter" value. For example, if the filter's key translates to "Breakfast", that
            // word is placed in the title.
            val filterName = remoteStringRepository.translate(
                PhraseKey(filter.translationKey)
            )
            C3DealsNoContent(
                image = C3DealsNoContentImage.DealTag,
                title = remoteStringRepository.translate(
                    PhraseKeys.DEAL_LIST_EMPTY_MESSAGE_NO_MATCHING_DEALS_FOR_FILTER,
                    mapOf("filter" to filterName)
                ),
                primaryAction = C3DealsNoContentAction(
                    buttonLabel = remoteStringRepository.translate(
                        PhraseKeys.OFFER_BUTTON_SHOW_ALL_DEALS_LABEL
                    ),
                    actionType = C3DealsNoContentActionType.ShowAllDeals
                )
            )
        }

    /**
     * The segment only selects the subtitle and the refresh button label. The title, the
     * EmptyFries image and the Refresh action are the same for both segments.
     */
    fun genericErrorMessage(
        selectedSegment: C3DealsSegment.OfferType
    ): C3DealsNoContent {
        // The when has no else branch, so it must cover every OfferType value. A new OfferType
        // therefore stops compilation here until it is given its own pair of keys.
        val (subtitle, refreshPhraseKey) = when (selectedSegment) {
            C3DealsSegment.OfferType.Deals -> {
                PhraseKeys.OFFERS_GENERAL_ERROR_SUBTITLE_DEALS to
                        PhraseKeys.OFFERS_GENERAL_ERROR_BUTTON_LABEL_DEALS
            }
            C3DealsSegment.OfferType.Rewards -> {
                PhraseKeys.OFFERS_GENERAL_ERROR_SUBTITLE_REWARDS to
                        PhraseKeys.OFFERS_GENERAL_ERROR_BUTTON_LABEL_REWARDS
            }
        }
        return C3DealsNoContent(
            image = C3DealsNoContentImage.EmptyFries,
            title = remoteStringRepository.translate(PhraseKeys.OFFERS_GENERAL_ERROR_TITLE),
            subtitle = remoteStringRepository.translate(subtitle),
            primaryAction = C3DealsNoContentAction(
                buttonLabel = remoteStringRepository.translate(refreshPhraseKey),
                actionType = C3DealsNoContentActionType.Refresh
            )
        )
    }

    /**
     * Takes no input and always builds the same HalfCoin message with a ChooseRestaurant action.
     */
    fun noRestaurantSelectedMessage(): C3DealsNoContent {
        return C3DealsNoContent(
            image = C3DealsNoContentImage.HalfCoin,
            title = remoteStringRepository.translate(
                PhraseKeys.REWARDS_SCREEN_NO_RESTAURANT_SELECTED
            ),
            primaryAction = C3DealsNoContentAction(
                buttonLabel = remoteStringRepository.translate(
                    PhraseKeys.REWARDS_SCREEN_CHOOSE_RESTAURANT_BUTTON
                ),
                actionType = C3DealsNoContentActionType.ChooseRestaurant
            )
        )
    }

    companion object
}
