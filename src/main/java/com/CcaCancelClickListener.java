/*
 * Click handler that cancels the CCA flow by calling ccaCancel on the shared CcaPresenter
 * instance.
 */
package com;

import cca.CcaPresenter;

import android.view.View;

public final class CcaCancelClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        CcaPresenter.getInstance().ccaCancel();
    }
}
