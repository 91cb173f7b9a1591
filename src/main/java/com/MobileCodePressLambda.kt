/*
 * Forwards a press to viewModel.emit. Kind 0 wraps arg as the C3MobileCodePrivacyLink of a
 * PrivacyStatementPressed event, and any other kind wraps it as the C3OfferId of an OfferPressed
 * event. An arg of another type throws ClassCastException.
 */
package com

import com.ralnotra.core.c3.C3OfferId
import com.ralnotra.presentation.c3mobilecode.C3MobileCodeEvent
import com.ralnotra.presentation.c3mobilecode.C3MobileCodeViewModel
import com.ralnotra.presentation.c3mobilecode.models.C3MobileCodePrivacyLink

internal class MobileCodePressLambda(
    private val viewModel: C3MobileCodeViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {
    public override operator fun invoke(arg: Any?) {
        when (kind) {
            0 -> viewModel.emit(C3MobileCodeEvent.PrivacyStatementPressed(arg as
                C3MobileCodePrivacyLink))
            else -> viewModel.emit(C3MobileCodeEvent.OfferPressed(arg as C3OfferId))
        }
    }
}
