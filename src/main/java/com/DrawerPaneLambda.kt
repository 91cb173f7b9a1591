package com

import androidx.compose.material3.DrawerState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.paneTitle
import kotlinx.coroutines.CoroutineScope

// Sets the drawer pane title and, while the drawer is open, a dismiss action; the variant is passed on to that action.
internal class DrawerPaneDisplayLambdaImpl(
    private val paneTitle: String,
    private val drawerState: DrawerState,
    private val coroutineScope: CoroutineScope,
    private val variant: Int,
) : ((SemanticsPropertyReceiver) -> Unit) {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Both branches set the same title and differ only in passing 0 or 1 on to
        // DrawerDismissAction, so any variant other than 0 behaves as 1.
        when (variant) {
            0 -> {
                semantics.paneTitle = paneTitle
                // The dismiss action is exposed only while the drawer is open.
                if (drawerState.isOpen) {
                    semantics.dismiss(action = DrawerDismissAction(drawerState, coroutineScope, 0))
                }
            }

            else -> {
                semantics.paneTitle = paneTitle
                if (drawerState.isOpen) {
                    semantics.dismiss(action = DrawerDismissAction(drawerState, coroutineScope, 1))
                }
            }
        }
    }
}
