package co.braviria.sdk.consumer.model;

import android.text.TextUtils;

import co.braviria.sdk.crossreference.model.ExternalSystem;

import java.util.Date;
import java.util.List;

/**
 * Sign-up request, built only through Builder. Most getters read from the single registration
 * block in SignUpParams that the builder filled for the chosen type.
 */
public class SignUpInfo {

    private ExternalSystem mExternalSystem;
    private String mExternalSystemUserId;

    private SignUpParams mSignUpParams;
    
    @Deprecated
    private String mVerificationToken;

    private SignUpInfo() {
    }

    /**
     * EMAIL reads the email registration, and any other type reads the mobile phone number
     * registration. This choice must agree with the Builder constructor, which decided which block
     * to create.
     */
    private SignUpData getSignUpData() {
        if (this.getSignUpType() == SignUpType.EMAIL) {
            return this.mSignUpParams.getEmailRegistration();
        } 
        return this.mSignUpParams.getMobilePhoneNumberRegistration();
    }

    public Date getDateOfBirth() {
        return this.getSignUpData().getDateOfBirth();
    }

    public String getEmailAddress() {
        return this.getSignUpData().getEmailAddress();
    }

    public String getExtendedData() {
        return this.getSignUpData().getExtendedData();
    }

    /**
     * The external system and its record ID are held on this object only, outside SignUpParams.
     */
    public ExternalSystem getExternalSystem() {
        return this.mExternalSystem;
    }

    public String getExternalSystemUserId() {
        return this.mExternalSystemUserId;
    }

    public String getFirstName() {
        return this.getSignUpData().getFirstName();
    }

    public String getFullName() {
        return this.getSignUpData().getFullName();
    }

    public Gender getGender() {
        return this.getSignUpData().getGender();
    }

    public Integer getHomeCityId() {
        return this.getSignUpData().getHomeCity();
    }

    public String getLastName() {
        return this.getSignUpData().getLastName();
    }

    /**
     * Returns the top-level password from SignUpParams. Builder.setPassword also copies it into
     * the registration data.
     */
    public String getPassword() {
        return this.mSignUpParams.getPassword();
    }

    /**
     * Mirrors Builder.setPhoneNumber: PHONE_NUMBER keeps the number in mobilePhoneNumber, and
     * every other type keeps it in mobileNumber.
     */
    public String getPhoneNumber() {
        final SignUpData signUpData = this.getSignUpData();
        if (this.mSignUpParams.getType() == SignUpType.PHONE_NUMBER) {
            // Using mobile phone number
            return signUpData.getMobilePhoneNumber();
        }
        return signUpData.getMobileNumber();
    }

    public String getPostcode() {
        return this.getSignUpData().getPostcode();
    }

    public SignUpParams getSignUpParams() {
        return this.mSignUpParams;
    }

    public SignUpType getSignUpType() {
        return this.mSignUpParams.getType();
    }

    public List<String> getTags() {
        return this.getSignUpData().getTags();
    }

    public String getUsername() {
        return this.mSignUpParams.getUsername();
    }

    @Deprecated
    public String getVerificationToken() {
        return this.mVerificationToken;
    }

    /**
     * The builder class for the {@link SignUpInfo} class.
     */
    public static class Builder {

        private final SignUpInfo mInfo;

        /**
         * Construct a {@code SignUpInfo} instance builder.
         *
         * @param type the sign up type (see {@link SignUpType}).
         */
        public Builder(final SignUpType type) {
            // Exactly one registration block is created and attached, chosen by type, and the
            // other stays null. Every setter below that goes through getSignUpData relies on this
            // block existing.
            this.mInfo = new SignUpInfo();
            this.mInfo.mSignUpParams = new SignUpParams(type);
            final SignUpData signUpData = new SignUpData();
            if (type == SignUpType.PHONE_NUMBER) {
                this.mInfo.mSignUpParams.setMobilePhoneNumberRegistration(signUpData);
            } else {
                this.mInfo.mSignUpParams.setEmailRegistration(signUpData);
            }
        }

        /**
         * Construct the {@link SignUpInfo} instance.
         *
         * @return the {@link SignUpInfo} instance.
         */
        public SignUpInfo create() {
            // Ensure that the username is set. Fallback is to using the email or phone number.
            final String username = this.mInfo.getUsername();
            // The fallback follows the sign-up type: the email address for EMAIL, the phone number
            // otherwise. It is null if that value was never set.
            final String fallback = this.mInfo.getSignUpType() == SignUpType.EMAIL
                    ? this.mInfo.getEmailAddress()
                    : this.mInfo.getPhoneNumber();
            this.mInfo.mSignUpParams.setUsername(TextUtils.isEmpty(username) ? fallback : username);
            // Returns the builder's own instance, not a copy, so later setter calls on this
            // builder still change it.
            return this.mInfo;
        }

