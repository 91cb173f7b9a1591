package com.ralnotra.mobileapp.providers

import android.content.Context
import android.os.Build
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralnotra.mobileapp.BuildConfig

/**
 * What the app knows of its build and device, for crash reports and the debug panel.
 */
class DebugInfoProviderImpl(private val context: Context) : DebugInfoProvider {
    val crashlytics: FirebaseCrashlytics by lazy { FirebaseCrashlytics.getInstance() }

    override val baseDebugInfo: Map<String, String>
        get() {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            return mapOf(
                "applicationId" to context.packageName,
                "versionName" to (packageInfo.versionName ?: ""),
                "versionCode" to packageInfo.longVersionCode.toString(),
                "buildType" to BuildConfig.BUILD_TYPE,
                "device" to "${Build.MANUFACTURER} ${Build.MODEL}",
                "osVersion" to Build.VERSION.RELEASE
            )
        }

    override val debugInfo: Map<String, String>
        get() = baseDebugInfo
}
