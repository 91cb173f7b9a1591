/*
 * Hands the intent's data, as text, to navigation. A non-null result goes to onSuccess, and a null
 * result or a null intent calls onFailure.
 */
package com.ralnotra.mobileapp.providers.deeplinks

import android.app.Activity
import android.content.Intent
import com.ralnotra.presentation.navigation.Navigation

class MEDSUniversalLinkResolver : UniversalLinkResolver {
    override suspend fun resolve(
        deeplink: Intent?,
        activity: Activity,
        navigation: Navigation,
        onSuccess: (String) -> Unit,
        onFailure: () -> Unit
    ) {
        if (deeplink == null) {
            onFailure()
            return
        }
        // If the data Uri is null, the string template turns it into the text "null".
        val link  = "${deeplink.data}"
        navigation.onMEDSLinkReceived(link)?.also {
            onSuccess(it)
        } ?: run {
            onFailure()
        }
    }
}
