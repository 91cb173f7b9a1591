/*
 * Collects authentication-test effects from a flow and turns message effects into an error log
 * line and a long toast shown in the stored context. emit returns Unit at once without suspending.
 * An effect of any subtype other than the two tested throws NoWhenBranchMatchedException out of
 * emit.
 */
package com;

import android.content.Context;
import android.widget.Toast;

import com.ralnotra.presentation.login.c3Auth.C3AuthenticationTestEffect;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import timber.log.Timber;

public final class AuthEffectCollector implements FlowCollector {
    public final Context context;

    public AuthEffectCollector(Context context) {
        this.context = context;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        // The cast throws ClassCastException if the flow emits anything other than a
        // C3AuthenticationTestEffect.
        C3AuthenticationTestEffect c3AuthenticationTestEffect = (C3AuthenticationTestEffect) value;
        if (c3AuthenticationTestEffect instanceof C3AuthenticationTestEffect.Navigation) {
        } else if (c3AuthenticationTestEffect instanceof C3AuthenticationTestEffect.ShowMessage) {
            C3AuthenticationTestEffect.ShowMessage showMessage = (C3AuthenticationTestEffect.ShowMessage) c3AuthenticationTestEffect;
            // The response is logged at error level whether success is true or false.
            Timber.Forest.e(showMessage.getResponse(), new Object[0]);
            StringBuilder sb = new StringBuilder();
            // Worked example: success false and response "Timeout" gives the toast text "🔴
            // Timeout", while success true would prefix "✅ ".
            sb.append(showMessage.getSuccess() ? "✅ " : "🔴 ");
            sb.append(showMessage.getResponse());
            Toast.makeText(this.context, sb.toString(), Toast.LENGTH_LONG).show();
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
