/*
 * Builds a component for a container-based registrar, choosing by an int kind which of four
 * component constructions runs. Each branch reads its dependencies from the ComponentContainer
 * passed to create and uses the stored Qualified key.
 */
package com;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.UserAgentPublisher;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.concurrent.Executor;

public final class ComponentRegistrarFactory implements ComponentFactory {
    /**
     * Selects the branch in create: 0, 1 and 2 pick specific registrars, and any other value,
     * including negative ones, falls to the remote config registrar.
     */
    public final int kind;
    public final Qualified qualified;

    public ComponentRegistrarFactory(Qualified qualified, int i) {
        this.kind = i;
        this.qualified = qualified;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 0:
                // Kind 0 assembles a DefaultHeartBeatController from the container's Context, the
                // FirebaseApp persistence key, the set of all HeartBeatConsumer instances, a
                // UserAgentPublisher provider, and the Executor registered under the qualified
                // key.
                return new DefaultHeartBeatController(componentContainer.get(Context.class), componentContainer.get(FirebaseApp.class).getPersistenceKey(), componentContainer.setOf(HeartBeatConsumer.class), componentContainer.getProvider(UserAgentPublisher.class), (Executor) componentContainer.get(this.qualified));
            case 1:
                // Kinds 1 and 2 and the default hand both the qualified key and the container to
                // the registrar's own factory method.
                return FirebaseMessagingRegistrar.a(this.qualified, componentContainer);
            case 2:
                return FirebasePerfRegistrar.b(this.qualified, componentContainer);
            default:
                return RemoteConfigRegistrar.a(this.qualified, componentContainer);
        }
    }
}
