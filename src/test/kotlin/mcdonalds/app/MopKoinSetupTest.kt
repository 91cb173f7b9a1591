package mcdonalds.app

import com.ralnotra.dataprovider.mop.McMPaymentRepository
import com.ralnotra.payment.di.PaymentGooglePayHelper
import mcdonalds.dataprovider.ApplicationBuildConfig
import mcdonalds.dataprovider.googlepay.GooglePayHelper
import mcdonalds.dataprovider.payment.PaymentRepository
import mcdonalds.dataprovider.resources.RemoteString
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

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

    @Test
    fun initMopKoinLoadsTheOrderAndPayModulesIntoTheRunningContext() {
        startKoin { }
        val buildConfig = object : ApplicationBuildConfig {
            override fun getBuildType() = ApplicationBuildConfig.BuildType.RELEASE
            override fun getBuildTypeName() = "release"
        }

        MopKoinSetup(RuntimeEnvironment.getApplication(), buildConfig).initMopKoin()

        val koin = GlobalContext.get()
        assertTrue(koin.get<PaymentRepository>() is McMPaymentRepository)
        assertTrue(koin.get<GooglePayHelper>() is PaymentGooglePayHelper)
        assertTrue(koin.getOrNull<RemoteString>() != null)
    }
}
