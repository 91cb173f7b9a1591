/*
 * Holds the profile fields of one registration request, which Gson annotations map to JSON keys.
 * SignUpInfo.Builder creates one instance and attaches it to SignUpParams as either the email
 * registration or the mobile-phone-number registration, depending on the sign-up type. Each
 * builder setter then writes into that instance.
 */
package co.braviria.sdk.consumer.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class SignUpData {

    @SerializedName("dateOfBirth")
    private Date mDateOfBirth;
    @SerializedName("emailAddress")
    private String mEmailAddress;
    @SerializedName("extendedData")
    private String mExtendedData;
    @SerializedName("firstName")
    private String mFirstName;
    @SerializedName("fullName")
    private String mFullName;
    @SerializedName("gender")
    private Gender mGender;
    /**
     * The JSON key is "homeCity" although the value is a city id. It is boxed, so a city that was
     * never set stays null.
     */
    @SerializedName("homeCity")
    private Integer mHomeCityId;
    @SerializedName("lastName")
    private String mLastName;
    /**
     * SignUpInfo.Builder.setPhoneNumber writes here when the sign-up type is not PHONE_NUMBER and
     * into mMobilePhoneNumber when it is, so through the builder only one of the two fields holds
     * the number.
     */
    @SerializedName("mobileNumber")
    private String mMobileNumber;
    @SerializedName("mobilePhoneNumber")
    private String mMobilePhoneNumber;
    /**
     * SignUpInfo.Builder.setPassword stores the same password here and in SignUpParams, so the
     * request carries it in both places.
     */
    @SerializedName("password")
    private String mPassword;
    @SerializedName("postcode")
    private String mPostcode;
    /**
     * getTags and setTags share this list by reference and neither makes a copy, so later changes
     * to the caller's list show up here.
     */
    @SerializedName("tagValueAddReferenceCodes")
    private List<String> mTags;

    public Date getDateOfBirth() {
        return mDateOfBirth;
    }

    public String getEmailAddress() {
        return mEmailAddress;
    }

    public String getExtendedData() {
        return mExtendedData;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getFullName() {
        return mFullName;
    }

    public Gender getGender() {
        return mGender;
    }

    public Integer getHomeCity() {
        return mHomeCityId;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getMobileNumber() {
        return mMobileNumber;
    }

    public String getMobilePhoneNumber() {
        return mMobilePhoneNumber;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getPostcode() {
        return mPostcode;
    }

    public List<String> getTags() {
        return mTags;
    }

    public void setDateOfBirth(final Date dateOfBirth) {
        mDateOfBirth = dateOfBirth;
    }

    public void setEmailAddress(final String emailAddress) {
        mEmailAddress = emailAddress;
    }

    public void setExtendedData(final String extendedData) {
        mExtendedData = extendedData;
    }

    public void setFirstName(final String firstName) {
        mFirstName = firstName;
    }

    public void setFullName(final String fullName) {
        mFullName = fullName;
    }

    public void setGender(final Gender gender) {
        mGender = gender;
    }

    public void setHomeCity(final Integer homeCity) {
        mHomeCityId = homeCity;
    }

    public void setLastName(final String lastName) {
        mLastName = lastName;
    }

    public void setMobileNumber(final String mobileNumber) {
        mMobileNumber = mobileNumber;
    }

    public void setMobilePhoneNumber(final String mobilePhoneNumber) {
        mMobilePhoneNumber = mobilePhoneNumber;
    }

    public void setPassword(final String password) {
        mPassword = password;
    }

    public void setPostcode(final String postcode) {
        mPostcode = postcode;
    }

    public void setTags(final List<String> tags) {
        mTags = tags;
    }

}
