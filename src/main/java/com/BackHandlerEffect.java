/*
 * Effect callback that registers a back-press callback with a dispatcher and returns a cleanup
 * object built from the same dispatcher and callback. kind selects the effect style: 0 returns an
 * on-dispose handle and ignores its argument, while any other value treats the argument as a
 * lifecycle start/stop scope and returns an on-stop-or-dispose handle that also receives that
 * scope.
 */
package com;

import androidx.activity.compose.BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1;
import androidx.activity.compose.BackHandlerKt$BackHandler$lambda$6$0$$inlined$onStopOrDispose$1;
import androidx.activity.compose.internal.BackHandlerDispatcherCompat;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import kotlin.jvm.functions.Function1;

public final class BackHandlerEffect implements Function1 {
    public final int kind;
    public final BackHandlerDispatcherCompat dispatcher;
    public final BackPressCallback backCallback;

    @Override
    public final Object invoke(Object scope) {
        // Only 0 takes the plain branch; every other kind casts scope, which throws if scope is
        // not a LifecycleStartStopEffectScope.
        switch (kind) {
            case 0: {
                BackHandlerDispatcherCompat dispatcher = this.dispatcher;
                BackPressCallback backCallback = this.backCallback;
                // Registration happens on every invoke, so each call yields its own handle for
                // that registration.
                dispatcher.addHandler(backCallback);
                return new BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1(dispatcher, backCallback);
            }
            default: {
                LifecycleStartStopEffectScope lifecycleScope = (LifecycleStartStopEffectScope) scope;
                BackHandlerDispatcherCompat dispatcher = this.dispatcher;
                BackPressCallback backCallback = this.backCallback;
                dispatcher.addHandler(backCallback);
                return new BackHandlerKt$BackHandler$lambda$6$0$$inlined$onStopOrDispose$1(lifecycleScope, dispatcher, backCallback);
            }
        }
    }

    /**
     * The int becomes kind and picks the branch invoke takes.
     */
    public BackHandlerEffect(BackHandlerDispatcherCompat backHandlerDispatcherCompat, BackPressCallback backPressCallback, int i) {
        this.kind = i;
        this.dispatcher = backHandlerDispatcherCompat;
        this.backCallback = backPressCallback;
    }
}
