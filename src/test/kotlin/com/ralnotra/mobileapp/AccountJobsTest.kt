package com.ralnotra.mobileapp

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * The account jobs as a user runs them: from the launcher, through the program's screens, over the backend stand-in.
 * One class a job's flow, as each test class runs in a process of its own (the program starts once a process).
 */
abstract class AccountJobs : JobScreens() {
    /** From the account tab's prompt and the sign-up slides' sign-in button (drawn without semantics) to the sign-in screen. */
    protected fun openSignIn() {
        tap("Account")
        tap("Sign in")
        waitFor("Join us")
        tap(1)
    }

    /** Types the address and password into the sign-in screen and taps its button (the last control). */
    protected fun signIn(address: String, password: String) {
        waitFor("Forgot password?")
        type(0, address)
        type(1, password)
        tap(-1)
    }

    /** Taps an open dialog's confirmation: its buttons are the last controls, stacked with the confirmation above (their labels are drawn without semantics). */
    protected fun confirmDialog() = tap(-2)

    protected fun enterMailedCode(address: String) {
        waitFor("Verify your account")
        type(0, mailed(address))
        tap(-1)
    }
}

class SignInAndOutTest : AccountJobs() {
    @Test
    fun signInShowsTheAccountsNameAndSigningOutAsksToSignInAgain() {
        start()
        openSignIn()
        signIn("nobody@example.com", "Password1!")
        waitFor("Email not recognised") // under the email field
        signIn("test@example.com", "wrong")
        waitFor("Email or password is not correct")
        // the keyboard's send action on the password field signs in as the button does
        type(0, "test@example.com")
        type(1, "Password1!")
        nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[1].config[SemanticsActions.OnImeAction].action!!.invoke()
        settle()
        tap("Personal details")
        waitFor("Test")
        waitFor("User")
        back()
        tap("Log out")
        waitFor("Log out?")
        confirmDialog()
        waitFor("Sign in or create an account") // the account screen, the tab's root, asks to sign in again
    }
}

class RegistrationProfileAndPasswordTest : AccountJobs() {
    @Test
    fun aNewUserRegistersWithTheMailedCodeThenChangesTheirNameAndPassword() {
        val address = "new${System.nanoTime()}@example.com"
        start()
        tap("Account")
        tap("Sign in")
        waitFor("Join us")
        tap(2) // create account
        tap("I accept the terms and conditions")
        tap("Collect points with the loyalty programme")
        tap(-1) // continue
        waitFor("Create an account to collect points and get deals.")
        type(0, "abc")
        type(1, "Password1!")
        tap(-1)
        waitFor("Enter a valid email") // under the email field
        type(0, "test@example.com")
        type(1, "Password1!")
        tap(-1)
        waitFor("An account with this email already exists")
        type(0, address)
        tap(-1)
        enterMailedCode(address)
        waitFor("A few more details")
        tap(-2) // skip
        waitFor("Something for you")
        tap(-1)
        // the loyalty programme, answered on the consent screen, is on in the account
        tap("Loyalty programme")
        waitFor("You are part of the loyalty programme.")
        assertEquals(ToggleableState.On, nodes().firstNotNullOf { it.config.getOrNull(SemanticsProperties.ToggleableState) })
        back()
        // a changed first name is saved and shown when the details open again
        tap("Personal details")
        waitFor("Enter your first name")
        tap(1) // edit
        type(1, "Tessa")
        tap(5) // save
        waitFor("Tessa")
        back()
        tap("Personal details")
        waitFor("Tessa")
        back()
        tap("Password and security")
        tap("Change password")
        type(0, "Nope1234!") // not the current password: refused by the stand-in
        type(1, "NewPass2!")
        tap("Change password")
        waitFor("The current password is not correct")
        type(0, "Password1!")
        type(1, "NewPass2!")
        tap("Change password")
        waitFor("Your password has been changed")
        // signed out, the old password is refused and the new one signs in (with the mailed code: a new account asks for one)
        back()
        tap("Log out")
        confirmDialog()
        waitFor("Sign in or create an account")
        openSignIn()
        signIn(address, "Password1!")
        waitFor("Email or password is not correct")
        signIn(address, "NewPass2!")
        enterMailedCode(address)
        waitFor("Personal details")
        // a reset mails a temporary password, which signs in
        tap("Log out")
        confirmDialog()
        waitFor("Sign in or create an account")
        openSignIn()
        tap("Forgot password?")
        type(0, "nobody")
        tap(-1)
        waitFor("Enter a valid email") // under the email field
        type(0, address)
        tap(-1)
        waitFor("Check your spam folder too.")
        tap(-1) // back to sign in
        signIn(address, mailed(address, "temporary password is ([\\w-]+)\\."))
        enterMailedCode(address)
        waitFor("Personal details")
    }
}

