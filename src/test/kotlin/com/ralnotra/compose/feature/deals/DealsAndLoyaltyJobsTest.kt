package com.ralnotra.compose.feature.deals

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.compositionContext
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ralnotra.mobileapp.MainActivity
import com.ralnotra.mobileapp.ProcessStart
import com.ralnotra.mobileapp.ScreenReader
import com.ralnotra.mobileapp.signInTestUser
import com.ralnotra.repository.deals.DealsRepository
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController

/**
 * The deals and loyalty jobs as a user runs them: the program opened from a link (the test user signed in on the market
 * the start chose; the onboarding's slides answered), through its screens, over the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi", shadows = [ProcessStart::class])
class DealsAndLoyaltyJobsTest {
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @After
    fun stopProgramKoin() = stopKoin()

    /** A deal's terms, then its redemption in the restaurant: the redemption screen shows the code the stand-in gave. */
    @Test
    fun aDealIsRedeemedInTheRestaurantWithTheCodeTheBackendGives() {
        open("quavaza://quavaza-deals?offerid=5003") // a deal's link; a deal no other test uses with this account
        tap("DealDetailScreen/DealDetailContent/DescriptionAreaSection/TextLink")
        waitFor("Participating restaurants.")
        activity.onBackPressedDispatcher.onBackPressed()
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
        waitFor { it == "Show code" || it == "Points collected" } // the reward in use: its code shown, or ready to show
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

    /** The market's campaign link adds its reward to the account's deals. */
    @Test
    fun theMarketsCampaignLinkAddsItsReward() {
        open("quavaza://quavaza-campaign?campaignId=summer")
        waitFor("Deal added")
        tap("See my deals")
        waitFor("Free orange juice")
    }

    /** Home's feed shows the stand-in's advertisements as cards, the video among them; a card opens its link (loyalty). */
    @Test
    fun homeShowsTheAdvertisementsAsCardsAndACardOpensItsLink() {
        open("quavaza://quavaza-home")
        waitFor("Watch: the new grill")
        tap("Collect points")
        waitFor("Your points")
    }

    /** The deals tutorial's link shows the market's slides (loyalty_onboarding_slides). */
    @Test
    fun theDealsTutorialShowsItsSlides() {
        open("quavaza://quavaza-tutorial")
        waitFor("Redeem a deal in the restaurant or with your order.")
    }

    /** The program opened from [link] by the signed-in test user, as an install from the store. */
    private fun open(link: String) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        runBlocking { signInTestUser() }
        launch(link)
        answerOnboarding()
    }

    /** The screen closed and opened again from [link], the process staying, as a tapped link does. */
    private fun relaunch(link: String) {
        controller.pause().stop().destroy()
        launch(link)
    }

    private fun launch(link: String) {
        controller = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        // The deals list's footer animation loops forever: the screens compose with a policy that holds endless
        // animations (as Compose's test tooling does), so the main looper can settle.
        activity.window.decorView.let {
            it.compositionContext = it.createLifecycleAwareWindowRecomposer(HoldEndlessAnimations, activity.lifecycle)
        }
        controller.setup()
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

    /** The onboarding's slides answered as a new user answers them: on, not now, not now, not now. */
    private fun answerOnboarding() {
        tap("Next")
        for (slide in listOf("Restaurants near you", "Help us improve the app", "Our partners")) {
            waitFor(slide)
            // not now, again while the slide shows: a tap while the pager still scrolls is lost
            repeat(5) { if (nodes().any { node -> node.labels().any { slide in it } }) tap("FlatSecondary/FlatBase") }
        }
    }

    private object HoldEndlessAnimations : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    }

    private fun nodes(): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        fun roots(view: View): List<SemanticsNode> =
            (if (view is RootForTest) all(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
                (if (view is ViewGroup && view.visibility == View.VISIBLE) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList())
        return roots(activity.window.decorView)
    }

    /** What a node shows or is tagged with: its texts, content description and test tag. */
    private fun SemanticsNode.labels(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(config.getOrNull(SemanticsProperties.TestTag))

    private fun waitFor(label: String) = waitFor { label in it }

    private fun waitFor(shown: (String) -> Boolean) {
        repeat(200) {
            // drawn as a display draws it: the lists lay out their rows
            ScreenReader.screenshot(activity.window.decorView)
            ScreenReader.settle(5)
            if (nodes().any { node -> node.labels().any(shown) }) return
            Thread.sleep(100)
        }
        fail("not shown: " + nodes().flatMap { it.labels() })
    }

    /** Taps the [index]-th control showing or tagged [label] (its own click, or the nearest one within or around it). */
    private fun tap(label: String, index: Int = 0) {
        waitFor(label)
        repeat(3) { ScreenReader.screenshot(activity.window.decorView); ScreenReader.settle(5) } // a sheet or pager comes to rest
        val shown = nodes().filter { node -> node.labels().any { label in it } }
        val node = shown.filter { SemanticsActions.OnClick in it.config }.ifEmpty { shown }[index]
        fun within(n: SemanticsNode): SemanticsNode? =
            n.takeIf { SemanticsActions.OnClick in it.config } ?: n.children.firstNotNullOfOrNull(::within)
        val target = within(node) ?: generateSequence(node.parent) { it.parent }.first { SemanticsActions.OnClick in it.config }
        target.config[SemanticsActions.OnClick].action!!.invoke()
        ScreenReader.settle(5)
    }
}
