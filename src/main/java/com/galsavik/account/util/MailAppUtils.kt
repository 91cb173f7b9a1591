package com.galsavik.account.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

object MailAppUtils {
    /**
     * Queries the PackageManager for all apps that can handle the mailto: intent,
     * retrieves their display names and package names, deduplicates by package name,
     * and returns them sorted alphabetically.
     *
     * @param context The context used to access the PackageManager
     * @param mailToUri The URI to use for querying mail apps (default: "mailto:")
     * @return List of MailApp objects representing installed mail applications
     */
    fun getInstalledMailApps(
        context: Context,
        mailToUri: String = "mailto:",
    ): List<MailApp> =
        try {
            // SENDTO with a mailto URI matches mail clients only, not every app that accepts
            // shared text.
            val intent =
                Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse(mailToUri)
                }

            val packageManager = context.packageManager
            val resolveInfoList =
                packageManager.queryIntentActivities(
                    intent,
                    PackageManager.MATCH_DEFAULT_ONLY,
                )

            // distinctBy keeps the first entry for each package, so an app with several mailto
            // activities appears once. The label sort is case-sensitive, so "Zmail" comes before
            // "aMail".
            resolveInfoList
                .mapNotNull { resolveInfo ->
                    val label = resolveInfo.loadLabel(packageManager).toString()
                    val packageName = resolveInfo.activityInfo.packageName
                    if (label.isNotEmpty() && packageName.isNotEmpty()) {
                        MailApp(label = label, packageName = packageName)
                    } else {
                        null
                    }
                }.distinctBy { it.packageName }
                .sortedBy { it.label }
        } catch (e: Exception) {
            // Any failure returns an empty list, the same result as having no mail app installed.
            emptyList()
        }

    /**
     * Attempts to open the mail app inbox by launching the app's launcher activity.
     *
     * @param context The context used to access the PackageManager
     * @param packageName The package name of the mail app to open
     * @return true if the app was successfully launched, false otherwise
     */
    fun openMailAppInbox(
        context: Context,
        packageName: String,
    ): Boolean =
        try {
            val packageManager = context.packageManager
            // This is null when the package has no launcher activity or cannot be resolved. Both
            // that case and any exception from starting the activity return false.
            val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
            if (launchIntent != null) {
                context.startActivity(launchIntent)
                true
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
}
