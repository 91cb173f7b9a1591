/*
 * Registers a predictive-back callback with a back-handler dispatcher and returns an object built
 * from both. Variant 0 serves a DisposableEffect and returns an on-dispose result. Any other
 * variant serves a lifecycle start/stop effect and returns an on-stop-or-dispose result that also
 * holds the effect scope.
 */
package com;

import androidx.activity.compose.PredictiveBackHandlerKt$PredictiveBackHandler$lambda$4$0$$inlined$onDispose$1;
import androidx.activity.compose.PredictiveBackHandlerKt$PredictiveBackHandler$lambda$6$0$$inlined$onStopOrDispose$1;
import androidx.activity.compose.internal.BackHandlerDispatcherCompat;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import kotlin.jvm.functions.Function1;

public final class PredictiveBackHandlerEffect implements Function1 {
    public final int variant;
    public final BackHandlerDispatcherCompat dispatcher;
    public final PredictiveBackCallback handler;

    public PredictiveBackHandlerEffect(BackHandlerDispatcherCompat backHandlerDispatcherCompat, PredictiveBackCallback predictiveBackCallback, int variant) {
        this.variant = variant;
        this.dispatcher = backHandlerDispatcherCompat;
        this.handler = predictiveBackCallback;
    }

    @Override
    public final Object invoke(Object scope) {
        BackHandlerDispatcherCompat backHandlerDispatcherCompat = this.dispatcher;
        PredictiveBackCallback predictiveBackCallback = this.handler;
        // Only 0 selects the disposable-effect form; every other value uses the lifecycle form.
        switch (this.variant) {
            case 0:
                // The scope must match the variant's expected type, or this cast throws
                // ClassCastException.
                DisposableEffectScope DisposableEffect = (DisposableEffectScope) scope;
                // Registration happens as soon as the effect body runs, before the returned object
                // is handed back.
                backHandlerDispatcherCompat.addHandler(predictiveBackCallback);
                return new PredictiveBackHandlerKt$PredictiveBackHandler$lambda$4$0$$inlined$onDispose$1(backHandlerDispatcherCompat, predictiveBackCallback);
            default:
                LifecycleStartStopEffectScope LifecycleStartEffect = (LifecycleStartStopEffectScope) scope;
                backHandlerDispatcherCompat.addHandler(predictiveBackCallback);
                // Unlike variant 0, this result is also given the lifecycle scope along with the
                // same dispatcher and callback.
                return new PredictiveBackHandlerKt$PredictiveBackHandler$lambda$6$0$$inlined$onStopOrDispose$1(LifecycleStartEffect, backHandlerDispatcherCompat, predictiveBackCallback);
        }
    }
}
