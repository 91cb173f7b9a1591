/*
 * Read-only view of the privacy settings: the allow and deny lists as string lists, the privacy
 * profiles, the event-name allow-list flag and the intelligent-consent block, plus JSON
 * serialization. In the implementation shown here, each list getter returns a new copy.
 */
package com.kochava.measurement.base.config.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.measurement.base.privacy.profile.internal.PrivacyProfileApi;

import java.util.List;

@AnyThread
public interface ConfigResponsePrivacyApi
{
    @NonNull
    List<String> getAllowCustomIds();

    @NonNull
    List<String> getAllowEventNames();

    @NonNull
    List<String> getDenyDatapoints();

    @NonNull
    List<String> getDenyEventNames();

    @NonNull
    List<String> getDenyIdentityLinks();

    @NonNull
    ConfigResponsePrivacyIntelligentConsentApi getIntelligentConsent();

    @NonNull
    List<PrivacyProfileApi> getProfiles();

    boolean isAllowEventNamesEnabled();

    @NonNull
    JsonObjectApi toJson();
}
