/*
 * Wraps one row view of the bank list and looks up its tvBankName TextView once, when the holder
 * is created, keeping it in bankNameView for reuse.
 */
package com.ralvolix.sdk.integration.paymentoption;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvolix.sdk.R;
import com.BankListAdaptor;

public class NetBankingSelectActivity$BankListAdaptor$myViewHolder extends RecyclerView.ViewHolder {
    public final TextView bankNameView;

    public NetBankingSelectActivity$BankListAdaptor$myViewHolder(
            BankListAdaptor bankListAdaptor, View view)
    {
        super(view);
        bankNameView = (TextView)view.findViewById(R.id.tvBankName);
    }
}
