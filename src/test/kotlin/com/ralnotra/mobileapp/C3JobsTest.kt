package com.ralnotra.mobileapp

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * C3 jobs from the launcher in a market whose config turns C3 on: France, picked in the market picker (its remote
 * config turns on C3 with its order screens, the DS backend, and a menu of C3 screens).
 */
class C3JobsTest : JobScreens() {

    /**
     * The first start, through the market picker (no onboarding in C3), opens the C3 home with its sign-in; a wrong
     * address shows its message, the right one sends the link, and the mailed link signs in (terms and privacy next).
     * Terms skipped, a C3 link handed to the running program opens its screen (the mobile code); a C3 link opened
     * afterwards shows its screen with the stand-in's deals, and its rewards with the account's points (once).
     */
    @Test
    fun aC3SignInByTheMailedLinkThenTheC3DealsAndRewards() {
        start(*intArrayOf(), market = "France")
        waitFor("Continue as guest")
        type(0, "test@example")
        tap("Submit")
        waitFor("Enter a valid email")
        type(0, "test@example.com")
        tap("Submit")
        waitFor("Check your email")
        relaunch(mailed("test@example.com", "(quavaza://loginMagicLink/[\\w-]+)"))
        waitFor("Terms and privacy")
        tap("Skip")
        // a link tapped while the program runs is handed to it (its activity paused, given the link, resumed)
        controller.pause().newIntent(link("quavaza://quavaza-c3-mobile-code")).resume()
        waitFor("Active rewards and deals")
        relaunch("quavaza://quavaza-c3-deals")
        waitFor("Free fries with any burger")
        tap("Rewards")
        waitFor("the account's points") { Regex("\\d[\\d,]* points").matches(it) } // the stand-in's shared account: 4200 or more
        waitFor("Free cola")
    }

    /**
     * A guest's order: Start order on the order tab, the location allowed in the system's prompt (the device's, in London:
     * the restaurants near it), the map's area searched (France's start, Paris: the map does not move here), a restaurant
     * there picked, Continue refused before a pickup option is chosen, then its front counter and take out: the order wall
     * shows the restaurant and the pickup option over its menu.
     */
    @Test
    fun bC3RestaurantAndItsPickupOptionChosenOnTheLocationScreen() {
        start(*intArrayOf(), market = "France")
        tap("Continue as guest")
        tap("Order")
        tap("Start order")
        tap("Use my location")
        tapView("While using the app")
        waitFor("King's Cross")
        tap("Search this area")
        tap("Opéra")
        tap("Choose")
        tap("Continue") // before a pickup option is chosen
        waitFor("Pickup option needed")
        tap("Back") // the dialog's
        tap("Front counter")
        waitFor("selected Front counter") // the chosen option announced by its name
        tap("Take out")
        tap("Continue")
        waitFor("Explore the menu")
        assertTrue(shown().toString(), shown().containsAll(listOf("8 boulevard des Capucines", "Front counter", "Sides")))
    }

    /** A new address registers: its names and both boxes ticked (the age refused unticked), then the mailed link signs it in. */
    @Test
    fun cC3RegistrationCompletedByTheMailedLink() {
        val address = "new.${System.nanoTime()}@example.com"
        start(*intArrayOf(), market = "France")
        type(0, address)
        tap("Submit")
        waitFor("Create account")
        type(0, "New")
        type(1, "User")
        tap("Continue")
        waitFor("You need to confirm your age")
        tap("Close")
        tap("I am 16 or older")
        tap("I accept the terms and conditions")
        tap("Continue")
        waitFor("Check your email")
        relaunch(mailed(address, "(quavaza://registrationMagicLink/[\\w-]+)"))
        waitFor("Terms and privacy")
    }

    /** The sign-in lists the terms and privacy links the shipped settings give; privacy opens its page in the browser. */
    @Test
    fun dC3SignInPrivacyLinkOpensItsPage() {
        start(*intArrayOf(), market = "France")
        waitFor("Terms and conditions")
        tap("Privacy policy")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertTrue("no page opened", until { app.peekNextStartedActivity() != null })
        assertEquals("https://www.example.com/privacy", app.nextStartedActivity.dataString)
    }
}
