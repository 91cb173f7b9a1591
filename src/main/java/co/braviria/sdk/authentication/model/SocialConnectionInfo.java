/*
 * Holds the details for linking a social account: its source, a credential and whether consumer
 * info should be updated. Instances come only from the Builder. The Builder writes the source and
 * the flag straight into one instance and keeps the token, user id and secret aside until create.
 * There CrossReferencesManager.buildCredential combines them with the source into the credential
 * field.
 */
package co.braviria.sdk.authentication.model;

import co.braviria.sdk.consumer.model.SocialSource;
import co.braviria.sdk.crossreference.CrossReferencesManager;

import com.google.gson.annotations.SerializedName;

public class SocialConnectionInfo {

    @SerializedName("social_source")
    private SocialSource mSocialSource;

    /**
     * Holds the built credential, not the raw token passed to the Builder.
     */
    @SerializedName("credential")
    private String mThirdPartyToken;

    @SerializedName("updateConsumerInfo")
    private boolean mUpdateConsumerInfo = false;

    private SocialConnectionInfo(){
        // empty constructor
    }

    public SocialSource getSocialSource() {
        return mSocialSource;
    }

    public String getThirdPartyToken() {
        return this.mThirdPartyToken;
    }

    public boolean isUpdateConsumerInfo() {
        return mUpdateConsumerInfo;
    }

    public static class Builder {

        /**
         * One instance per builder: create returns it each time, and later setter calls change the
         * object already returned.
         */
        private final SocialConnectionInfo mSocialConnectionInfo = new SocialConnectionInfo();

        private String mThirdPartyToken;
        private String mThirdPartyUserId;
        private String mThirdPartySecret;

        public Builder setSocialSource(SocialSource socialSource) {
            mSocialConnectionInfo.mSocialSource = socialSource;
            return this;
        }

        public Builder setThirdPartyToken(String thirdPartyToken) {
            mThirdPartyToken = thirdPartyToken;
            return this;
        }

        public Builder setThirdPartyUserId(String thirdPartyUserId) {
            mThirdPartyUserId = thirdPartyUserId;
            return this;
        }

        public Builder setThirdPartySecret(String thirdPartySecret) {
            mThirdPartySecret = thirdPartySecret;
            return this;
        }

        public Builder setIsUpdateConsumerInfo(boolean isUpdateConsumerInfo) {
            mSocialConnectionInfo.mUpdateConsumerInfo = isUpdateConsumerInfo;
            return this;
        }

        public SocialConnectionInfo create(){
            // Uses whatever social source is set at this point, so set it first; calling create
            // again rebuilds the credential.
            mSocialConnectionInfo.mThirdPartyToken = CrossReferencesManager.buildCredential(
                    mSocialConnectionInfo.mSocialSource,
                    mThirdPartyToken,
                    mThirdPartyUserId,
                    mThirdPartySecret);

            return mSocialConnectionInfo;
        }
    }
}
