/*
 * Sends the tapped bank back to the activity that started NetBankingSelectActivity. The row's
 * NetBanking is turned into JSON with Gson and returned with result code 1, and then the selection
 * screen closes.
 */
package com.ralvolix.sdk.integration.paymentoption;

import android.content.Intent;
import android.view.View;

import com.ralvolix.sdk.model.NetBanking;
import com.google.gson.Gson;

public final class BankSelectClickListener implements RecyclerTouchListener.ClickListener
{
    public final NetBankingSelectActivity activity;

    public BankSelectClickListener(NetBankingSelectActivity netBankingSelectActivity)
    {
        this.activity = netBankingSelectActivity;
    }


    @Override
    public final void onClick(View view, int position)
    {
        // position indexes filteredBanks, the list shown after searching, not the full banks list.
        NetBanking netBanking = (NetBanking)activity.filteredBanks.get(position);
        Intent intent = new Intent();
        intent.putExtra("netbanking", (new Gson()).toJson(netBanking));
        activity.setResult(1, intent);
        activity.finish();
    }

    @Override
    public final void onLongClick(View view, int position)
    {

    }
}
