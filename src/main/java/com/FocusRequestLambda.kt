package com

import androidx.compose.ui.focus.FocusRequester
import com.galsavik.ui.components.`SnackbarKt$Snackbar$lambda$2$0$$inlined$onDispose$1`

/**
 * Lambda shared by two call sites, selected by [variant]: 0 requests focus on [requester],
 * any other value returns the dispose handle of a DisposableEffect.
 */
class FocusRequestLambda(
    val requester: FocusRequester,
    val variant: Int,
) : Function1<Any?, Any?> {

    /**
     * Both variants ignore the argument. Variant 0 requests focus again on every call.
     */
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                requester.requestFocus()
                return Unit
            }

            else -> return `SnackbarKt$Snackbar$lambda$2$0$$inlined$onDispose$1`(requester)
        }
    }
}
