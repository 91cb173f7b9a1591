/*
 * Binder callback for a card-brand request that hands each outcome to PaymentManager.sendResult
 * with the weakly held listener from holder, using code 0 for success and 1 for failure, then lets
 * the manager's request queue move on.
 */
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.os.Bundle;

import com.JwsVerifier;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class CardBrandCallback extends ISGetCardBrandListener.Stub {
    public final com.JwsVerifier holder;

    public CardBrandCallback(com.JwsVerifier callback) {
        this.holder = callback;
    }

    @Override
    public final void onFail(int i, Bundle bundle) {
        PaymentManager.sendResult((PaymentManager) holder.manager, (WeakReference) holder.listenerRef, 1, i, bundle);
        ((PaymentManager) holder.manager).requestQueue.nextRequest();
    }

    @Override
    public final void onProcess() {
        ((PaymentManager) holder.manager).processing = true;
    }

    @Override
    public final void onSuccess(List list) {
        Bundle bundle = new Bundle();
        // Stores the brands under "KEY_FOR_MESSAGE", the key CallbackHandler reads for
        // CardInfoListener results.
        bundle.putParcelableArrayList("KEY_FOR_MESSAGE", (ArrayList) list);
        PaymentManager.sendResult((PaymentManager) holder.manager, (WeakReference) holder.listenerRef, 0, 0, bundle);
        ((PaymentManager) holder.manager).requestQueue.nextRequest();
    }
}
