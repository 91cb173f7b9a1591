package com.ralnotra.mobileapp

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/**
 * The account jobs as a user runs them: from the launcher, through the program's screens, over the backend stand-in.
 * One class a job's flow, as each test class runs in a process of its own (the program starts once a process).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi", shadows = [ProcessStart::class])
abstract class AccountJobs {
    protected lateinit var controller: ActivityController<MainActivity>

    @After
    fun stopProgramKoin() = stopKoin()

    /** Starts the program from its launcher as a store install, picks the United Kingdom and answers the onboarding. */
    protected fun start() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)).setup()
        shows("MarketPickerIllustration")
        clickables().first().tap() // the region field
        shows("United Kingdom")
        val list = nodes()
        list.take(list.indexOfFirst { "United Kingdom" in text(it) }).last(::clickable).tap()
        shows("United Kingdom")
        clickables().last().tap() // continue
        // the onboarding: location not now, analytics and partners allowed
        for ((slide, answer) in listOf("Welcome" to 0, "Restaurants near you" to 0, "Help us improve the app" to 1, "Our partners" to 1)) {
            shows(slide)
            clickables()[answer].tap()
        }
    }

    /** From the account tab's prompt and the sign-up slides' sign-in button (drawn without semantics) to the sign-in screen. */
    protected fun openSignIn() {
        tap("Account")
        tap("Sign in")
        shows("Join us")
        clickables()[1].tap()
    }

    /** Types the address and password into the sign-in screen and taps its button (the last control). */
    protected fun signIn(address: String, password: String) {
        shows("Forgot password?")
        type(0, address)
        type(1, password)
        clickables().last().tap()
    }

    /** Taps an open dialog's confirmation: its buttons are the last controls, stacked with the confirmation above (their labels are drawn without semantics). */
    protected fun confirmDialog() = clickables().let { it[it.size - 2] }.tap()

    protected fun back() {
        controller.get().onBackPressedDispatcher.onBackPressed()
        ScreenReader.settle(10)
    }

    protected fun enterMailedCode(address: String) {
        shows("Verify your account")
        type(0, mailed(address))
        clickables().last().tap()
    }

    /** The last code or password mailed to [address] by the stand-in's mail service. */
    protected fun mailed(address: String, pattern: String = "code is (\\d{6})"): String {
        val base = GlobalContext.get().get<() -> String>(named("KoinNames.Api.C3BaseUrl"))()
        return Regex(pattern).findAll(URL("$base/mail/$address").readText()).last().groupValues[1]
    }

    /** Runs the screen (drawing its frames, as a display would) until a text containing [part] shows; fails if it never does. */
    protected fun shows(part: String) {
        repeat(150) {
            ScreenReader.settle(10)
            roots().forEach { ScreenReader.screenshot(it) }
            if (nodes().any { part in text(it) }) return
            Thread.sleep(100)
        }
        throw AssertionError("'$part' never showed; the screen shows ${nodes().map(::text).filter { it.isNotBlank() }}")
    }

    /** The activity's window and every dialog's window shown over it. */
    protected fun roots(): List<View> = listOf(controller.get().window.decorView) +
        ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    /** The semantics nodes of every window, in the order they are drawn. */
    protected fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun node(n: SemanticsNode) { out += n; n.children.forEach(::node) }
        fun walk(v: View) {
            if (v is RootForTest) node(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        roots().forEach(::walk)
        return out
    }

    protected fun clickable(n: SemanticsNode) = n.config.getOrNull(SemanticsActions.OnClick) != null
    protected fun clickables() = nodes().filter(::clickable)

    protected fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text } +
        n.config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty() +
        n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().joinToString() +
        n.config.getOrNull(SemanticsProperties.TestTag).orEmpty()

    /** Waits for [label], then taps the last clickable that shows it, itself or in what it holds. */
    protected fun tap(label: String) {
        shows(label)
        fun holds(n: SemanticsNode): Boolean = label in text(n) || n.children.any(::holds)
        (clickables().lastOrNull(::holds) ?: throw AssertionError("nothing to tap shows '$label' in ${nodes().map(::text)}")).tap()
    }

    /** Writes [value] into the [index]-th text field. */
    protected fun type(index: Int, value: String) {
        nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        ScreenReader.settle(10)
    }

    protected fun SemanticsNode.tap() {
        config[SemanticsActions.OnClick].action!!.invoke()
        ScreenReader.settle(10)
    }
}

