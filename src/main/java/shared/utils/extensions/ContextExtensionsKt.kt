package shared.utils.extensions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.Settings
import androidx.core.net.toUri

/**
 * Check if the intent is available or not in the given device.
 *
 * @param intent The intent what we want to check.
 *
 * @return Does the intent is available or not.
 */
fun Context.isIntentAvailable(intent: Intent): Boolean {
    val packageManager = this.packageManager
    // MATCH_DEFAULT_ONLY keeps only activities accepting CATEGORY_DEFAULT, as an implicit
    // startActivity needs.
    val list: List<ResolveInfo> = packageManager.queryIntentActivities(
        intent,
        PackageManager.MATCH_DEFAULT_ONLY,
    )
    return list.isNotEmpty()
}

/**
 * Move to the Settings of the app.
 */
fun Context.openAppSetting(){
    // Opens this app's system details page; nothing catches a failure to find a handling activity
    // here.
    this.startActivity(
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", this.packageName, null)
        )
    )
}

/**
 * Start the activity by uri string what might have. If the uri String is null it will not start the activity.
 */
fun Context.startActivityByUriString(uriString: String?) {
    if (uriString != null) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, uriString.toUri())
            // Unresolvable URIs are skipped silently, and exceptions from parsing or launching are
            // swallowed.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        } catch (e: Exception) {
            // Launch failures are ignored.
        }
    }
}
