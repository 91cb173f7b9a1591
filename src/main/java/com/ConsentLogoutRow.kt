/*
 * Shows a logout text link inside a Row for the consent screen, but only when the current
 * selection allows logout. Clicking it sends the logout event to the view model.
 */
package com

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ralnotra.compose.ui.figmacomponents.TextLink
import com.ralnotra.presentation.consent.ConsentEvent
import com.ralnotra.presentation.consent.ConsentState
import com.ralnotra.presentation.consent.ConsentViewModel

/**
 * Implements the composable RowScope content type directly, so an instance can be passed wherever
 * a Row content block is expected. The rowScope receiver is never used.
 */
class ConsentLogoutRow(
    private val selection: ConsentState.ConsentSelection,
    private val linkText: String,
    private val viewModel: ConsentViewModel
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        with(selection) {
            // When showLogout is false, nothing is emitted. The click lambda is remembered per
            // viewModel, so recomposition reuses the same lambda until the view model changes.
            if (showLogout) TextLink(
                linkText,
                translations.logoutTitle,
                // The compiled click handler sends the consent screen's logout event (as
                // ConsentsSelectionContent's link does).
                onClick = remember(viewModel) {
                    { viewModel.emit(ConsentEvent.Logout) }
                })
        }
    }
}
