package com.ralnotra.compose.feature.deals

import com.ralnotra.mobileapp.JobScreens
import com.ralnotra.mobileapp.signInTestUser
import com.ralnotra.repository.deals.DealsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.koin.core.context.GlobalContext

/**
 * The deals and loyalty jobs as a user runs them: the program opened from a link (the test user signed in on the market
 * the start chose; the onboarding's slides answered), through its screens, over the backend stand-in.
 */
class DealsAndLoyaltyJobsTest : JobScreens() {
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /** A deal's terms, then its redemption in the restaurant: the redemption screen shows the code the stand-in gave. */
    @Test
    fun aDealIsRedeemedInTheRestaurantWithTheCodeTheBackendGives() {
        open("quavaza://quavaza-deals?offerid=5003") // a deal's link; a deal no other test uses with this account
        tap("DealDetailScreen/DealDetailContent/DescriptionAreaSection/TextLink")
        waitFor("Participating restaurants.")
        back()
        redeemInTheRestaurant()
        waitFor(code(5003).chunked(3).joinToString(" "))
    }

    /** The rewards list shows the account's points; a reward redeemed in the restaurant lowers them (points history). */
    @Test
    fun aRewardRedeemedLowersThePointsShown() {
        open("quavaza://quavaza-deals-rewards-list")
        val points = runBlocking { get<DealsRepository>().getActiveLoyaltyPoints(forceRefresh = true)!! }
        waitFor("$points points")
        tap("Free cola")
        redeemInTheRestaurant()
        waitFor("Points collected") // the redemption screen, its code shown
        relaunch("quavaza://quavaza-deals-transaction-history")
        waitFor("${points - 1500} points")
    }

    /** The deals' points card opens the loyalty code the stand-in hands out, and its help for problems scanning. */
    @Test
    fun theLoyaltyCodeShowsWithItsHelpForProblemsScanning() {
        open("quavaza://quavaza-deals")
        tap("Your points")
        waitFor("Collect points")
        waitFor { it.filter(Char::isDigit).length == 10 }
        tap("Problems scanning?")
        waitFor("Scanner not working?")
    }

    /**
     * The market's campaign link adds its reward to a new account's deals; its second link is refused (once per customer)
     * and adds no point.
     */
    @Test
    fun theMarketsCampaignLinkAddsItsRewardOnce() {
        val address = "campaign${System.nanoTime()}@example.com"
        start()
        tap("Account")
        tap("Sign in")
        waitFor("Join us")
        tap(2) // create account
        tap("I accept the terms and conditions")
        tap("Collect points with the loyalty programme")
        tap(-1)
        waitFor("Create an account to collect points and get deals.")
        type(0, address)
        type(1, "Password1!")
        tap(-1)
        waitFor("Verify your account")
        type(0, mailed(address))
        tap(-1)
        waitFor("A few more details")
        tap(-2) // skip
        waitFor("Something for you")
        tap(-1)
        relaunch("quavaza://quavaza-campaign?campaignId=summer")
        waitFor("Deal added")
        tap("See my deals")
        waitFor("Free orange juice")
        relaunch("quavaza://quavaza-campaign?campaignId=summer")
        waitFor("You have already used this deal.")
        relaunch("quavaza://quavaza-deals-rewards-list")
        waitFor("Unused rewards")
        waitFor("the new account's points, none") { it == "0 points" }
    }

    /** Home's feed shows the stand-in's advertisements as cards, the video among them; each card opens its link (loyalty, order). */
    @Test
    fun homeShowsTheAdvertisementsAsCardsAndACardOpensItsLink() {
        open("quavaza://quavaza-home")
        tap("Close") // the notifications card after the first story
        waitFor("Watch: the new grill")
        tap("Collect points")
        waitFor("Your points")
        back()
        tap("New: Double Burger")
        waitFor("Pickup")
    }

    /** The deals tutorial's link shows the market's slides (loyalty_onboarding_slides). */
    @Test
    fun theDealsTutorialShowsItsSlides() {
        open("quavaza://quavaza-tutorial")
        waitFor("Redeem a deal in the restaurant or with your order.")
    }

    /** The program opened from [url] by the signed-in test user, as an install from the store. */
    private fun open(url: String) {
        storeInstall()
        runBlocking { signInTestUser() }
        launch(link(url))
        onboarding(0, 0, 0, 1) // Next; location, analytics and partners Not now
    }

    /** The deal shown redeemed in the restaurant: redeem, in the restaurant, confirm. */
    private fun redeemInTheRestaurant() {
        waitFor("Terms and conditions")
        tap("DealDetailScreen/DealDetailContent/ButtonContainer/FlatPrimary/FlatBase")
        tap("Scan in the restaurant")
        tap("RedemptionConfirmationQAS/QuickActionSheet/ButtonContainer/FlatPrimary/FlatBase")
    }

    /** The code of the account's latest redemption of [offerId] that the stand-in gave. */
    private fun code(offerId: Int) =
        runBlocking { get<DealsRepository>().getRedeemedNotBurntDeals() }.last { it.offerKey.offerId == offerId }.redemptionCode!!
}
