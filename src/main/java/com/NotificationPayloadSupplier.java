/*
 * Defers a Braze push call on a stored BrazeNotificationPayload until invoke runs. The target is
 * chosen by kind: 0 calls the notification factory companion, 1 calls the notification utilities,
 * and any other value calls the push receiver companion.
 */
package com;

import com.braze.models.push.BrazeNotificationPayload;
import com.braze.push.BrazeNotificationFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;

import kotlin.jvm.functions.Function0;

public final class NotificationPayloadSupplier implements Function0 {
    /**
     * Only 0 and 1 select distinct branches. Every other value, including negatives, shares the
     * default.
     */
    public final int kind;
    public final BrazeNotificationPayload payload;

    public NotificationPayloadSupplier(BrazeNotificationPayload payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        BrazeNotificationPayload payload = this.payload;
        switch (kind) {
            case 0:
                return ((BrazeNotificationFactory.Companion) null).a(payload);
            case 1:
                return BrazeNotificationUtils.S(payload);
            default:
                return BrazePushReceiver.Companion.s(payload);
        }
    }
}
