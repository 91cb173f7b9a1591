/*
 * An activity that finishes immediately after the base class's onCreate has run.
 */
package com.ralnotra.payment;

import android.os.Bundle;

import com.BaseFinishActivity;

public final class PaymentReturnActivity extends BaseFinishActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        finish();
    }
}
