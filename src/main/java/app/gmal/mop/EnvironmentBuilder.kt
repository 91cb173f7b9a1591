/*
 * Collects settings through mutable properties, then build turns them into an Environment by
 * creating the logger, string lookup and device details from the context. Both context and
 * deviceId must be set before build is called; if either is still null, build throws
 * IllegalStateException.
 */
package app.gmal.mop

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

import app.gmal.mop.logging.LogLevel
import app.gmal.mop.logging.Logger
import app.gmal.mop.logging.PlatformLogWriter
import app.gmal.mop.util.LocalizedStringAndroid

public class EnvironmentBuilder {

    public var context: Context? = null
    /**
     * Required: if this is still null, build fails with the "missing deviceId" message.
     */
    public var deviceId: String? = null

    public var logLevel: LogLevel = LogLevel.Trace
    /**
     * Passed through to Environment unchanged, so an unset value stays an empty string.
     */
    public var env: String = ""

    /**
     * The lint suppression covers reading ANDROID_ID, a hardware identifier.
     */
    @SuppressLint("HardwareIds")
    internal fun build(): Environment {
        // Checked first, so a missing context fails before any logger or lookup is created.
        val context = checkNotNull(context)

        val logWriter = PlatformLogWriter(logLevel)
        val logger = Logger("MOP", logWriter)

        val localizedString = LocalizedStringAndroid(resources = context.resources, packageName = context.packageName)

        val deviceInfo = DeviceInfo(
            os = "Android",
            osVersion = Build.VERSION.RELEASE,
            uniqueId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID),
            deviceId = deviceId ?: error("Could not create environment, missing deviceId")
        )

        return Environment(
            applicationContext = context,
            logger = logger,
            localizedString = localizedString,
            deviceInfo = deviceInfo,
            env = env,
        )
    }
}
