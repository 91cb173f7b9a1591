package com.kochava.measurement.base.events;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

/**
 * An event type that supplies the name of an event.
 */
@AnyThread
public interface EventTypeApi
{
    /**
     * Get the name of the event type.
     *
     * @return A valid {@link String}.
     */
    @NonNull
    String getEventName();
}
