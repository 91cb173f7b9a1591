package com.ralnotra.ordering

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.navigation.findNavController
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import com.ralnotra.mobileapp.ProcessStart
import com.ralnotra.mobileapp.ScreenReader
import com.ralnotra.ordering.viewmodel.OrderViewModel
import com.ralnotra.payment.PaymentActivity
import com.ralnotra.payment.PaymentReturnActivity
import com.ralnotra.tin.TinActivity
import mcdonalds.dataprovider.intent.McdInternalIntent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The checkout opens the payment methods and the tax ID list through the internal intents: the
 * manifest's filters route each intent to its activity; the tax ID activity opens the list its
 * graph links the intent to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProcessStart::class])
class CheckoutIntentsTest {
    @After
    fun stopProgramKoin() = stopKoin()

    @Test
    fun checkoutsPaymentIntentReachesThePaymentActivity() {
        val resolved = RuntimeEnvironment.getApplication().packageManager
            .resolveActivity(McdInternalIntent.SELECT_PAYMENT(false), 0)
        assertEquals(PaymentActivity::class.java.name, resolved?.activityInfo?.name)
    }

    /** The payment page sends the shopper back through the return address the order gave it: the return screen, which closes. */
    @Test
    fun thePaymentPagesReturnLinkReachesTheReturnScreenWhichCloses() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(OrderViewModel.customRedirectUrls.getValue(PaymentProviderType.RalvoLix)))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)
        assertEquals(PaymentReturnActivity::class.java.name, resolved?.activityInfo?.name)
        assertTrue(Robolectric.buildActivity(PaymentReturnActivity::class.java, link).setup().get().isFinishing)
    }

    @Test
    fun checkoutOpensTheTaxIdList() {
        val destination = open(McdInternalIntent.SELECT_TAX_IDENTIFICATION_NUMBER, TinActivity::class.java, com.ralnotra.tin.R.id.nav_host_fragment)
        assertEquals(com.ralnotra.tin.R.id.tinFragment, destination)
    }

    /** Resolves the intent as the platform would, starts the activity it names and returns its screen. */
    private fun <T : AppCompatActivity> open(intent: Intent, expected: Class<T>, navHost: Int): Int? {
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)
        assertEquals(expected.name, resolved?.activityInfo?.name)
        val controller = Robolectric.buildActivity(expected, intent).setup()
        ScreenReader.settle()
        val activity = controller.get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        return activity.findNavController(navHost).currentDestination?.id
    }
}
