/*
 * Background job enqueued by DeviceBootReceiver: initialize binds the application context and
 * reloads the device token and current token from stored preferences into static fields of
 * CrossReferencesManager, while handleIntent is left empty.
 */
package co.braviria.sdk.common;

import android.content.Intent;

import co.braviria.sdk.crossreference.CrossReferencesManager;

import com.AppContextHolder;
import com.BaseIntentService;
import com.PreferenceKey;

public class DeviceBootService extends BaseIntentService {
    public static final String className = DeviceBootService.class.getName();

    @Override
    public final void handleIntent(Intent intent) {}

    @Override
    public final boolean initialize() {
        AppContextHolder.init(getApplication());
        // Loads the stored tokens; succeeds only when a current token exists.
        CrossReferencesManager.deviceToken = CrossReferencesManager.getStringPreference(PreferenceKey.DEVICE_TOKEN);
        // The assignment sits inside the comparison, so currentToken is set even when the result
        // is false.
        return (CrossReferencesManager.currentToken = CrossReferencesManager.getStringPreference(PreferenceKey.CURRENT_TOKEN)) != null;
    }
}
