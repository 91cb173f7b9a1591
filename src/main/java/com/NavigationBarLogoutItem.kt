/*
 * Draws a logout text link in a row when the core MFA state asks for it, titles it from the
 * current translations and wires it to a LogoutAction for the view model.
 */
package com

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ralnotra.compose.ui.figmacomponents.TextLink
import com.ralnotra.presentation.mfa.MfaState
import com.ralnotra.presentation.mfa.MfaViewModel

class NavigationBarLogoutItem(
    val coreMfa: MfaState.CoreMfa?,
    val linkText: String,
    val mfaState: androidx.compose.runtime.MutableState<MfaState>,
    val viewModel: MfaViewModel,
) {
    @Composable
    operator fun invoke(
        scope: RowScope,
    ) {
        if (coreMfa != null && coreMfa.showLogout == true) {
            val logoutTitle = mfaState.value.translations.logoutTitle
            // Keying remember on viewModel keeps one LogoutAction across recompositions and builds
            // a new one only when viewModel changes.
            TextLink(
                linkText,
                logoutTitle,
                onClick = remember(viewModel) {
                    @Suppress("UNCHECKED_CAST")
                    (LogoutAction(viewModel) as () -> Unit)
                },
            )
        }
    }
}
