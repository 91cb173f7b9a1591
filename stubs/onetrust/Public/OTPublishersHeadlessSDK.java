/*
 * Stand-in for the consent-management SDK (not served here, and its consent server can't be had):
 * called members only. It keeps the consent of each purpose per profile in the app's shared
 * preferences; the purposes it knows are those whose consent was set. Starting the SDK makes the
 * profile of the parameters (or an anonymous one) the active profile and always succeeds.
 */
package com.lansano.otpublishers.headless.Public;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.otpublishers.headless.Public.DataModel.OTRenameProfileParams;
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class OTPublishersHeadlessSDK {
    private static final String ACTIVE = "active_profile";
    private static final String ANONYMOUS = "anonymous";
    private final SharedPreferences prefs;

    public OTPublishersHeadlessSDK(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("consent_sdk", Context.MODE_PRIVATE);
    }

    public void startSDK(String storage, String appId, String language, OTSdkParams params, OTCallback callback) {
        String profile = ANONYMOUS;
        if (params != null && "true".equals(params.createProfile) && params.profileSyncParams != null
                && params.profileSyncParams.identifier != null) {
            profile = params.profileSyncParams.identifier;
        }
        prefs.edit().putString(ACTIVE, profile).apply();
        callback.onSuccess(new OTResponse("OneTrust", 200, "started for " + appId));
    }

    public String getCurrentActiveProfile() {
        return prefs.getString(ACTIVE, null);
    }

    private String key(String purposeId) {
        return getCurrentActiveProfile() + "/" + purposeId;
    }

    public void updateUCPurposeConsent(String purposeId, boolean consent) {
        prefs.edit().putInt(key(purposeId), consent ? 1 : 0).apply();
    }

    /** -1 when the purpose's consent was never collected. */
    public int getUCPurposeConsent(String purposeId) {
        return prefs.getInt(key(purposeId), -1);
    }

    public JSONObject getUCPurposeData() {
        try {
            JSONArray purposes = new JSONArray();
            String prefix = getCurrentActiveProfile() + "/";
            int order = 0;
            for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
                if (!e.getKey().startsWith(prefix)) continue;
                JSONObject purpose = new JSONObject();
                purpose.put("id", e.getKey().substring(prefix.length()));
                purpose.put("label", JSONObject.NULL);
                purpose.put("description", JSONObject.NULL);
                purpose.put("consentStatus", e.getValue());
                purpose.put("version", 1);
                purpose.put("consentLifeSpan", JSONObject.NULL);
                purpose.put("createdDate", JSONObject.NULL);
                purpose.put("lastModifiedDate", JSONObject.NULL);
                purpose.put("expiryDateType", JSONObject.NULL);
                purpose.put("order", order++);
                purpose.put("attributes", JSONObject.NULL);
                purpose.put("customPreferences", JSONObject.NULL);
                purpose.put("reconsent", false);
                purposes.put(purpose);
            }
            return new JSONObject().put("ucPurposesData", new JSONObject().put("purposes", purposes));
        } catch (JSONException e) {
            return null;
        }
    }

    public void renameProfile(OTRenameProfileParams params, OTCallback callback) {
        String oldPrefix = params.oldProfileId + "/";
        SharedPreferences.Editor edit = prefs.edit();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            if (e.getKey().startsWith(oldPrefix)) {
                edit.remove(e.getKey());
                edit.putInt(params.newProfileId + "/" + e.getKey().substring(oldPrefix.length()), (Integer) e.getValue());
            }
        }
        edit.putString(ACTIVE, params.newProfileId).apply();
        callback.onSuccess(new OTResponse("OneTrust", 200, "renamed"));
    }

    /** Consents are written as they are set; this only marks the time of the last save. */
    public void saveConsent(String interactionType) {
        prefs.edit().putLong("saved_at", System.currentTimeMillis()).apply();
    }

    public void clearOTSDKData() {
        prefs.edit().clear().apply();
    }
}
