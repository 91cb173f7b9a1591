package com.ralnotra.repository.initialization

import com.ralnotra.core.FeatureToggle
import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.errors.SecurityCheckInvalidInstallationSourceException
import com.ralnotra.repository.initialization.datasources.SecurityCheckDataSourceImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The start's security check: with no toggle turning a check off, an install that did not come
 * from the store is refused, and one from the store passes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SecurityCheckTest {

    private val context = RuntimeEnvironment.getApplication()

    private val noToggles = object : FeatureToggles {
        override fun isFeatureEnabled(feature: FeatureToggle) = false
        override suspend fun <T> runIf(feature: FeatureToggle, label: String, block: suspend () -> T) =
            Result.success(block())
    }

    @Test
    fun onlyAnInstallFromTheStorePassesTheSecurityCheck() {
        val securityCheck = SecurityCheckDataSourceImpl(context, noToggles)

        assertThrows(SecurityCheckInvalidInstallationSourceException::class.java) {
            runBlocking { securityCheck.checkSecurity() }
        }

        shadowOf(context.packageManager).setInstallSourceInfo(context.packageName, "com.android.vending", "com.android.vending")
        runBlocking { securityCheck.checkSecurity() }
    }
}
