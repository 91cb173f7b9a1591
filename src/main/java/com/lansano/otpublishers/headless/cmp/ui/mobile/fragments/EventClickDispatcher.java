/*
 * Sends clicks to one of six static AttestationChallenge callbacks, selected by the index given at
 * construction, passing the held AttestationChallenge and the clicked view. The index-to-callback
 * mapping does not follow the callback names (index 0 reaches onSixthViewClicked), so changing a
 * case here changes which action runs for listeners already built with that index.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.view.View;

public final class EventClickDispatcher implements View.OnClickListener {
    public final int caseIndex;
    public final AttestationChallenge target;

    public EventClickDispatcher(AttestationChallenge attestationChallenge, int i) {
        this.caseIndex = i;
        this.target = attestationChallenge;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                AttestationChallenge.onSixthViewClicked(this.target, view);
                return;
            case 1:
                AttestationChallenge.onFirstViewClicked(this.target, view);
                return;
            case 2:
                AttestationChallenge.onSecondViewClicked(this.target, view);
                return;
            case 3:
                AttestationChallenge.onThirdViewClicked(this.target, view);
                return;
            case 4:
                AttestationChallenge.onFourthViewClicked(this.target, view);
                return;
            // Indices 5 and above, or below 0, reach onFifthViewClicked.
            default:
                AttestationChallenge.onFifthViewClicked(this.target, view);
                return;
        }
    }
}
