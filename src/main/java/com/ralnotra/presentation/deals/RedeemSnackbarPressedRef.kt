/*
 * Routes a RedeemSnackbarPressed event, with the Emitter, to the held DealsViewModel and returns
 * its result.
 */
package com.ralnotra.presentation.deals

import com.telnevel.revolver.Emitter

internal class RedeemSnackbarPressedRef(private val viewModel: DealsViewModel) {

    suspend fun invoke(pressed: DealsEvent.RedeemSnackbarPressed, emitter: Emitter) =
        viewModel.onRedeemSnackbarPressed(pressed, emitter)

}
