// Stand-in for the outside library PiracyChecker (com.github.javiersantos:piracychecker, not served
// by a registry here), written from its callers in the app's security check: the checks it runs are
// real (the installer of this package, pirate apps installed, pirate-app archives left on storage),
// and the first one that fails is reported to the doNotAllow callback; otherwise allow is called.
package com.github.javiersantos.piracychecker

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import com.github.javiersantos.piracychecker.callbacks.AllowCallback
import com.github.javiersantos.piracychecker.callbacks.DoNotAllowCallback
import com.github.javiersantos.piracychecker.enums.AppType
import com.github.javiersantos.piracychecker.enums.InstallerID
import com.github.javiersantos.piracychecker.enums.PiracyCheckerError
import com.github.javiersantos.piracychecker.enums.PirateApp
import java.io.File

class PiracyChecker(private var context: Context?) {

    private val installerIds = mutableListOf<InstallerID>()
    private var unauthorizedAppsCheck = false
    private var apkCheck = false
    private var allowCallback: AllowCallback? = null
    private var doNotAllowCallback: DoNotAllowCallback? = null

    fun enableInstallerId(vararg installerID: InstallerID): PiracyChecker = apply { installerIds += installerID }

    fun enableUnauthorizedAppsCheck(): PiracyChecker = apply { unauthorizedAppsCheck = true }

    fun enableAPKCheck(): PiracyChecker = apply { apkCheck = true }

    fun allowCallback(allowCallback: AllowCallback): PiracyChecker = apply { this.allowCallback = allowCallback }

    fun doNotAllowCallback(doNotAllowCallback: DoNotAllowCallback): PiracyChecker =
        apply { this.doNotAllowCallback = doNotAllowCallback }

    fun start() {
        val context = context ?: return
        if (installerIds.isNotEmpty()) {
            val installer = installerOf(context)
            if (installerIds.none { installer in it.packageNames }) {
                doNotAllowCallback?.doNotAllow(PiracyCheckerError.INVALID_INSTALLER_ID, null)
                return
            }
        }
        if (unauthorizedAppsCheck) {
            installedPirateApp(context)?.let {
                doNotAllowCallback?.doNotAllow(PiracyCheckerError.PIRATE_APP_INSTALLED, it)
                return
            }
        }
        if (apkCheck) {
            pirateAppArchive()?.let {
                doNotAllowCallback?.doNotAllow(PiracyCheckerError.BLOCK_PIRATE_APP, it)
                return
            }
        }
        allowCallback?.allow()
    }

    fun destroy() {
        allowCallback = null
        doNotAllowCallback = null
        context = null
    }

    @Suppress("DEPRECATION")
    private fun installerOf(context: Context): String? = runCatching {
        val pm = context.packageManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            pm.getInstallSourceInfo(context.packageName).installingPackageName
        } else {
            pm.getInstallerPackageName(context.packageName)
        }
    }.getOrNull()

    private fun installedPirateApp(context: Context): PirateApp? {
        val pm = context.packageManager
        return PIRATE_APPS.firstOrNull { app ->
            try {
                pm.getPackageInfo(app.packageName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun pirateAppArchive(): PirateApp? {
        val downloads = runCatching {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        }.getOrNull() ?: return null
        val archives = downloads.listFiles { f: File -> f.name.endsWith(".apk", ignoreCase = true) } ?: return null
        return PIRATE_APPS.firstOrNull { app -> archives.any { it.name.contains(app.packageName, ignoreCase = true) } }
    }

    private companion object {
        val PIRATE_APPS = listOf(
            PirateApp("LuckyPatcher", "com.chelpus.lackypatch", AppType.PIRATE),
            PirateApp("LuckyPatcher", "com.dimonvideo.luckypatcher", AppType.PIRATE),
            PirateApp("LuckyPatcher", "com.forpda.lp", AppType.PIRATE),
            PirateApp("UretPatcher", "uret.jasi2169.patcher", AppType.PIRATE),
            PirateApp("Freedom", "cc.madkite.freedom", AppType.PIRATE),
            PirateApp("CreeHack", "org.creeplays.hack", AppType.PIRATE),
            PirateApp("HappyMod", "com.happymod.apk", AppType.PIRATE),
            PirateApp("Game Hacker", "org.sbtools.gamehack", AppType.PIRATE),
            PirateApp("Game Killer", "com.zune.gamekiller", AppType.PIRATE),
            PirateApp("Aptoide", "cm.aptoide.pt", AppType.STORE),
            PirateApp("BlackMart", "org.blackmart.market", AppType.STORE),
            PirateApp("Mobogenie", "com.mobogenie", AppType.STORE),
            PirateApp("ACMarket", "ac.market.store", AppType.STORE),
        )
    }
}

/** Callbacks set as a block: `checker.callback { allow(...); doNotAllow(...) }`. */
class PiracyCheckerCallbacksDSL internal constructor(private val checker: PiracyChecker) {
    fun allow(allowCallback: AllowCallback) {
        checker.allowCallback(allowCallback)
    }

    fun doNotAllow(doNotAllowCallback: DoNotAllowCallback) {
        checker.doNotAllowCallback(doNotAllowCallback)
    }
}

fun PiracyChecker.callback(callbacks: PiracyCheckerCallbacksDSL.() -> Unit) {
    PiracyCheckerCallbacksDSL(this).apply(callbacks)
}
