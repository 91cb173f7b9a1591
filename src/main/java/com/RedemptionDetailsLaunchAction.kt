/*
 * Click handler that hides a prompt by writing false to the shared state and launches one of three
 * view-model coroutines in the given scope, picked by the variant fixed at construction.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hides the prompt and launches one of the view model's redemption actions, chosen by [variant].
 */
@Suppress("UNCHECKED_CAST")
class RedemptionDetailsLaunchAction(
    val showLoginPrompt: MutableState<Boolean>,
    val scope: CoroutineScope,
    val viewModel: DealsRedemptionDetailsViewModel,
    val variant: Int
) : Function0<Unit> {

    /**
     * Secondary constructor takes the scope first and always builds variant 0, the
     * UnreserveCancelSuspendLambda path.
     */
    constructor(
        scope: CoroutineScope,
        showLoginPrompt: MutableState<Boolean>,
        viewModel: DealsRedemptionDetailsViewModel
    ) : this(showLoginPrompt, scope, viewModel, 0)

    override fun invoke() {
        when (variant) {
            // Variant 0 launches before hiding the prompt, while variants 1 and the rest hide it
            // first.
            0 -> {
                scope.launch(block = UnreserveCancelSuspendLambda(viewModel, null) as suspend CoroutineScope.() -> Unit)
                showLoginPrompt.value = false
            }
            1 -> {
                showLoginPrompt.value = false
                scope.launch(block = OfferUsedConfirmEffect(viewModel, null) as suspend CoroutineScope.() -> Unit)
            }
            else -> {
                // Any variant other than 0 or 1, negatives included, takes this branch.
                showLoginPrompt.value = false
                scope.launch(block = DealsRedemptionOfferAlreadyScannedConfirm(viewModel, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
