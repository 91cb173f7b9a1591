package co.braviria.sdk.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.crossreference.CrossReferencesManager;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * <p>This represents the Consumer information.</p>
 *
 */
public class Consumer implements Parcelable {
    /**
     * JSON names follow the annotations, so renaming a Java field does not change the serialized
     * form.
     */
    @SerializedName("userName") private String mUserName;
    @SerializedName("emailAddress") private String mEmailAddress;
    @SerializedName("firstName") private String mFirstName;
    @SerializedName("lastName") private String mLastName;
    @SerializedName("fullName") private String mFullName;
    @SerializedName("gender") private Gender mGender;
    @SerializedName("dateOfBirth") private Date mDateOfBirth;
    @SerializedName("homeCity") private Integer mHomeCityId;
    @SerializedName("extendedData") private String mExtendedData;
    @SerializedName("mobileNumber") private String mMobileNumber;
    @SerializedName("postcode") private String mPostcode;

    /**
     * Reads the eleven fields in exactly the order writeToParcel writes them. A field added to one
     * method must be added at the same position in the other.
     */
    public Consumer(Parcel in) {
        mUserName = CrossReferencesManager.readString(in);
        mEmailAddress = CrossReferencesManager.readString(in);
        mFirstName = CrossReferencesManager.readString(in);
        mLastName = CrossReferencesManager.readString(in);
        mFullName = CrossReferencesManager.readString(in);
        // Each read helper must pair with the matching write helper used at the same position in
        // writeToParcel.
        mGender = CrossReferencesManager.readEnum(in, Gender.class);
        mDateOfBirth = CrossReferencesManager.readDate(in);
        mHomeCityId = CrossReferencesManager.readInteger(in);
        mExtendedData = CrossReferencesManager.readString(in);
        mMobileNumber = CrossReferencesManager.readString(in);
        mPostcode = CrossReferencesManager.readString(in);
    }

    /**
     * <p>Does nothing default constructor. All data can be set after invocation of the constructor using the setters
     * of this class.</p>
     */
    public Consumer() {}

    /**
     * <p>The date of birth of the consumer.</p>
     *
     * @return The date of birth of the consumer.
     */
    public Date getDateOfBirth() {
        return mDateOfBirth;
    }

    /** Setter for the date of birth of the consumer to a new value. */
    public void setDateOfBirth(Date dateOfBirth) {
        this.mDateOfBirth = dateOfBirth;
    }

    /**
     * <p>The email address of the consumer.</p>
     *
     * @return The email address of the consumer.
     */
    public String getEmailAddress() {
        return mEmailAddress;
    }

    /** Setter for the email address of the consumer to a new value. */
    public void setEmailAddress(String emailAddress) {
        this.mEmailAddress = emailAddress;
    }

    /**
     * <p>The extended data of the Consumer. A raw String. This is only valid if the server is set up to return Extended
     * Data.</p>
     *
     * @return The extended data of the consumer.
     */
    public String getExtendedData() {
        return mExtendedData;
    }

    /** Setter for the extended data of the consumer to a new value. */
    public void setExtendedData(String extendedData) {
        this.mExtendedData = extendedData;
    }

    /**
     * <p>The first name of the consumer.</p>
     *
     * @return The first name of the consumer.
     */
    public String getFirstName() {
        return mFirstName;
    }

    /** Setter for the first name of the consumer to a new value. */
    public void setFirstName(String firstName) {
        this.mFirstName = firstName;
    }

    /**
     * <p>The full name of the consumer.</p>
     *
     * @return The full name of the consumer.
     */
    public String getFullName() {
        return mFullName;
    }

    /** Setter for the full name of the consumer to a new value. */
    public void setFullName(String fullName) {
        this.mFullName = fullName;
    }

    /**
     * <p>The gender of the consumer.</p>
     *
     * @return The gender of the consumer.
     */
    public Gender getGender() {
        return mGender;
    }

    /** Setter for the gender of the consumer to a new value. */
    public void setGender(Gender gender) {
        this.mGender = gender;
    }

    /**
     * Home city is carried as an id, serialized under the homeCity key.
     */
    public Integer getHomeCityId() {
        return mHomeCityId;
    }

    public void setHomeCityId(Integer mHomeCityId) {
        this.mHomeCityId = mHomeCityId;
    }

    /**
     * <p>The last name of the consumer.</p>
     *
     * @return The last name of the consumer.
     */
    public String getLastName() {
        return mLastName;
    }

    /** Setter for the last name of the consumer to a new value. */
    public void setLastName(String lastName) {
        this.mLastName = lastName;
    }

    /**
     * <p>The mobile number of the consumer.</p>
     *
     * @return The mobile number of the consumer.
     */
    public String getMobileNumber() {
        return mMobileNumber;
    }

    /** Setter for the mobile number of the consumer to a new value. */
    public void setMobileNumber(String mobileNumber) {
        this.mMobileNumber = mobileNumber;
    }

    /**
     * <p>The post code of the consumer.</p>
     *
     * @return The post code of the consumer.
     */
    public String getPostcode() {
        return mPostcode;
    }

    /** Setter for the post code of the consumer to a new value. */
    public void setPostcode(String postcode) {
        this.mPostcode = postcode;
    }

    /**
     * <p>The user name of the consumer.</p>
     *
     * @return The user name of the consumer.
     */
    public String getUserName() {
        return mUserName;
    }

    /** Setter for the user name of the consumer to a new value. */
    public void setUserName(String userName) {
        this.mUserName = userName;
    }

    /**
     * Recreates consumers from parcels through the Parcel constructor.
     */
    public static final Creator<Consumer> CREATOR = new Creator<Consumer>() {
        @Override
        public Consumer createFromParcel(Parcel in) {
            return new Consumer(in);
        }

        @Override
        public Consumer[] newArray(int size) {
            return new Consumer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the parcel format and must stay in step with the Parcel constructor
     * above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        CrossReferencesManager.writeString(dest, mUserName);
        CrossReferencesManager.writeString(dest, mEmailAddress);
        CrossReferencesManager.writeString(dest, mFirstName);
        CrossReferencesManager.writeString(dest, mLastName);
        CrossReferencesManager.writeString(dest, mFullName);
        CrossReferencesManager.writeEnum(dest, mGender);
        CrossReferencesManager.writeDate(dest, mDateOfBirth);
        CrossReferencesManager.writeInteger(dest, mHomeCityId);
        CrossReferencesManager.writeString(dest, mExtendedData);
        CrossReferencesManager.writeString(dest, mMobileNumber);
        CrossReferencesManager.writeString(dest, mPostcode);
    }
}
