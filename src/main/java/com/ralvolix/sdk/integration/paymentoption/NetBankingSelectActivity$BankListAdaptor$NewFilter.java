/*
 * Narrows the bank list of the net banking selection screen to the names that start with a typed
 * query. As an Android Filter, performFiltering runs off the UI thread and only reads the
 * activity's banks. publishResults runs on the UI thread and is the only place here that changes
 * filteredBanks. The list is reached through adaptor.activity, while the redraw notice goes to
 * mAdapter; both come from the constructor.
 */
package com.ralvolix.sdk.integration.paymentoption;

import android.widget.Filter;

import com.ralvolix.sdk.model.NetBanking;
import com.BankListAdaptor;

import java.util.ArrayList;

public class NetBankingSelectActivity$BankListAdaptor$NewFilter extends Filter {
    public final BankListAdaptor adaptor;
    public BankListAdaptor mAdapter;

    public NetBankingSelectActivity$BankListAdaptor$NewFilter(
            BankListAdaptor adaptor,
            BankListAdaptor mAdapter) {
        super();
        this.adaptor = adaptor;
        this.mAdapter = mAdapter;
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        // A fresh list each time so matches from the previous query do not pile up.
        ArrayList filtered = new ArrayList();
        android.widget.Filter.FilterResults filterresults = new android.widget.Filter.FilterResults();
        if (charSequence.length() == 0) {
            filtered.addAll(adaptor.activity.banks);
        } else {
            // Only the query is trimmed and both sides are lowercased, so the match is a
            // case-insensitive prefix test; for example, the query " Ci " becomes "ci" and keeps
            // "City Bank" but not "New City Bank".
            String s = charSequence.toString().toLowerCase().trim();
            ArrayList arraylist = adaptor.activity.banks;
            int i = 0;
            for (int j = arraylist.size(); i < j; i++) {
                NetBanking netbanking = (NetBanking) adaptor.activity.banks.get(i);
                if (netbanking.getBnk().toLowerCase().startsWith(s)) {
                    filtered.add(netbanking);
                }
            }
        }
        // The results hold the new list; publishResults copies it into the list the adapter
        // holds and notifies.
        filterresults.values = filtered;
        filterresults.count = filtered.size();
        return filterresults;
    }

    @Override
    public final void publishResults(CharSequence charSequence,
                                  android.widget.Filter.FilterResults filterresults) {
        // Clearing and refilling, rather than assigning a new list, keeps filteredBanks the same
        // object, which is final in the activity and was handed to the adapter.
        adaptor.activity.filteredBanks.clear();
        adaptor.activity.filteredBanks.addAll((ArrayList) filterresults.values);
        mAdapter.notifyDataSetChanged();
    }
}
