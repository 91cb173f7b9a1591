package com.ralnotra.payment

import androidx.lifecycle.Lifecycle
import androidx.navigation.findNavController
import com.google.android.material.appbar.MaterialToolbar
import com.ralnotra.mobileapp.ProcessStart
import com.ralnotra.mobileapp.ScreenReader
import com.ralnotra.payment.fragment.PaymentMethodsFragmentDirections
import com.ralnotra.repository.market.MarketRepository
import kotlinx.coroutines.runBlocking
import mcdonalds.dataprovider.intent.McdInternalIntent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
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

    /** A MOLPay bank transfer opens the bank picker, titled with the method the Adyen answer names. */
    @Test
    fun aMolPayMethodOpensItsBankPicker() {
        runBlocking { GlobalContext.get().get<MarketRepository>().storeSelection("UK", "GB", "en", "GB") }
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, McdInternalIntent.SELECT_PAYMENT(false)).setup().get()
        ScreenReader.settle()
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