class TwoStepSignInTest : AccountJobs() {
    @Test
    fun aSignInWithTwoStepVerificationTakesTheMailedCodeAndRefusesAWrongOne() {
        start()
        openSignIn()
        signIn("mfa@example.com", "Password1!")
        waitFor("Verify your account")
        val code = mailed("mfa@example.com")
        type(0, if (code == "000000") "111111" else "000000")
        tap(-1)
        waitFor("The code is not correct")
        enterMailedCode("mfa@example.com")
        waitFor("Personal details")
        // an account of another market: after the sign-in's code its move to this market asks for a second mailed code
        tap("Log out")
        confirmDialog()
        waitFor("Sign in or create an account")
        openSignIn()
        signIn("transfer@example.com", "Password1!")
        enterMailedCode("transfer@example.com")
        waitFor("Enter the code we sent you.")
        type(0, if (mailed("transfer@example.com") == "000000") "111111" else "000000")
        tap(-1)
        waitFor("The code is not correct")
        enterMailedCode("transfer@example.com")
        tap("Personal details") // the account screen, signed in (fails without the guard's Mfa origin: a blank screen)
        waitFor("Moved")
        waitFor("Abroad")
    }
}

class AccountTransferTest : AccountJobs() {
    @Test
    fun aSignedInAccountsTransferLinkRegistersTheLinksAccountWithItsPrefilledAddressAndName() {
        val address = "moved${System.nanoTime()}@example.com"
        start()
        openSignIn()
        signIn("test@example.com", "Password1!")
        waitFor("Personal details")
        relaunch("quavaza://quavaza-account-registration?marketId=UK&language=en-GB&email=$address&firstName=Moved")
        waitFor("Different country")
        tap(-1) // create account: the signed-in account is signed out, a new one's registration begins
        tap("I accept the terms and conditions")
        tap("Collect points with the loyalty programme")
        tap(-1) // continue
        waitFor(address) // the form holds the link's address
        type(1, "Password1!")
        tap(-1)
        enterMailedCode(address)
        waitFor("Moved") // the link's first name
        tap(-1) // continue
        waitFor("Something for you")
        tap(-1)
        waitFor("New: Double Burger") // home
        tap("Account")
        tap("Personal details")
        waitFor(address)
        waitFor("Moved")
    }
}

class DeleteAccountTest : AccountJobs() {
    @Test
    fun deletingAnAccountSignsOutAndOpensTheDeletionPageWhichRefusesAnAccountUnderLegalHold() {
        start()
        openSignIn()
        signIn("hold@example.com", "Password1!")
        tap("Delete account")
        waitFor("Remove your account and its data.")
        tap("Delete account")
        waitFor("You will need to sign in again.")
        tap("Log out") // the dialog's confirmation, by its label
        lateinit var page: Intent // the browser, asked for the deletion page once signed out
        until { shadowOf(activity).nextStartedActivity?.also { page = it } != null }
        assertEquals("/dif/deregister", page.data!!.path)
        back()
        tap("Account")
        waitFor("Sign in or create an account")
        // the page, sent for the account under legal hold, refuses to delete it
        val form = URL(page.dataString).openConnection() as HttpURLConnection
        form.doOutput = true
        form.outputStream.use { it.write("email=hold%40example.com&password=Password1%21".toByteArray()) }
        assertEquals(409, form.responseCode)
    }
}

/** Delete account's terms link opens the terms page the shipped settings give, in the browser. */
class AccountTermsLinkTest : AccountJobs() {
    @Test
    fun deleteAccountsTermsLinkOpensTheTermsPage() {
        start()
        openSignIn()
        signIn("test@example.com", "Password1!")
        tap("Delete account")
        tap("Before you delete")
        assertTrue(until { shadowOf(activity).nextStartedActivity?.dataString == "https://www.example.com/terms" })
    }
}

/**
 * Portugal's settings give the account a communication consent (Communication settings): its answer, given on its screen,
 * is saved with the account, so the screen opened again and the account signed in again show it.
 */
class CommunicationSettingsTest : AccountJobs() {
    @Test
    fun aCommunicationConsentTurnedOffStaysOffWhenReopenedAndAfterSigningInAgain() {
        val consent = "Send me offers and news by email"
        val answer = { nodes().firstNotNullOf { it.config.getOrNull(SemanticsProperties.ToggleableState) } }
        fun open() { tap("Communication settings"); waitFor(consent) }
        start(market = "Portugal")
        openSignIn()
        signIn("test@example.com", "Password1!")
        open()
        assertEquals(ToggleableState.Off, answer())
        tap(consent)
        assertTrue(until { answer() == ToggleableState.On })
        back()
        open()
        assertEquals(ToggleableState.On, answer())
        tap(consent)
        assertTrue(until { answer() == ToggleableState.Off })
        back()
        open()
        assertEquals(ToggleableState.Off, answer())
        back()
        tap("Log out")
        confirmDialog()
        openSignIn()
        signIn("test@example.com", "Password1!")
        open()
        assertEquals(ToggleableState.Off, answer())
    }
}

class PrivacyAndDataTest : AccountJobs() {
    @Test
    fun analyticsTurnedOffInPrivacyAndDataStaysOff() {
        start()
        tap("More")
        tap("Privacy and data")
        waitFor("Analytics")
        val analytics = { nodes().firstNotNullOf { it.config.getOrNull(SemanticsProperties.ToggleableState) } }
        assertEquals(ToggleableState.On, analytics()) // as the onboarding answered
        tap("Analytics")
        assertEquals(ToggleableState.Off, analytics())
        back()
        tap("Privacy and data")
        waitFor("Analytics")
        assertEquals(ToggleableState.Off, analytics())
    }
}
