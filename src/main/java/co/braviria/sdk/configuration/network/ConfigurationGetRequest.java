/*
 * Describes the request that fetchConfiguration sends to the /configurations resource, with the
 * response decoded into ServerConfiguration; it is sent without authentication and marked
 * cacheable.
 */
package co.braviria.sdk.configuration.network;

import co.braviria.sdk.configuration.model.ServerConfiguration;

import com.BaseRequest;
import com.ContentTypes;

public class ConfigurationGetRequest extends BaseRequest<ServerConfiguration> {
    private static final String RESOURCE_URL = "/configurations";

    public ConfigurationGetRequest() {
        super(0,
              ContentTypes.ContentType.CONFIGURATION,
              RESOURCE_URL, ServerConfiguration.class);
    }

    @Override
    public final boolean requiresAuthentication() {
        return false;
    }

    @Override
    public final boolean isCacheable() {
        return true;
    }
}
