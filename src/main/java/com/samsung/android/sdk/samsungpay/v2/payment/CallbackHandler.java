/*
 * Delivers payment results to listeners on the given Looper's thread: what 0 is success, 1 is
 * failure, obj is the listener, arg1 is a status code and the Bundle is the payload; other what
 * values are ignored.
 */
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.samsung.android.sdk.samsungpay.v2.StatusListener;

public final class CallbackHandler extends Handler {
    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 0) {
            final Object obj = msg.obj;
            // Card-info listeners get the parcelable list stored under "KEY_FOR_MESSAGE"; any
            // other obj must be a StatusListener, or the cast throws.
            if (obj instanceof PaymentManager.CardInfoListener) {
                ((PaymentManager.CardInfoListener) obj).onResult(msg.getData().getParcelableArrayList("KEY_FOR_MESSAGE"));
            } else {
                ((StatusListener) obj).onSuccess(msg.arg1, msg.getData());
            }
        } else if (msg.what == 1) {
            final Object obj2 = msg.obj;
            if (obj2 instanceof PaymentManager.CardInfoListener) {
                ((PaymentManager.CardInfoListener) obj2).onFailure(msg.arg1, msg.getData());
            } else {
                ((StatusListener) obj2).onFail(msg.arg1, msg.getData());
            }
        }
    }

    public CallbackHandler(Looper looper) {
        super(looper);
    }
}
