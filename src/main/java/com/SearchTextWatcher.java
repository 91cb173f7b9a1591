package com;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralvolix.sdk.integration.paymentoption.NetBankingSelectActivity;

/**
 * The net-banking screen's search field (written from its caller, which hands it a kind): each change
 * filters the bank list by the text typed.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final NetBankingSelectActivity activity;
    public final int kind;

    public SearchTextWatcher(NetBankingSelectActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.adapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
