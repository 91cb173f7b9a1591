/*
 * Wraps a Firebase component's factory so that each creation runs inside a trace section named by
 * traceName.
 */
package com;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.tracing.FirebaseTrace;

public final class TracedComponentFactory implements ComponentFactory {
    public final String traceName;
    public final Component component;

    public TracedComponentFactory(String traceName, Component component) {
        this.traceName = traceName;
        this.component = component;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        String traceName = this.traceName;
        Component component = this.component;
        // pushTrace and popTrace stay paired: the pop runs on both the normal path and the catch
        // path, so the trace stack stays balanced when the factory throws, and the exception is
        // rethrown unchanged.
        try {
            FirebaseTrace.pushTrace(traceName);
            Object objCreate = component.getFactory().create(componentContainer);
            FirebaseTrace.popTrace();
            return objCreate;
        } catch (Throwable th) {
            FirebaseTrace.popTrace();
            throw th;
        }
    }
}
