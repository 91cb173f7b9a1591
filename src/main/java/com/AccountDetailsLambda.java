/*
 * Wraps one of five account-details actions as a no-argument function, chosen by kind. Kind 0
 * fetches the translated text for the failed-to-save banner, and the other kinds send a button or
 * link event to the view model.
 */
package com;

import com.ralnotra.core.PhraseKeys;
import com.ralnotra.presentation.accountdetails.AccountDetailsEvent;
import com.ralnotra.presentation.accountdetails.AccountDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountDetailsLambda implements Function0 {
    /**
     * Picks the branch in invoke: 1 to 4 each emit their own event, and any value outside 0 to 4
     * emits the privacy link event, the same as 2.
     */
    public final int kind;
    public final AccountDetailsViewModel viewModel;

    public AccountDetailsLambda(AccountDetailsViewModel accountDetailsViewModel, int i) {
        this.kind = i;
        this.viewModel = accountDetailsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        AccountDetailsViewModel accountDetailsViewModel = this.viewModel;
        switch (i) {
            case 0:
                // Returns the translated banner string rather than Unit, so a caller using kind 0
                // gets text back.
                return accountDetailsViewModel.remoteStringRepository.translate_WDwi8Aw(PhraseKeys.INSTANCE.getACCOUNT_DETAIL_FAILED_TO_SAVE_BANNER_LABEL_SQbtU6s());
            case 1:
                accountDetailsViewModel.emit(AccountDetailsEvent.ChangePasswordPressed.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                accountDetailsViewModel.emit(AccountDetailsEvent.PrivacyLinkPressed.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                accountDetailsViewModel.emit(AccountDetailsEvent.DeleteAccountButtonPressed.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                accountDetailsViewModel.emit(AccountDetailsEvent.TermsAndConditionsLinkPressed.INSTANCE);
                return Unit.INSTANCE;
            default:
                accountDetailsViewModel.emit(AccountDetailsEvent.PrivacyLinkPressed.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