        /**
         * Optionally set the consumer's date of birth.
         *
         * @param dateOfBirth the consumer's date of birth.
         * @return the builder.
         */
        public Builder setDateOfBirth(final Date dateOfBirth) {
            this.mInfo.getSignUpData().setDateOfBirth(dateOfBirth);
            return this;
        }

        /**
         * Optionally set the consumer's email address.
         *
         * @param emailAddress the consumer's email address.
         * @return the builder.
         */
        public Builder setEmailAddress(final String emailAddress) {
            this.mInfo.getSignUpData().setEmailAddress(emailAddress);
            return this;
        }

        /**
         * Optionally set the Consumer's extended data.
         *
         * @param extendedData the extended data.
         * @return the builder.
         */
        public Builder setExtendedData(final String extendedData) {
            this.mInfo.getSignUpData().setExtendedData(extendedData);
            return this;
        }

        /**
         * Optionally set the {@link ExternalSystem} to link.
         *
         * @param externalSystem the {@link ExternalSystem} to link.
         * @param recordId the unique identifier associated with the {@link ExternalSystem}.
         * @return the builder.
         */
        public Builder setExternalSystem(final ExternalSystem externalSystem,
                final String recordId) {
            // Stored on SignUpInfo only; neither value is put into SignUpParams.
            this.mInfo.mExternalSystem = externalSystem;
            this.mInfo.mExternalSystemUserId = recordId;
            return this;
        }

        /**
         * Optionally set the consumer's first name.
         *
         * @param firstName the consumer's first name.
         * @return the builder.
         */
        public Builder setFirstName(final String firstName) {
            this.mInfo.getSignUpData().setFirstName(firstName);
            return this;
        }

        /**
         * Optionally set the consumer's full name.
         *
         * @param fullName the consumer's full name.
         * @return the builder.
         */
        public Builder setFullName(final String fullName) {
            this.mInfo.getSignUpData().setFullName(fullName);
            return this;
        }

        /**
         * Optionally set the consumer's gender.
         *
         * @param gender the consumer's gender.
         * @return the builder.
         */
        public Builder setGender(final Gender gender) {
            this.mInfo.getSignUpData().setGender(gender);
            return this;
        }

        /**
         * Optionally set the consumer's home city.
         *
         * @param cityId the consumer's home city.
         * @return the builder.
         */
        public Builder setHomeCityId(final Integer cityId) {
            this.mInfo.getSignUpData().setHomeCity(cityId);
            return this;
        }

        /**
         * Optionally set the consumer's last name.
         *
         * @param lastName the consumer's last name.
         * @return the builder.
         */
        public Builder setLastName(final String lastName) {
            this.mInfo.getSignUpData().setLastName(lastName);
            return this;
        }

        /**
         * Optionally set the consumer's password.
         *
         * @param password the consumer's password.
         * @return the builder.
         */
        public Builder setPassword(final String password) {
            // Written to both the top-level params and the registration data, so each carries the
            // password.
            this.mInfo.mSignUpParams.setPassword(password);
            this.mInfo.getSignUpData().setPassword(password);
            return this;
        }

        /**
         * Optionally set the consumer's phone number.
         *
         * @param phoneNumber the consumer's phone number.
         * @return the builder.
         */
        public Builder setPhoneNumber(final String phoneNumber) {
            // Where the number lands depends on the type, and getPhoneNumber reads it back with
            // the same rule.
            if (this.mInfo.getSignUpType() == SignUpType.PHONE_NUMBER) {
                this.mInfo.getSignUpData().setMobilePhoneNumber(phoneNumber);
            } else {
                this.mInfo.getSignUpData().setMobileNumber(phoneNumber);
            }
            return this;
        }

        /**
         * Optionally set the consumer's postcode.
         *
         * @param postcode the consumer's postcode.
         * @return the builder.
         */
        public Builder setPostcode(final String postcode) {
            this.mInfo.getSignUpData().setPostcode(postcode);
            return this;
        }

        /**
         * Optionally set the 'add'-type tags to apply to the consumer.
         *
         * @param tags the 'add'-type tags to apply to the consumer.
         * @return the builder.
         */
        public Builder setTags(final List<String> tags) {
            this.mInfo.getSignUpData().setTags(tags);
            return this;
        }

        /**
         * Optionally set the name of the account that will be registered with the platform.
         *
         * @param username the consumer's username.
         * @return the builder.
         */
        public Builder setUsername(final String username) {
            // Overrides the fallback in create(). Leaving it null or empty makes create() use the
            // email address or phone number instead.
            this.mInfo.mSignUpParams.setUsername(username);
            return this;
        }

        /**
         * @param verificationToken the token that references a {@link Consumer}'s verification
         * record.
         * @return the builder.
         */
        @Deprecated
        public Builder setVerificationToken(String verificationToken) {
            this.mInfo.mVerificationToken = verificationToken;
            return this;
        }
    }
}
