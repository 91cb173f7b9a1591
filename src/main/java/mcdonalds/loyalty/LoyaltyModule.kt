/*
 * When constructed, registers six URL paths, each with its scheme, with the module. Each path maps
 * to a LoyaltyUrlMatch built with this module and an integer selector. The deal-list path and
 * three other paths (loyalty list, offer detail and offer list) all share the one matcher instance
 * from onDealMatch. History and punch-collect each get their own matcher. Registration happens
 * once, in init, so these routes exist as soon as the module is created.
 */
package mcdonalds.loyalty

import android.content.Context
import com.LoyaltyUrlMatch
import com.NavigationMatcher
import mcdonalds.dataprovider.QuavaZaURLHandler
import mcdonalds.dataprovider.general.module.ModuleBase

class LoyaltyModule(var context: Context) : ModuleBase(context) {

    init {
        // The same matcher object is reused for the four list- and offer-style paths registered
        // below, so they all resolve through identical matching.
        val onDealListMatch = onDealMatch()
        val onHistoryMatch = onDealHistoryMatch()
        val loyaltyDealListPath = QuavaZaURLHandler.getPathWithScheme(QuavaZaURLHandler.McDPath.DEALS_LIST_PATH)
        val loyaltyHistoryPath = QuavaZaURLHandler.getPathWithScheme(QuavaZaURLHandler.McDPath.DEALS_HISTORY)
        val loyaltyPunchPath = QuavaZaURLHandler.getPathWithScheme(QuavaZaURLHandler.McDPath.DEALS_PUNCH_COLLECT)
        registerNavigation(urlPath = loyaltyDealListPath, navigation = onDealListMatch)
        registerNavigation(urlPath = loyaltyHistoryPath, navigation = onHistoryMatch)
        // The punch-collect matcher is created inline because no other path reuses it.
        registerNavigation(urlPath = loyaltyPunchPath, navigation = onPunchCardCollectMatch())
        val dealListPath = QuavaZaURLHandler.getPathWithScheme(QuavaZaURLHandler.McDPath.LOYALTY_LIST_PATH)
        val offerDetailPath = QuavaZaURLHandler.getPathWithScheme(QuavaZaURLHandler.McDPath.OFFER_DETAIL_PATH)
        val offerListPath = QuavaZaURLHandler.getPathWithScheme(QuavaZaURLHandler.McDPath.OFFER_LIST_PATH)
        registerNavigation(urlPath = dealListPath, navigation = onDealListMatch)
        registerNavigation(urlPath = offerDetailPath, navigation = onDealListMatch)
        registerNavigation(urlPath = offerListPath, navigation = onDealListMatch)
    }

    private fun onDealMatch(): NavigationMatcher = LoyaltyUrlMatch(this, 1)

    private fun onDealHistoryMatch(): NavigationMatcher = LoyaltyUrlMatch(this, 0)

    private fun onPunchCardCollectMatch(): NavigationMatcher = LoyaltyUrlMatch(this, 2)

}
