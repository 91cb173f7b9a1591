/*
 * Stand-in for the measurement SDK's core layer (not served; the tree holds only the measurement
 * layer above it): the members that layer calls, written from its callers. One line that was logged, as a listener receives it.
 */
package com.kochava.core.log.internal;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;

public final class LogItem {
    public final int level;
    public final String module;
    public final String className;
    public final String message;

    LogItem(int level, String module, String className, String message) {
        this.level = level;
        this.module = module;
        this.className = className;
        this.message = message;
    }

    public JsonObjectApi toJson() {
        JsonObjectApi json = JsonObject.build();
        json.setString("level", Logger.fromLevel(level, false));
        json.setString("module", module);
        json.setString("class", className);
        json.setString("message", message);
        return json;
    }
}
