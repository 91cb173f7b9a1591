/*
 * Takes a view's left, top, right and bottom bounds as a four-argument function and reports them,
 * wrapped in a Rect, to the platform autofill manager as the entered bounds of the stored virtual
 * id.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import android.graphics.Rect
import androidx.compose.ui.autofill.AndroidAutofillManager

class AutofillViewEnteredNotifier(
    val autofillManager: AndroidAutofillManager,
    val virtualId: Int,
) : Function4<Int, Int, Int, Int, Unit> {

    override fun invoke(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        val platformManager = autofillManager.platformAutofillManager
        val container = autofillManager.c

        platformManager.notifyViewEntered(container, virtualId, Rect(left, top, right, bottom))
    }
}
