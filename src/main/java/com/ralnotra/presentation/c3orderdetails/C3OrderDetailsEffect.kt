/*
 * One-off effects for the C3 order details screen under the revolver effect contract: a navigation
 * request, and dialogs and a toast around order cancellation.
 */
package com.ralnotra.presentation.c3orderdetails

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class C3OrderDetailsEffect : RevolverEffect {
    data class Navigation(
        val event: NavigationEvent,
    ) : C3OrderDetailsEffect()

    /**
     * Texts arrive ready to show; the dialog holds no wording of its own.
     */
    data class ShowCancelConfirmationDialog(
        val title: String,
        val message: String,
        val confirmButtonText: String,
        val dismissButtonText: String,
    ) : C3OrderDetailsEffect()

    data class ShowCancelOrderSuccessToast(
        val toastMessage: String,
    ) : C3OrderDetailsEffect()

    data class ShowCancelNotAllowedDialog(
        val title: String,
        val body: String,
        val closeButtonText: String,
    ) : C3OrderDetailsEffect()

    /**
     * Shares ShowCancelNotAllowedDialog's fields; a separate type lets handlers tell the cases
     * apart.
     */
    data class ShowCancelOrderFailedDialog(
        val title: String,
        val body: String,
        val closeButtonText: String,
    ) : C3OrderDetailsEffect()
}