class SignInAndOutTest : AccountJobs() {
    @Test
    fun signInShowsTheAccountsNameAndSigningOutAsksToSignInAgain() {
        start()
        openSignIn()
        signIn("test@example.com", "wrong")
        shows("Email or password is not correct")
        signIn("test@example.com", "Password1!")
        tap("Personal details")
        shows("Test")
        shows("User")
        back()
        tap("Log out")
        shows("Log out?")
        confirmDialog()
        shows("New: Double Burger") // home
        tap("Account")
        shows("Sign in or create an account")
    }
}

class RegistrationProfileAndPasswordTest : AccountJobs() {
    @Test
    fun aNewUserRegistersWithTheMailedCodeThenChangesTheirNameAndPassword() {
        val address = "new${System.nanoTime()}@example.com"
        start()
        tap("Account")
        tap("Sign in")
        shows("Join us")
        clickables()[2].tap() // create account
        tap("I accept the terms and conditions")
        tap("Collect points with the loyalty programme")
        clickables().last().tap() // continue
        shows("Create an account to collect points and get deals.")
        type(0, "test@example.com")
        type(1, "Password1!")
        clickables().last().tap()
        shows("An account with this email already exists")
        type(0, address)
        clickables().last().tap()
        enterMailedCode(address)
        shows("A few more details")
        clickables().let { it[it.size - 2] }.tap() // skip
        shows("Something for you")
        clickables().last().tap()
        // the loyalty programme, answered on the consent screen, is on in the account
        tap("Loyalty programme")
        shows("You are part of the loyalty programme.")
        assertEquals(ToggleableState.On, nodes().firstNotNullOf { it.config.getOrNull(SemanticsProperties.ToggleableState) })
        back()
        // a changed first name is saved and shown when the details open again
        tap("Personal details")
        shows("Enter your first name")
        clickables()[1].tap() // edit
        type(1, "Tessa")
        clickables()[5].tap() // save
        shows("Tessa")
        back()
        tap("Personal details")
        shows("Tessa")
        back()
        tap("Password and security")
        tap("Change password")
        type(0, "Password1!")
        type(1, "NewPass2!")
        tap("Change password")
        shows("Your password has been changed")
        // signed out, the old password is refused and the new one signs in (with the mailed code: a new account asks for one)
        back()
        tap("Log out")
        confirmDialog()
        shows("New: Double Burger")
        openSignIn()
        signIn(address, "Password1!")
        shows("Email or password is not correct")
        signIn(address, "NewPass2!")
        enterMailedCode(address)
        shows("Personal details")
        // a reset mails a temporary password, which signs in
        tap("Log out")
        confirmDialog()
        shows("New: Double Burger")
        openSignIn()
        tap("Forgot password?")
        type(0, address)
        clickables().last().tap()
        shows("Check your spam folder too.")
        clickables().last().tap() // back to sign in
        signIn(address, mailed(address, "temporary password is ([\\w-]+)\\."))
        enterMailedCode(address)
        shows("Personal details")
    }
}

class TwoStepSignInTest : AccountJobs() {
    @Test
    fun aSignInWithTwoStepVerificationTakesTheMailedCodeAndRefusesAWrongOne() {
        start()
        openSignIn()
        signIn("mfa@example.com", "Password1!")
        shows("Verify your account")
        val code = mailed("mfa@example.com")
        type(0, if (code == "000000") "111111" else "000000")
        clickables().last().tap()
        shows("The code is not correct")
        enterMailedCode("mfa@example.com")
        shows("Personal details")
    }
}

class AccountTransferTest : AccountJobs() {
    @Test
    fun aSignedInAccountsTransferLinkOpensTheTransferWhichStartsANewRegistration() {
        start()
        openSignIn()
        signIn("test@example.com", "Password1!")
        shows("Personal details")
        controller.pause().stop().destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW,
            Uri.parse("quavaza://quavaza-account-registration?marketId=UK&language=en-GB&email=moved@example.com&firstName=Moved"))
            .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup()
        shows("Different country")
        clickables().last().tap() // create account: the signed-in account is signed out, a new one's registration begins
        shows("Before you continue")
    }
}

class PrivacyAndDataTest : AccountJobs() {
    @Test
    fun analyticsTurnedOffInPrivacyAndDataStaysOff() {
        start()
        tap("More")
        tap("Privacy and data")
        shows("Analytics")
        val analytics = { nodes().firstNotNullOf { it.config.getOrNull(SemanticsProperties.ToggleableState) } }
        assertEquals(ToggleableState.On, analytics()) // as the onboarding answered
        tap("Analytics")
        assertEquals(ToggleableState.Off, analytics())
        back()
        tap("Privacy and data")
        shows("Analytics")
        assertEquals(ToggleableState.Off, analytics())
    }
}
