/*
 * Sets up Samsung Pay partner details for one service id. The constructor builds a "paydollar" PG
 * entry and puts it at the front of the PG list read from PG_Info.json. It then creates a
 * PartnerInfo whose bundle marks the service type as in-app. Finally it publishes itself through a
 * static weak reference.
 */
package com.ralvolix.sdk.integration;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.ralvolix.sdk.enums.EnvBase;
import com.ralvolix.sdk.model.PgList;
import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;

import java.lang.ref.WeakReference;

public class ConfigPg {

    public final String serviceId;
    public static WeakReference instanceRef;
    public PartnerInfo partnerInfo;

    public ConfigPg(Context context, String serviceId) {
        PgList.Pg pg = new PgList.Pg();
        this.partnerInfo = new PartnerInfo("");
        this.serviceId = serviceId;
        pg.setPgName("paydollar");
        pg.setDescOfMerchantId("");
        pg.setServiceId(serviceId);
        final PgList pgData = new JsonParser().makePgData("PG_Info.json");
        // Inserting at index 0 makes the paydollar entry the one that get(0) returns on the next
        // line, whatever the file held.
        pgData.getPgList().add(0, pg);
        PgList.Pg selectedPg = pgData.getPgList().get(0);
        final String[] pgName = new String[pgData.getPgList().size()];
        for (int i = 0; i < pgName.length; i++) {
            pgName[i] = pgData.getPgList().get(i).getPgName();
        }
        Bundle bundle = new Bundle();
        setPartnerInfo(bundle);
        this.partnerInfo = new PartnerInfo(this.serviceId, bundle);
        // A weak reference does not keep the object alive, so getInstance returns null once
        // nothing else holds this ConfigPg.
        instanceRef = new WeakReference(this);
    }

    /**
     * Needs a ConfigPg to have been constructed first; before that instanceRef is null and this
     * call throws NullPointerException.
     */
    public static ConfigPg getInstance() {
        return (ConfigPg) instanceRef.get();
    }

    public PartnerInfo getPartnerInfo() {
        return this.partnerInfo;
    }

    /**
     * Writes the service type into the given bundle and returns that same bundle, so callers may
     * ignore the return value.
     */
    public Bundle setPartnerInfo(Bundle bundle) {
        bundle.putString("PartnerServiceType",
                EnvBase.ServiceType.INAPP.toString());
        return bundle;
    }

    public class ServiceTypeSpinnerListener implements AdapterView.OnItemSelectedListener, View.OnTouchListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // Selection is not supported and always fails with a NullPointerException.
            throw null;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            return false;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
}
