/*
 * Zero-argument callback that passes a stored Bundle to one of three static push-library helpers,
 * chosen by the kind fixed at construction, and returns whatever that helper returns.
 */
package com;

import android.os.Bundle;

import com.braze.push.BrazeHuaweiPushHandler;
import com.braze.push.BrazeNotificationActionUtils;
import com.braze.push.BrazePushReceiver;

import kotlin.jvm.functions.Function0;

public final class PushBundleDispatcher implements Function0 {
    public final int kind;
    public final Bundle bundle;

    public PushBundleDispatcher(Bundle bundle, int kind) {
        this.kind = kind;
        this.bundle = bundle;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Bundle bundle = this.bundle;
        switch (i) {
            case 0:
                return BrazeHuaweiPushHandler.a(bundle);
            case 1:
                return BrazeNotificationActionUtils.g(bundle);
            // Every kind other than 0 and 1, negatives included, reaches this branch.
            default:
                return BrazePushReceiver.Companion.e(bundle);
        }
    }
}
