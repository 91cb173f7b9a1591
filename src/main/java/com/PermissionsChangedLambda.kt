/*
 * Coroutine body run when the permission set changes. It logs the state, then delegates to
 * SmartWebViewScreenKt's handle with the permissions, a value read from autoStart, and two
 * callbacks built over the dialog and redirect states.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.compose.feature.smartwebview.SmartWebViewScreenKt
import kotlinx.coroutines.CoroutineScope
import com.google.accompanist.permissions.MultiplePermissionsState
import timber.log.Timber

class PermissionsChangedLambda(
    @JvmField val permissions: MultiplePermissionsState,
    @JvmField val autoStart: MutableState<Any?>,
    @JvmField val showDialog: MutableState<Any?>,
    @JvmField val shouldRedirect: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit
{

    override suspend fun invoke(scope: CoroutineScope)
    {
        // Logs both the revoked and the full permission lists, so the debug output shows what
        // changed.
        Timber.tag("SmartWebViewContent")
            .d("SmartWebView: Permissions changed: revoked=${permissions.revokedPermissions}, all=${permissions.permissions}")
        SmartWebViewScreenKt.`_access$handle`(
            permissions,
            SmartWebViewScreenKt.`_access$SmartWebViewContent$lambda$34`(autoStart),
            MutableStatePairLambda(showDialog, shouldRedirect, 1),
            PermissionsStateLambda(permissions, showDialog, 16),
        )
    }
}
