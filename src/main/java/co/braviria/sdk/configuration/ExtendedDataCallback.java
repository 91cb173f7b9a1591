/*
 * Adapts a ServerConfiguration callback into one that receives only the extended-data string,
 * passing failures through unchanged.
 */
package co.braviria.sdk.configuration;

import co.braviria.sdk.VMobException;
import co.braviria.sdk.configuration.model.ServerConfiguration;

import com.ResponseCallbacks;

public class ExtendedDataCallback implements ResponseCallbacks.InitCallback<ServerConfiguration> {
    public final ResponseCallbacks.InitCallback callback;

    public ExtendedDataCallback(ConfigurationManager manager, ResponseCallbacks.InitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(VMobException ex) {
        this.callback.onFailure(ex);
    }

    @Override
    public void onSuccess(ServerConfiguration configuration) {
        // The configuration must be non-null because getExtendedData is called on it directly; the
        // extended data itself may be null.
        this.callback.onSuccess(configuration.getExtendedData());
    }
}
