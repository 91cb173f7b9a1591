/*
 * Mutable form state for creating or editing an account. It has public fields, fluent setters
 * keyed by RegistrationField, a consent map, and separate lists of tags to add and to remove. It
 * can be filled from an AccountModelWrapper or built empty, and getValue reads fields back by the
 * same keys. RegistrationField maps name strings to enum values and falls back to UNDEFINED.
 */
package mcdonalds.dataprovider.account.model;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class RegisterUserModel {

    public String firstName, lastName, email, password, phone, postcode;
    public Date birthDate, birthMonthYear;
    public Gender gender;
    public HashMap<String, Boolean> consents = new HashMap<>();
    /**
     * Tags to add and tags to remove are kept in separate lists; a tag passed to both addTag and
     * removeTag lands in both, and duplicates are kept.
     */
    public ArrayList<String> addList = new ArrayList<>();
    public ArrayList<String> removeList = new ArrayList<>();
    /**
     * Starts true; once setProcessing stores false, it can never become true again.
     */
    public boolean processing = true;

    /**
     * Copies profile fields only; consents, tag lists and processing keep their defaults. The
     * ParseException comes from getBirthMonthYear.
     */
    public RegisterUserModel(AccountModelWrapper model) throws ParseException {
        firstName = model.getFirstName();
        lastName = model.getLastName();
        email = model.getEmail();
        password = model.getPassword();
        phone = model.getPhone();
        birthDate = model.getBirthDay();
        gender = model.getGender();
        birthMonthYear = model.getBirthMonthYear();
        postcode = model.getPostCode();
    }

    public RegisterUserModel() {
    }

    /**
     * Handles only the six string fields; any other key, such as UPDATE_PASSWORD or BIRTHDAY,
     * leaves the model unchanged. The overload is chosen by the static type of value, so a String
     * argument lands here and a Date goes to the Object overload.
     */
    public RegisterUserModel setValue(RegistrationField key, String value) {
        switch (key) {
            case FIRST_NAME:
                firstName = value;
                break;
            case LAST_NAME:
                lastName = value;
                break;
            case EMAIL:
                email = value;
                break;
            case PASSWORD:
                password = value;
                break;
            case PHONE:
                phone = value;
                break;
            case POSTCODE:
                postcode = value;
                break;
        }
        return this;
    }

    /**
     * Casts without checking, so a wrong-typed value for BIRTHDAY, GENDER or BIRTHMONTHYEAR throws
     * ClassCastException; other keys are ignored.
     */
    public RegisterUserModel setValue(RegistrationField key, Object value) {
        switch (key) {
            case BIRTHDAY:
                birthDate = (Date) value;
                break;
            case GENDER:
                gender = (Gender) value;
                break;
            case BIRTHMONTHYEAR:
                birthMonthYear = (Date) value;
                break;
            default:
                break;
        }

        return this;
    }

    /**
     * Puts into the map, so a repeated consent name keeps only its last selected value.
     */
    public RegisterUserModel addConsent(String consent, boolean selected) {
        consents.put(consent, selected);
        return this;
    }

    /**
     * Applies the same selected value to every name in the list; a null list throws.
     */
    public RegisterUserModel addConsents(List<String> consentList, boolean selected) {
        for (String consent : consentList) {
            addConsent(consent, selected);
        }
        return this;
    }

    public enum RegistrationField {
        FIRST_NAME("firstName"),
        LAST_NAME("lastName"),
        EMAIL("email"),
        PASSWORD("password"),
        UPDATE_PASSWORD("password_update"),
        PHONE("phone"),
        GENDER("gender"),
        BIRTHDAY("birthDay"),
        TNC_ACCEPTED("tncMobile"),
        BIRTHMONTHYEAR("birthMonthYear"),
        CONSENT_API("consentAPI"),
        CONSENT_AND_TAG("consentAndTag"),
        POSTCODE("postcode"),
        TAG_SWITCH("tagSwitch"),
        UNDEFINED("undefined");

        String fieldName;

        RegistrationField(String name) {
            fieldName = name;
        }

        /**
         * Linear search by exact, case-sensitive name. An unknown or null name gives UNDEFINED,
         * e.g. "email" gives EMAIL but "Email" gives UNDEFINED.
         */
        public static RegistrationField getRegistrationField(String fieldName) {
            for (RegistrationField field : RegistrationField.values()) {
                if (field.match(fieldName)) {
                    return field;
                }
            }
            return UNDEFINED;
        }

        public boolean match(String otherField) {
            return fieldName.equals(otherField);
        }
    }

    /**
     * Null tags is a no-op. selected is unboxed for each tag, so it must be non-null whenever the
     * list has elements.
     */
    public RegisterUserModel addOrRemoveTags(List<String> tags, Boolean selected){
        if (tags != null) {
            for (String tag: tags) {
                if (selected)
                    addTag(tag);
                else
                    removeTag(tag);
            }
        }
        return this;
    }

    public RegisterUserModel addTag(String consent) {
        addList.add(consent);
        return this;
    }

    public RegisterUserModel removeTag(String consent) {
        removeList.add(consent);
        return this;
    }

    /**
     * Returns null for PASSWORD and for every key that has no field here.
     */
    public Object getValue(RegistrationField field) {
        switch (field) {
            case FIRST_NAME:
                return firstName;
            case LAST_NAME:
                return lastName;
            case EMAIL:
                return email;
            case PHONE:
                return phone;
            case POSTCODE:
                return postcode;
            case BIRTHDAY:
                return birthDate;
            case GENDER:
                return gender;
            case BIRTHMONTHYEAR:
                return birthMonthYear;
            default:
                return null;
        }
    }

    public enum Gender {MALE, FEMALE, UNKNOWN}

    /**
     * Can only clear the flag: setProcessing(false) followed by setProcessing(true) leaves
     * processing false.
     */
    public RegisterUserModel setProcessing(boolean status) {

        if (processing) {
            processing = status;
        }

        return this;
    }
}
