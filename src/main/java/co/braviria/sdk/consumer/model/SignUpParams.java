/*
 * Forms the top-level body of a sign-up request: a grant type of "password", a username, a
 * password, and one SignUpData nested under the key that matches the sign-up type. The type itself
 * is kept only in memory, and SignUpInfo reads it to pick which registration object to use.
 */
package co.braviria.sdk.consumer.model;

import com.google.gson.annotations.SerializedName;

public class SignUpParams {

    @SerializedName("emailRegistration")
    private SignUpData mEmailRegistration;
    @SerializedName("grant_type")
    private String mGrantType;
    @SerializedName("mobilePhoneNumberRegistration")
    private SignUpData mMobilePhoneNumberRegistration;
    @SerializedName("password")
    private String mPassword;
    @SerializedName("username")
    private String mUsername;

    /**
     * Because this field is transient, Gson neither writes nor reads it. It is fixed at
     * construction and steers SignUpInfo between the two registrations.
     */
    private final transient SignUpType mType;

    public SignUpParams(final SignUpType type) {
        // Every instance starts with grant type "password", and setGrantType can replace it.
        this.mGrantType = "password";
        this.mType = type;
    }

    public SignUpData getEmailRegistration() {
        return this.mEmailRegistration;
    }

    public String getGrantType() {
        return this.mGrantType;
    }

    public SignUpData getMobilePhoneNumberRegistration() {
        return this.mMobilePhoneNumberRegistration;
    }

    public String getPassword() {
        return this.mPassword;
    }

    public SignUpType getType() {
        return this.mType;
    }

    public String getUsername() {
        return this.mUsername;
    }

    public void setEmailRegistration(final SignUpData emailRegistration) {
        this.mEmailRegistration = emailRegistration;
    }

    public void setGrantType(final String grantType) {
        this.mGrantType = grantType;
    }

    public void setMobilePhoneNumberRegistration(final SignUpData mobilePhoneNumberRegistration) {
        this.mMobilePhoneNumberRegistration = mobilePhoneNumberRegistration;
    }

    public void setPassword(final String password) {
        this.mPassword = password;
    }

    public void setUsername(final String username) {
        this.mUsername = username;
    }

}
