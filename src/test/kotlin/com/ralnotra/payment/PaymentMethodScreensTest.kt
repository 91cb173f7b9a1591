package com.ralnotra.payment

import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.navigation.findNavController
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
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

    private fun openPaymentMethods(): PaymentActivity {
        // Signed in, as payment methods are a signed-in user's (the wallet's DS session needs the consumer's token).
        runBlocking { signInTestUser() }
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, McdInternalIntent.SELECT_PAYMENT(false)).setup().get()
        ScreenReader.settle()
        return activity
    }

    /** A card's number, name, expiry date and security code pass the checks, so the card form's Save turns on. */
    @Test
    fun aFilledCardFormCanBeSaved() {
        val activity = openPaymentMethods()
        activity.findNavController(R.id.nav_host_fragment)
            .navigate(PaymentMethodsFragmentDirections.actionPaymentMethodToPaymentMastercardCreditCard(false))
        ScreenReader.settle()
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
        val activity = openPaymentMethods()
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
}
