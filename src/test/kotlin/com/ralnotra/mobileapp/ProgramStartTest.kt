package com.ralnotra.mobileapp

import org.junit.Assert.assertFalse
import org.junit.Test

/** The start as a new user runs it, from the launcher activity, with the backend stand-in running. */
class ProgramStartTest : JobScreens() {
    @Test
    fun newUserPicksMarketPassesOnboardingAndReachesHome() {
        // The market picker (United Kingdom), then the onboarding's slides: welcome, location (not now), analytics and
        // partners (each answered).
        start()
        // Home's news feed holds the stand-in's advertisements.
        waitFor("New: Double Burger")

        // The next start goes straight to home.
        relaunch()
        waitFor("New: Double Burger")
        assertFalse(shown().any { "Welcome" in it })
    }
}
