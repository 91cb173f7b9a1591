/*
 * Chooses the resolver for an incoming intent. A link whose host contains a MEDS_LINKS entry, or
 * whose scheme equals GMAL_DEEPLINK, goes to the MEDS resolver. Every other intent, including a
 * null one, goes to the Firebase resolver.
 */
package com.ralnotra.mobileapp.providers.deeplinks

import android.app.Activity
import android.content.Intent
import com.ralnotra.presentation.navigation.Navigation

class UniversalLinkResolverProvider(
    private val firebaseUniversalLinkResolver: FirebaseUniversalLinkResolver,
    private val medsUniversalLinkResolver: MEDSUniversalLinkResolver
) {
    companion object {
        val MEDS_LINKS = listOf("links.app.example", "links-dev.app.example", "links-stg.app.example")
        const val GMAL_DEEPLINK = "quavaza"
    }

    suspend fun resolveDeeplink(
        deeplink: Intent?,
        activity: Activity,
        navigation: Navigation,
        onSuccess: (String) -> Unit,
        onFailure: () -> Unit
    ) {
        val uri = deeplink?.data
        // This is a substring match: "links-stg.app.example" matches, and so would any longer host
        // that contains an entry.
        val meds = MEDS_LINKS.any {
            uri?.host?.contains(it) ?: false
        }
        val scheme = uri?.scheme
        // && binds tighter than ||, so this reads as meds or an exact, case-sensitive scheme
        // match.
        if (meds || scheme != null && scheme == GMAL_DEEPLINK) {
            medsUniversalLinkResolver.resolve(deeplink, activity, navigation, onSuccess, onFailure)
        } else {
            firebaseUniversalLinkResolver.resolve(deeplink, activity, navigation, onSuccess, onFailure)
        }
    }
}
