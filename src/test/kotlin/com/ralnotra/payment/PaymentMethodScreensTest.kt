package com.ralnotra.payment

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.adyen.checkout.ui.core.AdyenComponentView
import com.ralnotra.repository.authentication.C3AuthenticationRepository
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import androidx.lifecycle.Lifecycle
import androidx.navigation.findNavController
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.ralnotra.mobileapp.overrideRemoteConfig
import com.ralnotra.mobileapp.ProcessStart
import com.ralnotra.mobileapp.ScreenReader
import com.ralnotra.mobileapp.signInTestUser
import com.ralnotra.payment.fragment.PaymentMethodsFragmentDirections
import kotlinx.coroutines.runBlocking
import mcdonalds.dataprovider.intent.McdInternalIntent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The payment methods screen hands a chosen method on to its own screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProcessStart::class])
class PaymentMethodScreensTest {
    @After
    fun stopProgramKoin() = stopKoin()

    private fun openPaymentMethods(): ActivityController<PaymentActivity> {
        // Signed in, as payment methods are a signed-in user's; the wallet's DS session is the consumer's C3 sign-in's.
        runBlocking {
            signInTestUser()
            GlobalContext.get().get<C3AuthenticationRepository>().login("test@example.com", "Password1!")
        }
        val controller = Robolectric.buildActivity(PaymentActivity::class.java, McdInternalIntent.SELECT_PAYMENT(false)).setup()
        ScreenReader.settle()
        return controller
    }

    /** Klarna Pay Now on (the market's Adyen provider is on in the shipped settings; Klarna is off there). */
    private fun enableAdyen() {
        overrideRemoteConfig(on = setOf("order_sharedlibSettings_paymentMethods_enableKlarnaPayNow"))
    }

    /** Main-thread time passes with the wait's, so the list's debounced update runs and its background diff is shown. */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 400) {
            if (done()) break
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        ScreenReader.settle()
    }

    /** The payment methods list's row with a text that starts with [text], once the list shows it. */
    private fun row(activity: PaymentActivity, text: String): View {
        fun find() = activity.findViewById<RecyclerView>(R.id.paymentMethodRecyclerView)?.children
            ?.firstOrNull { row -> ScreenReader.texts(row).any { it.startsWith(text) } }
        waitFor { find() != null }
        return find() ?: throw AssertionError("no row $text in ${ScreenReader.texts(activity.window.decorView)}")
    }

    /**
     * A card's number, name, expiry date and security code pass the checks, so the card form's Save turns on; the payment
     * screen's error view stays hidden (errors show in dialogs).
     */
    @Test
    fun aFilledCardFormCanBeSaved() {
        val activity = openPaymentMethods().get()
        activity.findNavController(R.id.nav_host_fragment)
            .navigate(PaymentMethodsFragmentDirections.actionPaymentMethodToPaymentMastercardCreditCard(false))
        ScreenReader.settle()
        assertFalse(activity.findViewById<View>(R.id.errorView)!!.isShown)
        val save = activity.findViewById<MaterialButton>(R.id.doubleButtonRight)!!
        assertFalse(save.isEnabled)
        activity.findViewById<EditText>(R.id.cardNumber)!!.setText("5555 5555 5555 4444")
        activity.findViewById<EditText>(R.id.nameOnCard)!!.setText("Ann Example")
        activity.findViewById<EditText>(R.id.expiryDate)!!.setText("12/30")
        activity.findViewById<EditText>(R.id.cvv)!!.setText("123")
        ScreenReader.settle()
        assertTrue(save.isEnabled)
    }

    /** A MOLPay bank transfer opens the bank picker, titled with the method the Adyen answer names. */
    @Test
    fun aMolPayMethodOpensItsBankPicker() {
        val activity = openPaymentMethods().get()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        val adyenAnswer = """{"paymentMethods":[{"type":"molpay_ebanking_fpx_MY","name":"Online banking",
            "details":[{"key":"issuer","items":[{"id":"fpx_mb2u","name":"Maybank2u"}]}]}]}"""
        navController.navigate(PaymentMethodsFragmentDirections.actionPaymentMethodToPaymentMolpay(adyenAnswer))
        ScreenReader.settle()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        assertEquals(R.id.payment_molpay, navController.currentDestination?.id)
        val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        assertEquals("Online banking", screen.requireView().findViewById<MaterialToolbar>(R.id.toolbar)!!.title)
    }

    /**
     * An Adyen card's add button opens its form; save with the card incomplete stays there, and the card typed there is stored
     * in the wallet and listed under its nickname.
     */
    @Test
    fun anAdyenCardAddedThroughItsFormIsListed() {
        enableAdyen()
        val activity = openPaymentMethods().get()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        row(activity, "Credit or debit card").performClick()
        fun fields() = activity.findViewById<AdyenComponentView>(R.id.adyenCardView)?.children?.filterIsInstance<EditText>()?.toList()
        waitFor { fields()?.isNotEmpty() == true }
        assertEquals(R.id.payment_adyen_credit_card, navController.currentDestination?.id)
        val save = activity.findViewById<MaterialButton>(R.id.doubleButtonRight)!!
        fields()!!.zip(listOf("4111111111111111", "03/30", "", "Ann Example")).forEach { (field, text) -> field.setText(text) }
        activity.findViewById<EditText>(R.id.nickNameTextInputEditText)!!.setText("Travel card")
        save.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(activity.findViewById<View>(R.id.loadingHolder)!!.isShown)
        fields()!![2].setText("737")
        save.performClick()
        row(activity, "Travel card •••• 1111")
        assertEquals(R.id.payment_method, navController.currentDestination?.id)
    }

    /**
     * Klarna Pay Now's add button opens its screen, which sends the shopper to Klarna; approved there, the browser's return
     * link reaches the payment screen and Klarna is stored and listed.
     */
    @Test
    fun klarnaPayNowApprovedOnKlarnasPageIsListed() {
        enableAdyen()
        val controller = openPaymentMethods()
        val activity = controller.get()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        row(activity, "Klarna Pay Now").performClick()
        var klarnaPage: Intent? = null
        waitFor { shadowOf(activity).nextStartedActivity?.also { klarnaPage = it } != null }
        assertEquals(R.id.payment_klarna, navController.currentDestination?.id)
        // Klarna's page (the stand-in's approves at once) sends the shopper back to the app's return link, which the
        // browser hands to the payment screen that is waiting for it.
        val page = URL(klarnaPage!!.dataString).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        val back = Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location"))).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(PaymentActivity::class.java.name, activity.packageManager.resolveActivity(back, 0)?.activityInfo?.name)
        controller.newIntent(back)
        row(activity, "Klarna Pay Now ••••")
        assertEquals(R.id.payment_method, navController.currentDestination?.id)
    }
}
