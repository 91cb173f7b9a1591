/*
 * Pull-style source that hands out SnakeYAML events one per nextEvent call.
 */
package com;

import org.yaml.snakeyaml.events.Event;

public interface EventSource
{

    Event nextEvent();
}
