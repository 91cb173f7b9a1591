/*
 * Bridges the Google Play services readiness Task to the SDK's ICheckGooglePay callback, calling
 * success or error exactly once per completion.
 */
package com.ralvolix.sdk.integration.googlepay;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class CheckGooglePayCallback implements OnCompleteListener
{
    public final PaymentsUtil.ICheckGooglePay callback;
    public CheckGooglePayCallback(PaymentsUtil.ICheckGooglePay callback)
    {
        this.callback = callback;
    }

    @Override
    public final void onComplete(@NonNull Task task) {

        // Boolean.TRUE.equals treats a null result like false, so success needs both a successful
        // task and a result of true.
        boolean result = task.isSuccessful() && Boolean.TRUE.equals(task.getResult());

        if (result)
        {
            callback.success();
        }
        else
        {
            callback.error();
        }
    }
}
