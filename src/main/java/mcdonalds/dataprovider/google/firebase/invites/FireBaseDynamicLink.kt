/*
 * Resolves a Firebase dynamic link carried by an Intent asynchronously and reports the in-app URL
 * or an error through the callback. On success, the link's query parameters are first offered for
 * saving as migration data. Then appUrl is read: account OTP URLs get a marker suffix and are not
 * tracked, while other URLs are tracked before being returned. Each listener makes exactly one
 * callback call.
 */
package mcdonalds.dataprovider.google.firebase.invites

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import mcdonalds.dataprovider.QuavaZaDataProvider
import mcdonalds.dataprovider.QuavaZaURLHandler
import mcdonalds.dataprovider.MigrationData
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.invites.DeepLinkResolver
import mcdonalds.dataprovider.tracking.TrackingManager

/**
 * Resolves Firebase dynamic links into in-app URLs and stores migration data carried by the link.
 */
class FireBaseDynamicLink(private val mContext: Context?) : DeepLinkResolver {

    /**
     * Saving happens only if at least one of marketId, language or email is present. A link
     * carrying only ?phone=123 stores nothing, even though phone would otherwise be saved.
     */
    private fun saveMigrationDataIfNecessary(deepLink: Uri) {
        val marketParam = deepLink.getQueryParameter("marketId")
        val language = deepLink.getQueryParameter("language")
        val email = deepLink.getQueryParameter("email")
        if (email == null && marketParam == null && language == null) return

        // With a null context, which the module invoker can pass, the data is silently dropped.
        if (mContext != null) {
            // Absent parameters reach the setters as null.
            MigrationData(mContext)
                .setMarketId(marketParam)
                .setLanguage(language)
                .setEmail(email)
                .setPhone(deepLink.getQueryParameter("phone"))
                .setFirstName(deepLink.getQueryParameter("firstName"))
                .setLastName(deepLink.getQueryParameter("lastName"))
                .setGender(deepLink.getQueryParameter("gender"))
                .setBirthMonthYear(deepLink.getQueryParameter("birthMonthYear"))
                .setPostCode(deepLink.getQueryParameter("postCode"))
                .saveMigrationData(mContext)
        }
    }

    /**
     * Intent Resolver
     *
     * @param intent is the valid intent.
     * @param callBack is the (firebase) deep link resolver action call back.
     */
    override fun resolveIntent(intent: Intent, callBack: QuavaZaDataProvider.DataProviderCallBack<String>) {
        // Returns immediately; the callback fires later, when the Task completes.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener { pendingDynamicLink: PendingDynamicLinkData? ->
                val deepLink = pendingDynamicLink?.link
                if (deepLink != null) {
                    // Runs before the appUrl check, so a link that ends in the "no appUrl" error
                    // still has its migration data saved.
                    saveMigrationDataIfNecessary(deepLink)
                    val appUrl = deepLink.getQueryParameter("appUrl")
                    if (appUrl != null) {
                        // This is a prefix match. A matching URL gets "FirebaseOtpDynamicLink"
                        // appended with no separator, and it skips trackDeepLink.
                        if (appUrl.startsWith(QuavaZaURLHandler.McDPath.ACCOUNT_OTP.path)) {
                            callBack.onSuccess(appUrl + ("FirebaseOtpDynamicLink"));
                        } else {
                            // Tracks the whole dynamic link string, not just appUrl.
                            TrackingManager.trackDeepLink(deepLink.toString())
                            callBack.onSuccess(appUrl)
                        }
                    } else {
                        // A missing appUrl and a missing link both use NOT_EXIST; only the message
                        // tells them apart.
                        val noAppUrlFoundError = McDException("FireBaseDynamicLink", McDError.NOT_EXIST)
                        callBack.onError(noAppUrlFoundError, "no appUrl found in dynamic link")
                    }
                } else {
                    val noFireBaseDynamicLink = McDException("FireBaseDynamicLink", McDError.NOT_EXIST)
                    callBack.onError(noFireBaseDynamicLink, "no dynamic link found")
                }
            }
            .addOnFailureListener { e: Exception ->
                e.also { it.toString() }
                // Any Task failure maps to GENERAL, and e.message may be null.
                callBack.onError(McDException("FireBaseDynamicLink", McDError.GENERAL), e.message)
            }
    }
}
