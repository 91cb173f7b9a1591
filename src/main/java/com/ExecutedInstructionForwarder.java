/*
 * Turns each measurement callback (completed config, log item, processed deeplink, install
 * attribution and install ID) into a one-key JSON object and hands its string form to the listener
 * given at construction. Each handler builds a fresh object, so calls share no state beyond that
 * listener. The key name is the only thing that tells the receiver which kind of event arrived.
 */
package com;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.log.internal.ClassLoggerApi;
import com.kochava.core.log.internal.LogItem;
import com.kochava.core.log.internal.LogListener;
import com.kochava.measurement.base.attribution.InstallAttributionApi;
import com.kochava.measurement.base.attribution.RetrievedInstallAttributionListener;
import com.kochava.measurement.base.config.CompletedConfigListener;
import com.kochava.measurement.base.config.ConfigApi;
import com.kochava.measurement.base.deeplinks.DeeplinkApi;
import com.kochava.measurement.base.deeplinks.ProcessedDeeplinkListener;
import com.kochava.measurement.base.installid.RetrievedInstallIdListener;
import com.kochava.measurement.base.internal.ExecutedAdvancedInstructionListener;
import com.kochava.measurement.base.internal.WrapperMethods;

/**
 * Forwards all subscriber items to a single listener as JSON strings
 * by using the advanced instructions framework.
 */
public final class ExecutedInstructionForwarder
        implements LogListener, ProcessedDeeplinkListener,
        CompletedConfigListener, RetrievedInstallAttributionListener,
        RetrievedInstallIdListener {
    /**
     * Receives every JSON string from all five handlers; it is set once in the constructor and
     * never replaced.
     */
    public final ExecutedAdvancedInstructionListener listener;


    public ExecutedInstructionForwarder(final ExecutedAdvancedInstructionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCompletedConfig(final ConfigApi value) {
        ClassLoggerApi logger = WrapperMethods.a;
        final JsonObjectApi jso = JsonObject.build();
        // The config's own JSON is wrapped into the library's JSON type before being nested, so
        // the result looks like {"config":{...}}.
        jso.setJsonObject("config", JsonObject.buildWithJSONObject(value.toJson()));
        listener.onExecutedAdvancedInstruction(jso.toString());
    }

    @Override
    public void onLog(final LogItem value) {
        ClassLoggerApi logger = WrapperMethods.a;
        final JsonObjectApi jso = JsonObject.build();
        // Unlike the config, deeplink and attribution handlers, the log item's toJson result is
        // set as it is, with no buildWithJSONObject wrapping.
        jso.setJsonObject("message", value.toJson());
        listener.onExecutedAdvancedInstruction(jso.toString());
    }

    @Override
    public void onProcessedDeeplink(final DeeplinkApi value) {
        ClassLoggerApi logger = WrapperMethods.a;
        final JsonObjectApi jso = JsonObject.build();
        // The deeplink's JSON is nested under "deeplink", giving {"deeplink":{...}}.
        jso.setJsonObject("deeplink", JsonObject.buildWithJSONObject(value.toJson()));
        listener.onExecutedAdvancedInstruction(jso.toString());
    }

    @Override
    public void onRetrievedInstallAttribution(final InstallAttributionApi value) {
        ClassLoggerApi logger = WrapperMethods.a;
        final JsonObjectApi jso = JsonObject.build();
        // The attribution result is nested under "installAttribution" in the same way as the
        // config and deeplink.
        jso.setJsonObject("installAttribution", JsonObject.buildWithJSONObject(value.toJson()));
        listener.onExecutedAdvancedInstruction(jso.toString());
    }

    @Override
    public void onRetrievedInstallId(final String value) {
        ClassLoggerApi logger = WrapperMethods.a;
        final JsonObjectApi jso = JsonObject.build();
        // The install ID is a plain string, so it is stored as a string value rather than a nested
        // object, giving {"installId":"..."}.
        jso.setString("installId", value);
        listener.onExecutedAdvancedInstruction(jso.toString());
    }
}
