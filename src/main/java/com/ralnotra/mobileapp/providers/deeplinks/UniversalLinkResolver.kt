/*
 * Contract shared by link resolvers, which report a resolved string through onSuccess or a failure
 * through onFailure instead of returning it.
 */
package com.ralnotra.mobileapp.providers.deeplinks

import android.app.Activity
import android.content.Intent
import com.ralnotra.presentation.navigation.Navigation

interface UniversalLinkResolver {
    suspend fun resolve(
        deeplink: Intent?,
        activity: Activity,
        navigation: Navigation,
        onSuccess: (String) -> Unit,
        onFailure: () -> Unit
    )
}
