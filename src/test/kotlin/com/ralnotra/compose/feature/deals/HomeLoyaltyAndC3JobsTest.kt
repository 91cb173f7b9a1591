package com.ralnotra.compose.feature.deals

import androidx.media3.ui.PlayerView
import com.ralnotra.mobileapp.JobScreens
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NavigationEvent
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/**
 * Home, deals and loyalty jobs from the launcher (the United Kingdom picked, the onboarding answered): home's video card,
 * a signed-in user's link, the loyalty consent's follow-up while signing up, and the C3 loyalty screens the C3 links open
 * (deal stack, deals).
 */
class HomeLoyaltyAndC3JobsTest : JobScreens() {

    /** Signs the stand-in's test account in through the account tab, the registration tutorial and the sign-in form. */
    private fun signIn() {
        tap("Account")
        tap("Sign in")
        signInFromTheTutorial()
        waitFor("Personal details")
    }

    /** Signs the test account in from the registration tutorial ("Join us") the program shows. */
    private fun signInFromTheTutorial() {
        waitFor("Join us")
        tap(1) // the tutorial's sign in (its labels are drawn without semantics)
        waitFor("Forgot password?")
        type(0, "test@example.com")
        type(1, "Password1!")
        tap(-1)
    }

    /**
     * Home's video card plays the stand-in's video in place, in its own player. (Nothing in the program opens the video
     * screen, Route.Video: a tap on the card opens its click-through link, as for the other cards.)
     */
    @Test
    fun homesVideoCardPlaysItsVideoInPlace() {
        start()
        tap("Close") // the sign-in card after the first story
        waitFor("Watch: the new grill")
        val video = { views().filterIsInstance<PlayerView>().map { it.player?.currentMediaItem?.localConfiguration?.uri.toString() } }
        assertTrue(until { video().any { it.endsWith("/video-8005.mp4") } })
    }

    /**
     * A signed-in user's start shows the tab bar, which takes the link the program was opened from: it is handled again
     * once per screen change while the start runs, not in a loop, and opens its screen.
     */
    @Test
    fun aSignedInUsersLinkOpensItsScreenAfterTheStart() {
        start()
        signIn()
        val pops = AtomicInteger()
        val navigation = GlobalContext.get().get<Navigation>()
        val popsSeen = GlobalScope.launch(Dispatchers.Unconfined) {
            navigation.events.collect { if (it is NavigationEvent.PopToRoot) pops.incrementAndGet() }
        }
        relaunch("quavaza://quavaza-deals-rewards-list")
        waitFor("Use your points")
        popsSeen.cancel()
        // about once per screen of the start (C3MoreMenu, Initialization, MopInitialization); 31 times with the old popToRoot
        assertTrue("the link was sent back ${pops.get()} times", pops.get() <= 5)
    }

    /** Signing up with the loyalty consent off asks for it again (its follow-up), and the registration goes on. */
    @Test
    fun theLoyaltyConsentDeclinedWhileSigningUpIsAskedAgain() {
        start()
        tap("Account")
        tap("Sign in")
        waitFor("Join us")
        tap(1)
        tap("Sign up")
        waitFor("Collect points with the loyalty programme")
        tap("I accept the terms and conditions")
        tap(-1)
        waitFor("Don't miss out on points")
        tap("Join the loyalty programme")
        tap(-1)
        waitFor("Create an account to collect points and get deals.")
    }

    /** The C3 mobile code's link adds its deal to the deal stack; in edit mode the deal is removed after a confirmation. */
    @Test
    fun aDealAddedToTheDealStackIsRemovedAgain() {
        start()
        signIn()
        relaunch("quavaza://quavaza-c3-mobile-code?offerPropositionId=5002")
        waitFor("20% off breakfast")
        tap("Edit")
        tap("20% off breakfast")
        tap("Remove")
        waitFor("Offer removed")
        assertTrue(until { shown().none { "20% off breakfast" in it } })
    }

    /** A guest's deal explains how deals work (the deals tutorial, closed by Done) and asks to sign in to redeem it; signed in, it no longer asks. */
    @Test
    fun aGuestsDealAsksToSignInBeforeItIsRedeemed() {
        start()
        tap("Collect points")
        tap("Free fries with any burger")
        tap("How deals work")
        tap("Done")
        tap("Sign in to redeem")
        signInFromTheTutorial()
        // back on the deal, which no longer asks to sign in (its redeem button may be another test's deal in use)
        assertTrue(until { shown().none { "Sign in to redeem" in it } && shown().any { "Free fries with any burger" in it } })
    }

    /**
     * The points history lists the account's points (its orders; other tests take rewards and points from the same
     * account), all of them after View all, and its hint explains the entries (the glossary).
     */
    @Test
    fun thePointsHistorysHintExplainsItsEntries() {
        start()
        signIn()
        relaunch("quavaza://quavaza-deals-transaction-history")
        waitFor("Points history")
        tap("View all") // the screen lists five entries, the full history all of them (the stand-in's account has more)
        assertTrue(until { shown().count { Regex("^\\d{4}-\\d\\d-\\d\\d, (Earned|Used) ").containsMatchIn(it) } > 5 })
        back()
        tap("What the entries mean")
        waitFor("Points you spent on rewards.")
    }

    /** A campaign the market lacks shows its notice; the market's campaign asks a guest to sign in, then adds its deal. */
    @Test
    fun aCampaignTheMarketLacksShowsItsNoticeAndAGuestSignsInForTheMarketsCampaign() {
        start()
        relaunch("quavaza://quavaza-campaign?campaignId=winter")
        waitFor("This deal is not available in your country.")
        tap("Confirmed")
        waitFor("Free fries with any burger")
        relaunch("quavaza://quavaza-campaign?campaignId=summer")
        waitFor("Sign in to get this deal.")
        tap("Sign in")
        signInFromTheTutorial()
        waitFor("the campaign's answer") { "Deal added" in it || "You have already used this deal." in it } // once per customer
    }

    /** A guest's C3 deals (no C3 session in this market) show the deals' error instead of ending the program. */
    @Test
    fun aGuestsC3DealsShowTheirError() {
        start()
        relaunch("quavaza://quavaza-c3-deals")
        waitFor("The deals could not be loaded.")
    }
}
