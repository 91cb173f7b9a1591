package co.braviria.sdk.consumer.model;

import android.text.TextUtils;

import co.braviria.sdk.crossreference.CrossReferencesManager;

import com.google.gson.annotations.SerializedName;

/**
 * Social-login request, built only through Builder. The third-party credentials are combined into
 * one sent value in Builder.create().
 */
public class SocialLoginInfo {

    @SerializedName("defaultToConsumerPassword")
    private String mExistingConsumerPassword;
    @SerializedName("defaultToConsumerUsername")
    private String mExistingConsumerUsername;
    /**
     * No setter touches this. Builder.create() derives it from the existing-consumer username and
     * password.
     */
    @SerializedName("defaultToConsumer")
    private boolean mLinkToExistingConsumer;
    @SerializedName("social_source")
    private SocialSource mSocialSource;
    /**
     * Holds the value produced in Builder.create() from the social source, token, user ID and
     * secret, and is sent under the JSON key username.
     */
    @SerializedName("username")
    private String mThirdPartyToken;
    @SerializedName("allowAutoConsumerCreation")
    private boolean mAutoCreateConsumer;
    @SerializedName("grant_type")
    private String mGrantType;

    /**
     * Defaults are grant_type "password" and automatic consumer creation switched on.
     */
    private SocialLoginInfo() {
        this.mGrantType = "password";
        this.mAutoCreateConsumer = true;
    }

    public String getExistingConsumerPassword() {
        return this.mExistingConsumerPassword;
    }

    public String getExistingConsumerUsername() {
        return this.mExistingConsumerUsername;
    }

    public SocialSource getSocialSource() {
        return this.mSocialSource;
    }

    public String getThirdPartyToken() {
        return this.mThirdPartyToken;
    }

    public boolean isAutoCreateConsumer() {
        return this.mAutoCreateConsumer;
    }

    /**
     * The builder class for the {@link SocialLoginInfo} class.
     */
    public static class Builder {

        /**
         * The raw third-party values stay on the builder and reach the info object only through
         * create().
         */
        private String mThirdPartySecret;
        private String mThirdPartyToken;
        private String mThirdPartyUserId;
        private final SocialLoginInfo mSocialLoginInfo;

        /**
         * Construct a {@code SocialLoginInfo} instance builder.
         */
        public Builder() {
            this.mSocialLoginInfo = new SocialLoginInfo();
        }

        /**
         * Construct the {@link SocialLoginInfo} instance.
         *
         * @return the {@link SocialLoginInfo} instance.
         */
        public SocialLoginInfo create() {
            // Determine whether to link to an existing consumer or not based on whether
            // the information to do so has been set.
            this.mSocialLoginInfo.mLinkToExistingConsumer = !TextUtils
                    .isEmpty(this.mSocialLoginInfo.getExistingConsumerUsername())
                    && !TextUtils.isEmpty(this.mSocialLoginInfo.getExistingConsumerPassword());
            // Uses the social source already set on the info object plus the builder's current
            // token, user ID and secret, so set all of them before calling create(). Calling
            // create() again recomputes the link flag and this value on the same instance.
            this.mSocialLoginInfo.mThirdPartyToken = CrossReferencesManager
                    .H(this.mSocialLoginInfo.mSocialSource, this.mThirdPartyToken,
                            this.mThirdPartyUserId, this.mThirdPartySecret);
            // Returns the builder's own instance, not a copy.
            return this.mSocialLoginInfo;
        }

        /**
         * Optionally set the auto generation of a new {@link co.braviria.sdk.consumer.model.Consumer Consumer} if one
         * cannot be identified.
         * <p>
         * By default the auto generation happens.
         *
         * @param autoCreateConsumer if true a new {@link co.braviria.sdk.consumer.model.Consumer Consumer} account will be created if
         * necessary; if false no new {@link co.braviria.sdk.consumer.model.Consumer Consumer} accounts will be created.
         * @return the builder.
         */
        public Builder setAutoCreateConsumer(final boolean autoCreateConsumer) {
            // Overrides the default of true set in the SocialLoginInfo constructor.
            this.mSocialLoginInfo.mAutoCreateConsumer = autoCreateConsumer;
            return this;
        }

        /**
         * Optionally set the {@link Consumer}'s login credentials if they want to link the {@link SocialSource}
         * against an existing {@link Consumer}.
         *
         * @param consumerUsername the username of the {@link Consumer} login.
         * @param consumerPassword the password of the {@link Consumer} login.
         * @return the builder.
         */
        public Builder setExistingConsumer(final String consumerUsername,
                final String consumerPassword) {
            // Linking happens only if both values are non-empty when create() runs. For example, a
            // username with an empty password leaves defaultToConsumer false.
            this.mSocialLoginInfo.mExistingConsumerUsername = consumerUsername;
            this.mSocialLoginInfo.mExistingConsumerPassword = consumerPassword;
            return this;
        }

        /**
         * @param existingConsumerPassword the password of the {@link Consumer}'s login credentials
         * if they want to link the {@link SocialSource} against an existing {@link Consumer}.
         * @return the builder.
         * @deprecated Use {@link #setExistingConsumer(String, String)}.
         */
        @Deprecated
        public Builder setExistingConsumerPassword(final String existingConsumerPassword) {
            // Setting only the password here, or only the username below, leaves linking off. Both
            // must be non-empty by the time create() runs.
            this.mSocialLoginInfo.mExistingConsumerPassword = existingConsumerPassword;
            return this;
        }

        /**
         * @param existingConsumerUsername the username of the {@link Consumer}'s login credentials
         * if they want to link the {@link SocialSource} against an existing {@link Consumer}.
         * @return the builder.
         * @deprecated Use {@link #setExistingConsumer(String, String)}.
         */
        @Deprecated
        public Builder setExistingConsumerUsername(final String existingConsumerUsername) {
            this.mSocialLoginInfo.mExistingConsumerUsername = existingConsumerUsername;
            return this;
        }

        /**
         * Set the type of {@link SocialSource}.
         *
         * @param source the type of {@link SocialSource}.
         * @return the builder.
         */
        public Builder setSocialSource(final SocialSource source) {
            this.mSocialLoginInfo.mSocialSource = source;
            return this;
        }

        /**
         * Set the secret token.
         *
         * @param token the token to access the {@link SocialSource}.
         * @return the builder.
         */
        public Builder setThirdPartySecret(final String token) {
            this.mThirdPartySecret = token;
            return this;
        }

        /**
         * Set the token.
         *
         * @param token access token received from signing in with a third party.
         * @return the builder.
         */
        public Builder setThirdPartyToken(final String token) {
            this.mThirdPartyToken = token;
            return this;
        }

        /**
         * Set the unique identifier of the Consumer in the third-party service.
         *
         * @param userId unique id on the third-party data source.
         * @return the builder.
         */
        public Builder setThirdPartyUserId(final String userId) {
            this.mThirdPartyUserId = userId;
            return this;
        }
    }
}
