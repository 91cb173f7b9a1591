/*
 * Maps every lifecycle event to one fixed event for AutoDispose. apply ignores the event it
 * receives and returns the event given at construction. Any start event therefore shares the same
 * end event.
 */
package com;

import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.lifecycle.CorrespondingEventsFunction;

public final class LifecycleEventMapper implements CorrespondingEventsFunction {
    public final Lifecycle.Event event;

    public LifecycleEventMapper(Lifecycle.Event event) {
        this.event = event;
    }

    @Override // com.uber.autodispose.lifecycle.CorrespondingEventsFunction
    public final Object apply(Object obj) {
        Lifecycle.Event event = (Lifecycle.Event) obj;
        return this.event;
    }
}
