package mcdonalds.dataprovider.account.model;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Wraps account data as an interface.
 */
public interface AccountModelWrapper {
    /**
     * Callers and implementations refer to this key by name, so changing the string changes the
     * key they share. Both sides must agree on the exact text.
     */
    String BUNDLE_CONSENTS = "bundle_consents";
    String FAKE_PASSWORD = "1234";

    /**
     * @return the current account id
     */
    String getId();

    /**
     * @return the current account external id
     */
    String getExternalId();

    /**
     * @return the account first name
     */
    String getFirstName();

    /**
     * @return the account last name
     */
    String getLastName();

    /**
     * @return the account email
     */
    String getEmail();

    /**
     * @return the phone number
     */
    String getPhone();

    /**
     * @return the postcode
     */
    String getPostCode();

    /**
     * @return the birthday
     */
    Date getBirthDay();

    /**
     * @return the gender
     */
    RegisterUserModel.Gender getGender();

    /**
     * @return the birth month and year
     */
    Date getBirthMonthYear() throws ParseException;

    /**
     * @return the password
     */
    String getPassword();

    /**
     * @return the consents available + their status.
     */
    HashMap<String, Boolean> getConsents();

    /**
     * @param consent consent to check
     * @return whether the consent is checked
     */
    boolean isConsentChecked(String consent);

    /**
     * Verifies whether the specified consents are checked
     *
     * @param consents consent a list of consents.
     * @return true if all the specified consents are checked
     */
    boolean isConsentChecked(List<String> consents);

    /**
     * Verifies whether the specified tag is present
     *
     * @param tag tag to check
     * @return true if the tag is present on this account
     */
    boolean isTagged(String tag);

    /**
     * Verifies whether the specified tags are present for this account
     *
     * @param tag tags to check
     * @return true if the tags are present on this account
     */
    boolean isTagged(List<String> tag);

    /**
     * @return whether the email consent is accepted
     */
    boolean isEmailConsentAccepted();

    /**
     * @return if the user's email is verified.
     */
    boolean isEmailVerified();
}
