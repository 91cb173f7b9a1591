package com.ralnotra.ordering

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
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
import com.ralnotra.tin.R as TinR
import mcdonalds.dataprovider.TaxIdentificationNumberManager
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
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

    /**
     * The tax ID list's add row opens the form; a number saved there is listed, and choosing it closes the screen with it
     * selected, the one the checkout reads when the screen returns.
     */
    @Test
    fun aTaxIdSavedOnTheFormIsListedAndChosen() {
        val activity = Robolectric.buildActivity(TinActivity::class.java, McdInternalIntent.SELECT_TAX_IDENTIFICATION_NUMBER).setup().get()
        ScreenReader.settle()
        fun rows() = activity.findViewById<RecyclerView>(TinR.id.tinRecyclerView)!!.children
        rows().last().performClick()
        ScreenReader.settle()
        assertEquals(TinR.id.enterNewTinFragment, activity.findNavController(TinR.id.nav_host_fragment).currentDestination?.id)
        activity.findViewById<EditText>(TinR.id.taxNumberTextInputEditText)!!.setText("PT123456789")
        activity.findViewById<EditText>(TinR.id.nameTextInputEditText)!!.setText("Ann Example")
        activity.findViewById<View>(TinR.id.doubleButtonRight)!!.performClick()
        ScreenReader.settle()
        rows().first { row -> "PT123456789" in ScreenReader.texts(row) }.performClick()
        ScreenReader.settle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("PT123456789", GlobalContext.get().get<TaxIdentificationNumberManager>().getSelected()?.number)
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
