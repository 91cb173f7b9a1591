/*
 * Binder callback for a get-card request made through the owner's WatchManager. Both outcomes pass
 * the owner's weak listener reference to WatchManager.l. On failure they pass 1, the error code
 * and the bundle; on success they pass 0, 0 and null. Both then call nextRequest on the manager's
 * e.
 */
package com;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.WatchManager;
import com.samsung.android.sdk.samsungpay.v2.card.ISGetCardListener;

import java.lang.ref.WeakReference;
import java.util.List;

public final class GetCardListener extends ISGetCardListener.Stub {
    public final AudioOwner owner;

    public GetCardListener(AudioOwner audioOwner) {
        this.owner = audioOwner;
    }

    @Override
    public final void onFail(PartnerInfo partnerInfo, int errorCode, Bundle bundle) {
        AudioOwner audioOwner = this.owner;
        Object listener = audioOwner.listener;
        WatchManager.l((WatchManager) audioOwner.watchManager, (WeakReference) audioOwner.listenerReference, 1, errorCode, bundle);
        ((WatchManager) audioOwner.watchManager).e.nextRequest();
    }

    @Override
    public final void onSuccess(PartnerInfo partnerInfo, List list) {
        AudioOwner audioOwner = this.owner;
        Object listener = audioOwner.listener;
        WatchManager watchManager = (WatchManager) audioOwner.watchManager;
        // The card list is stored on the manager before l is called.
        watchManager.i = list;
        WatchManager.l(watchManager, (WeakReference) audioOwner.listenerReference, 0, 0, null);
        ((WatchManager) audioOwner.watchManager).e.nextRequest();
    }
}
