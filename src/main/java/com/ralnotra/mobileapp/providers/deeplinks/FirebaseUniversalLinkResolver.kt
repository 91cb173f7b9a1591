/*
 * Resolves an intent through Firebase Dynamic Links and passes the linkScreen query value of the
 * resolved link to onSuccess. A null intent is replaced by an empty Intent. The listeners are tied
 * to the activity, and resolve returns before either one runs. A success with no link or no
 * linkScreen calls neither callback.
 */
package com.ralnotra.mobileapp.providers.deeplinks

import android.app.Activity
import android.content.Intent
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.ralnotra.presentation.navigation.Navigation

class FirebaseUniversalLinkResolver : UniversalLinkResolver {
    override suspend fun resolve(
        deeplink: Intent?,
        activity: Activity,
        navigation: Navigation,
        onSuccess: (String) -> Unit,
        onFailure: () -> Unit
    ) {
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(deeplink ?: Intent())
            .addOnSuccessListener(activity, { pendingDynamicLinkData ->
                pendingDynamicLinkData.link?.getQueryParameter("linkScreen")?.also {
                    onSuccess(it)
                }
            })
            .addOnFailureListener(activity, { onFailure() })
    }
}
