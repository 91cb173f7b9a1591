/*
 * Immutable privacy settings: privacy profiles; lists of allowed custom ids, denied datapoints,
 * denied and allowed event names and denied identity links; a flag for the event-name allow-list;
 * and a nested intelligent-consent block. buildWithJson() reads each list from its own key, builds
 * profiles through PrivacyProfile and the nested block through
 * ConfigResponsePrivacyIntelligentConsent. toJson() writes the same keys back, so its output is in
 * the form buildWithJson() reads. The list getters hand out fresh ArrayList copies, so callers may
 * modify what they receive without changing this object's arrays.
 */
package com.kochava.measurement.base.config.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonArray;
import com.kochava.core.json.internal.JsonArrayApi;
import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.util.internal.ObjectUtil;
import com.kochava.measurement.base.privacy.profile.internal.PrivacyProfile;
import com.kochava.measurement.base.privacy.profile.internal.PrivacyProfileApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.Contract;

@AnyThread
public final class ConfigResponsePrivacy
        implements ConfigResponsePrivacyApi
{
    /**
     * The constructor stores the arrays it is given without copying them; only the list getters
     * make copies.
     */
    @NonNull public final PrivacyProfileApi[] profiles;
    @NonNull public final String[] allowCustomIds;
    @NonNull public final String[] denyDatapoints;
    @NonNull public final String[] denyEventNames;
    @NonNull public final String[] allowEventNames;
    /**
     * Stored separately from allowEventNames; both the no-argument constructor and buildWithJson()
     * default it to false.
     */
    public final boolean allowEventNamesEnabled;
    @NonNull public final String[] denyIdentityLinks;
    @NonNull public final ConfigResponsePrivacyIntelligentConsentApi intelligentConsent;

    /**
     * Default configuration.
     */
    public ConfigResponsePrivacy()
    {
        // Every array starts empty rather than null, which keeps the @NonNull fields and the
        // getters' non-null results valid.
        this.profiles = new PrivacyProfileApi[0];
        this.allowCustomIds = new String[0];
        this.denyDatapoints = new String[0];
        this.denyEventNames = new String[0];
        this.allowEventNames = new String[0];
        this.allowEventNamesEnabled = false;
        this.denyIdentityLinks = new String[0];
        this.intelligentConsent = ConfigResponsePrivacyIntelligentConsent.build();
    }

    public ConfigResponsePrivacy(@NonNull final PrivacyProfileApi[] profiles,
                                 @NonNull final String[] allowCustomIds,
                                 @NonNull final String[] denyDatapoints,
                                 @NonNull final String[] denyEventNames,
                                 @NonNull final String[] allowEventNames,
                                 final boolean allowEventNamesEnabled,
                                 @NonNull final String[] denyIdentityLinks,
                                 @NonNull final ConfigResponsePrivacyIntelligentConsentApi intelligentConsent)
    {
        this.profiles = profiles;
        this.allowCustomIds = allowCustomIds;
        this.denyDatapoints = denyDatapoints;
        this.denyEventNames = denyEventNames;
        this.allowEventNames = allowEventNames;
        this.allowEventNamesEnabled = allowEventNamesEnabled;
        this.denyIdentityLinks = denyIdentityLinks;
        this.intelligentConsent = intelligentConsent;
    }

    @NonNull
    @Contract(pure = true, value = " -> new")
    public static ConfigResponsePrivacyApi build()
    {
        return new ConfigResponsePrivacy();
    }

    @NonNull
    @Contract("_ -> new")
    public static ConfigResponsePrivacyApi buildWithJson(@NonNull final JsonObjectApi json)
    {
        final JsonArrayApi profilesJsonArray = json.getJsonArray("profiles", true);
        final ArrayList<PrivacyProfileApi> profileArrayList = new ArrayList<>();
        // Entries that getJsonObject(i, false) returns as null are skipped, so the profiles array
        // can be shorter than the JSON array; for example, a three-entry array whose middle lookup
        // returns null yields two profiles.
        for (int i = 0; i < profilesJsonArray.length(); ++i)
        {
            final JsonObjectApi profileJsonObject = profilesJsonArray.getJsonObject(i, false);
            if (profileJsonObject != null)
            {
                final PrivacyProfileApi profile = PrivacyProfile.buildWithJson(profileJsonObject);
                profileArrayList.add(profile);
            }
        }

        return new ConfigResponsePrivacy(
                profileArrayList.toArray(new PrivacyProfileApi[0]),
                ObjectUtil.jsonArrayToStringArray(json.getJsonArray("allow_custom_ids", true)),
                ObjectUtil.jsonArrayToStringArray(json.getJsonArray("deny_datapoints", true)),
                ObjectUtil.jsonArrayToStringArray(json.getJsonArray("deny_event_names", true)),
                ObjectUtil.jsonArrayToStringArray(json.getJsonArray("allow_event_names", true)),
                json.getBoolean("allow_event_names_enabled", false),
                ObjectUtil.jsonArrayToStringArray(json.getJsonArray("deny_identity_links", true)),
                ConfigResponsePrivacyIntelligentConsent.buildWithJson(json.getJsonObject("intelligent_consent", true))
        );
    }

    @Override
    @NonNull
    @Contract(pure = true)
    public List<String> getAllowCustomIds() {return new ArrayList<>(Arrays.asList(allowCustomIds));}

    @Override
    @NonNull
    @Contract(pure = true)
    public List<String> getAllowEventNames() {return new ArrayList<>(Arrays.asList(allowEventNames));}

    @Override
    @NonNull
    @Contract(pure = true)
    public List<String> getDenyDatapoints() {return new ArrayList<>(Arrays.asList(denyDatapoints));}

    @Override
    @NonNull
    @Contract(pure = true)
    public List<String> getDenyEventNames() {return new ArrayList<>(Arrays.asList(denyEventNames));}

    @Override
    @NonNull
    @Contract(pure = true)
    public List<String> getDenyIdentityLinks() {return new ArrayList<>(Arrays.asList(denyIdentityLinks));}

    @Override
    @NonNull
    @Contract(pure = true)
    public ConfigResponsePrivacyIntelligentConsentApi getIntelligentConsent() {return intelligentConsent;}

    @Override
    @NonNull
    @Contract(pure = true)
    public List<PrivacyProfileApi> getProfiles() {return new ArrayList<>(Arrays.asList(profiles));}

    @Override
    @Contract(pure = true)
    public boolean isAllowEventNamesEnabled() {return allowEventNamesEnabled;}

    @Override
    @NonNull
    public JsonObjectApi toJson()
    {
        final JsonObjectApi json = JsonObject.build();

        final JsonArrayApi profiles = JsonArray.build();
        // Null entries are skipped, so a profiles array passed to the constructor with nulls in it
        // serializes without them.
        for (final PrivacyProfileApi profile : this.profiles)
        {
            if (profile != null)
            {
                profiles.addJsonObject(profile.toJson(), true);
            }
        }
        json.setJsonArray("profiles", profiles);

        json.setJsonArray("allow_custom_ids", ObjectUtil.stringArrayToJsonArray(allowCustomIds));
        json.setJsonArray("deny_datapoints", ObjectUtil.stringArrayToJsonArray(denyDatapoints));
        json.setJsonArray("deny_event_names", ObjectUtil.stringArrayToJsonArray(denyEventNames));
        json.setJsonArray("allow_event_names", ObjectUtil.stringArrayToJsonArray(allowEventNames));
        json.setBoolean("allow_event_names_enabled", allowEventNamesEnabled);
        json.setJsonArray("deny_identity_links", ObjectUtil.stringArrayToJsonArray(denyIdentityLinks));
        // The nested block is serialized through its own toJson(), under the same key
        // buildWithJson() reads it from.
        json.setJsonObject("intelligent_consent", intelligentConsent.toJson());

        return json;
    }
}
