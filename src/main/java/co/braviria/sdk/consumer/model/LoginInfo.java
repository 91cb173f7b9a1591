/*
 * Request body for a password login, built only through its Builder since the constructor is
 * private. Gson reads the fixed grant type, username, password and the two optional return flags
 * from the annotated fields, while the verification token is transient and is never serialized.
 */
package co.braviria.sdk.consumer.model;

import com.google.gson.annotations.SerializedName;

/**
 * <p>This class contains all the information needed in order to execute a login request to the backend.</p>
 */
public class LoginInfo {
    /**
     * Set to password at creation and has no setter, so every instance carries this grant type.
     */
    @SerializedName("grant_type") private String mGrantType = "password";
    @SerializedName("username") private String mUsername;
    @SerializedName("password") private String mPassword;

    /**
     * transient keeps Gson from writing or reading it, whatever the builder sets.
     */
    @Deprecated private transient String mVerificationToken = null;
    @SerializedName("returnCrossReferences") private Boolean mReturnCrossReferences = null;
    @SerializedName("returnConsumerInfo") private Boolean mReturnConsumerInfo = null;

    private LoginInfo() {}

    public String getPassword() {
        return mPassword;
    }

    /**
     * Boxed, so null means the caller never set the flag.
     */
    public Boolean isReturnConsumerInfo() {
        return mReturnConsumerInfo;
    }

    public Boolean isReturnCrossReferences() {
        return mReturnCrossReferences;
    }

    public String getUsername() {
        return mUsername;
    }

    @Deprecated
    public String getVerificationToken() {
        return mVerificationToken;
    }

    /**
     * Every setter writes straight into one LoginInfo instance and create returns that same
     * instance, so setters called after create change the object already handed out.
     */
    public static class Builder {
        private final LoginInfo mLoginInfo;

        public Builder() {
            mLoginInfo = new LoginInfo();
        }

        public Builder setPassword(String password) {
            mLoginInfo.mPassword = password;
            return this;
        }

        public Builder setUsername(String username) {
            mLoginInfo.mUsername = username;
            return this;
        }

        public Builder setReturnConsumerInfo(Boolean returnConsumerInfo) {
            mLoginInfo.mReturnConsumerInfo = returnConsumerInfo;
            return this;
        }
        public Builder setReturnCrossReferences(Boolean returnCrossReferences) {
            mLoginInfo.mReturnCrossReferences = returnCrossReferences;
            return this;
        }

        @Deprecated
        public Builder setVerificationToken(final String verificationToken) {
            mLoginInfo.mVerificationToken = verificationToken;
            return this;
        }

        /**
         * Performs no validation; a username or password that was never set stays null.
         */
        public LoginInfo create() {
            return mLoginInfo;
        }
    }
}
