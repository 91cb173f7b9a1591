package mcdonalds.app

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.ralnotra.dataprovider.mop.McMPaymentRepository
import com.kochava.measurement.base.Measurement
import com.ralnotra.payment.di.PaymentGooglePayHelper
import mcdonalds.core.R
import mcdonalds.core.util.McDialogBuilder
import mcdonalds.dataprovider.ApplicationBuildConfig
import mcdonalds.dataprovider.googlepay.GooglePayHelper
import mcdonalds.dataprovider.payment.PaymentRepository
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.CommerceTrackingKeys
import mcdonalds.dataprovider.tracking.model.CommerceTrackingModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The start hands the order-and-pay code to MopKoinSetup: afterwards the running Koin context
 * serves the payment repository, the Google Pay helper and the remote strings the screens inject.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MopKoinSetupTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private val buildConfig = object : ApplicationBuildConfig {
        override fun getBuildType() = ApplicationBuildConfig.BuildType.RELEASE
        override fun getBuildTypeName() = "release"
    }

    @Test
    fun initMopKoinLoadsTheOrderAndPayModulesIntoTheRunningContext() {
        startKoin { }
        MopKoinSetup(RuntimeEnvironment.getApplication(), buildConfig).initMopKoin()

        val koin = GlobalContext.get()
        assertTrue(koin.get<PaymentRepository>() is McMPaymentRepository)
        assertTrue(koin.get<GooglePayHelper>() is PaymentGooglePayHelper)
        assertTrue(koin.getOrNull<RemoteString>() != null)
    }

    /** The ordering, payment and address screens show their errors through the dialog builder the start serves. */
    @Test
    fun theOrderingScreensErrorDialogIsShownAndItsButtonAnswers() {
        startKoin { }
        MopKoinSetup(RuntimeEnvironment.getApplication(), buildConfig).initMopKoin()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.McdTheme)
        val activity = controller.setup().get()
        var submitted = false

        GlobalContext.get().get<McDialogBuilder>()
            .showDefault(activity, "Order failed", "Please try again", "OK", onSubmit = { submitted = true }).subscribe()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(submitted)
    }

    /** A completed order that the ordering analytics track reaches the measurement SDK through the tracker the start registers. */
    @Test
    fun aCompletedOrderIsSentToTheMeasurementSdk() {
        startKoin { }
        MopKoinSetup(RuntimeEnvironment.getApplication(), buildConfig).initMopKoin()
        Measurement.getInstance().startWithAppGuid(RuntimeEnvironment.getApplication(), "app-guid")
        val keys = GlobalContext.get().get<CommerceTrackingKeys>()

        TrackingManager.trackCommerce(CommerceTrackingModel(CommerceTrackingModel.Event.ECOMMERCE_PURCHASE,
            bundleOf(keys.VALUE to 12.5, keys.CURRENCY to "GBP")))

        val order = Measurement.getInstance().sentEvents.single()
        assertEquals("Completed_Order", order.eventName)
        assertEquals("12.5", order.customValues["sum"])
        assertEquals("GBP", order.customValues["currency"])
    }
}
