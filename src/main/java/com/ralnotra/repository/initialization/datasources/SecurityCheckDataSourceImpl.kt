/*
 * Runs the install and device integrity checks. checkSecurity configures a piracy checker from
 * feature toggles, then suspends until one of the two callback classes resumes it with success or
 * an exception. Those callbacks read verificationPackages and context back from this object.
 * checkRooted, the workspace properties and the work-profile flag are separate synchronous checks
 * over build properties, file paths, process info and user info.
 */
package com.ralnotra.repository.initialization.datasources

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.os.UserManager
import android.provider.Settings
import androidx.annotation.RequiresApi
import com.github.javiersantos.piracychecker.PiracyChecker
import com.github.javiersantos.piracychecker.callback
import com.github.javiersantos.piracychecker.enums.InstallerID
import com.ralnotra.core.FeatureToggle
import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.errors.DeviceRootedException
import java.io.File
import kotlin.coroutines.suspendCoroutine
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

@OptIn(ExperimentalEncodingApi::class)
class SecurityCheckDataSourceImpl(
    internal val context: Context,
    private val featureToggle: FeatureToggles,
) : SecurityCheckDataSource {

    // Android user id of this process, derived from its uid
    private val userId by lazy { Process.myUid() / 100000 }
    private val pid by lazy { Process.myPid() }
    private val userManager by lazy { context.getSystemService(Context.USER_SERVICE) as UserManager }
    private val activityManager by lazy { context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager }

    /**
     * Package names that the failure callback matches against installed packages to confirm a
     * reported pirate app.
     */
    val verificationPackages: List<String> = listOf(
        "com.chelpus.lackypatch",
        "com.dimonvideo.luckypatcher",
        "com.forpda.lp",
        "com.android.vending.billing.InAppBillingService",
        "com.android.vending.billing.InAppBillingSorvice",
        "com.android.vendinc",
        "uret.jasi2169.patcher",
        "zone.jasi2169.uretpatcher",
        "p.jasi2169.al3",
        "cc.madkite.freedom",
        "cc.cz.madkite.freedom",
        "org.creeplays.hack",
        "com.happymod.apk",
        "org.sbtools.gamehack",
        "com.zune.gamekiller",
        "com.aag.killer",
        "com.killerapp.gamekiller",
        "cn.lm.sq",
        "net.schwarzis.game_cih",
        "com.baseappfull.fwd",
        "com.github.oneminusone.disablecontentguard",
        "com.oneminusone.disablecontentguard",
        "cm.aptoide.pt",
        "org.blackmart.market",
        "com.blackmartalpha",
        "com.mobogenie",
        "me.onemobile.android",
        "com.repodroid.app",
        "com.getjar.rewards",
        "com.slideme.sam.manager",
        "net.appcake",
        "ac.market.store",
        "com.appcake",
        "com.zmapp",
        "com.dv.marketmod.installer",
        "org.mobilism.android",
        "com.allinone.free",
    )

    override suspend fun checkSecurity() {
        val checker = PiracyChecker(context)
        // Each check runs unless its "Disabled" toggle reports enabled, so with no such toggle on,
        // the installer, unauthorized-app and APK checks all run.
        if (!featureToggle.isFeatureEnabled(FeatureToggle.ICEnableInstallerIdDisabled)) {
            checker.enableInstallerId(InstallerID.GOOGLE_PLAY)
        }
        if (!featureToggle.isFeatureEnabled(FeatureToggle.ICEnableUnauthorizedAppsCheckDisabled)) {
            checker.enableUnauthorizedAppsCheck()
        }
        if (!featureToggle.isFeatureEnabled(FeatureToggle.ICEnableInstallationCheckerEnableAPKCheckDisabled)) {
            checker.enableAPKCheck()
        }
        runCheck(checker)
    }

    // Starts the checker and suspends until it reports allow or doNotAllow
    private suspend fun runCheck(checker: PiracyChecker) {
        // Only the callbacks resume the continuation, so the caller stays suspended until the
        // checker reports. Both callbacks are registered before start() is called.
        suspendCoroutine<Unit> { cont ->
            checker.callback {
                allow(
                    RunCheckAllowCallback(
                        checker = checker,
                        continuation = cont,
                    )
                )
                doNotAllow(
                    RunCheckDoNotAllowCallback(
                        checker = checker,
                        impl = this@SecurityCheckDataSourceImpl,
                        continuation = cont,
                    )
                )
            }
            checker.start()
        }
    }

    @Throws(DeviceRootedException::class)
    override fun checkRooted() {
        val secureId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // Root is assumed when a non-emulator build (product neither "sdk" nor "google_sdk") that
        // has an ANDROID_ID carries test-keys tags. It is also assumed whenever the Superuser APK
        // exists in the system apps directory, whatever the build.
        val isRooted = (
            Build.PRODUCT != "sdk" &&
            Build.PRODUCT != "google_sdk" &&
            secureId != null &&
            Build.TAGS.contains("test-keys")
        ) || File("/system/app/Superuser.apk").exists()

        if (isRooted) {
            throw DeviceRootedException()
        }
    }

    override val isDualWorkspace: Boolean get() {
        // Path and user-id checks decide first. For example, a userId of 999, or any value from
        // 99000 upward, counts as a dual workspace without a process lookup.
        if (context.filesDir.absolutePath.contains("/data/user/999/") ||
            context.filesDir.absolutePath.contains("/data/data/com.ludashi.dualspace") ||
            userId >= 99000 ||
            userId == 999
        ) {
            return true
        }

        // Otherwise this process's name is compared with the package name. A null process list, or
        // no entry for this pid, yields false.
        val processes = activityManager.runningAppProcesses ?: return false
        val current = processes.firstOrNull { it.pid == pid }?.processName ?: return false
        return current != context.packageName
    }

    override val isSecureFolder: Boolean get() {
        // True only when the package name itself contains ":s".
        return context.packageName.contains(":s")
    }

    override val isWorkProfile: Boolean
        /**
         * Callable only on API 30 and above, as the annotation marks. The value comes from the
         * lazily obtained user manager.
         */
        @RequiresApi(Build.VERSION_CODES.R) get() {
            return userManager.isManagedProfile
        }

    fun decodeVerificationPackages(base64List: List<String>): List<String> {
        // Decodes each entry from Base64 and reads the bytes as UTF-8; a malformed entry makes
        // Base64.decode throw.
        return base64List.map { Base64.decode(it).decodeToString() }
    }
}
