package com;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvolix.sdk.R;
import com.ralvolix.sdk.integration.paymentoption.NetBankingSelectActivity;
import com.ralvolix.sdk.integration.paymentoption.NetBankingSelectActivity$BankListAdaptor$NewFilter;
import com.ralvolix.sdk.integration.paymentoption.NetBankingSelectActivity$BankListAdaptor$myViewHolder;
import com.ralvolix.sdk.model.NetBanking;

import java.util.ArrayList;

/**
 * The payment SDK's bank list adapter (written from its callers, the net-banking screen, its row holder and
 * its filter): one row a bank of the list it is given, showing the bank's name; the filter narrows the
 * screen's filteredBanks, which is this list.
 */
public final class BankListAdaptor extends RecyclerView.Adapter<NetBankingSelectActivity$BankListAdaptor$myViewHolder> implements Filterable {
    public final Context context;
    public final NetBankingSelectActivity activity;
    public final ArrayList banks;

    public BankListAdaptor(Context context, NetBankingSelectActivity activity, ArrayList banks) {
        this.context = context;
        this.activity = activity;
        this.banks = banks;
    }

    @Override
    public NetBankingSelectActivity$BankListAdaptor$myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.net_banking_bank_row, parent, false);
        return new NetBankingSelectActivity$BankListAdaptor$myViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(NetBankingSelectActivity$BankListAdaptor$myViewHolder holder, int position) {
        holder.bankNameView.setText(((NetBanking) banks.get(position)).getBnk());
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    @Override
    public Filter getFilter() {
        return new NetBankingSelectActivity$BankListAdaptor$NewFilter(this, this);
    }
}
