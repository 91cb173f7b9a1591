/*
 * Shows a searchable list of banks passed in the starting intent and lets the user pick one.
 * onCreate finds the views, sets up the toolbar and reads the banks. It then wires a
 * SearchTextWatcher to the search box and a RecyclerTouchListener whose BankSelectClickListener
 * returns the tapped bank. The RecyclerView displays filteredBanks, which starts as a copy of
 * banks and which the search filter later clears and refills.
 */
package com.ralvolix.sdk.integration.paymentoption;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.NavigationClickListener;
import com.ralvolix.sdk.R;
import com.SearchTextWatcher;
import com.BankListAdaptor;

import java.util.ArrayList;

public class NetBankingSelectActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public TextView title;
    public ArrayList banks;
    public RecyclerView bankList;
    public EditText searchEditText;
    public BankListAdaptor adapter;
    /**
     * This list is final and changed only in place, so the list handed to BankListAdaptor stays
     * the one the filter refills; the positions from row taps index this list.
     */
    public final ArrayList filteredBanks = new ArrayList();

    public final void initViews() {
        try {
            toolbar = findViewById(R.id.toolbar);
            title = findViewById(R.id.tvTitle);
            bankList = findViewById(R.id.rvBank);
            searchEditText = findViewById(R.id.etSearch);

        } catch (Exception exception) {
            exception.getMessage();

        }

    }

    public final void initToolbar() {
        try {
            title.setText("Select Payment Option");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            toolbar.setNavigationOnClickListener(new NavigationClickListener(this,4));
            // banks is read here, so initToolbar must run before onCreate copies banks into
            // filteredBanks; a missing "netbanking" extra leaves banks null.
            banks = getIntent().getParcelableArrayListExtra("netbanking");

        } catch (Exception ex) {

        }


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.net_banking_select_activity);
        try {
            initViews();
            initToolbar();
            // The nested try lets the list setup below still run if attaching the search or touch
            // listener fails.
            try {
                searchEditText.addTextChangedListener(new SearchTextWatcher(this,0));
                bankList.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), bankList, new BankSelectClickListener(this)));
            } catch (Exception e) {
                e.getMessage();
            }

            // A null banks throws here, and the outer catch then skips creating and attaching the
            // adapter, leaving the list empty.
            filteredBanks.addAll(banks);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            bankList.setLayoutManager(layoutManager);
            adapter = new BankListAdaptor(this, NetBankingSelectActivity.this, filteredBanks);

            bankList.addItemDecoration(new DividerItemDecoration(bankList.getContext(), ((LinearLayoutManager) layoutManager).getOrientation()));
            bankList.setAdapter(adapter);

        } catch (Exception ex) {
            ex.getMessage();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
