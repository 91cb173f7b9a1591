package mcdonalds.dataprovider.errorhandler

/**
 * McD error mapping, when we are handling error via try catch via [McDException] it have different errors
 *
 */
enum class McDError(val code: Number = 0.0) {
    // GENERIC
    GENERAL,
    /**
     * Entries without an argument default to 0.0, which getMcDCodes treats as "no numeric code".
     * Give codes as Double literals: the check uses equality with 0.0, so an Int 0 would not match
     * and would be printed.
     */
    NOT_CONNECTED,
    ALREADY_EXIST,
    NOT_EXIST,
    CANCEL,
    INVALID_PARAM,
    FAILED_TO_ACTIVATE,
    FAILED_TO_ADD,
    INVALID_TIME,
    ACCOUNT_LOCKED,
    RETRY,
    UPDATE_REQUIRE,
    OPTIONAL_UPDATE,
    PLAY_SERVICE_UPDATE_REQUIRE,
    FORBIDDEN,
    INVALID_EMAIL,
    FAILED_TO_LOAD,
    DEVICE_IS_ROOTED,
    INSTALLATION_CHECK_FAILED,
    /**
     * The name of each entry is shown as the Reason in the detailed log. Numeric codes are
     * appended after the McD code as printed by toString. INTEGRITY_RULE has a code but no McDCode
     * entry, so only "401.1" is emitted for it.
     */
    OFFLINE_MODE,

    /**
     * Represents the error if the body of the request does not match its digest
     */
    BODY_DIGEST_MISMATCH(401.0),

    //Represents the case where the integrity rule has not been followed
    INTEGRITY_RULE(401.1),

    /**
     * Represents the error if the integrity check has failed
     */
    INTEGRITY_FAILED(401.2),
    /**
     * Represents the error if the integrity check has failed on the server side
     */
    INTEGRITY_FAILED_SERVER_SIDE(4012.1),
    /**
     * Represents the error if the integrity token is invalid
     */
    INTEGRITY_FAILED_INVALID_TOKEN(4012.2),
    /**
     * Represents the error if the Play Store on the device is outdated
     */
    INTEGRITY_FAILED_PLAY_STORE_OUTDATED,
    /**
     * Represents the error if the device has not installed Play Service
     */
    INTEGRITY_FAILED_PLAY_SERVICES_NOT_FOUND,
    /**
     * Represents the error if no Play Store account has been added to the device
     */
    INTEGRITY_FAILED_PLAY_STORE_ACCOUNT_NOT_FOUND,
    /**
     * Represents the error if the attestation has failed
     */
    ATTESTATION_FAILED(401.3),
    /**
     * Represents the error for an old and deleted user account
     */
    OLD_AND_DELETED_USER_ACCOUNT,

    /**
     * Represents the error if the given credentials are expired
     */
    SESSION_EXPIRED,

    /**
     * Represents a general Akamai error
     */
    AKAMAI_GENERAL,

    /**
     * Represents that an MFA challenge is required for the user
     */
    MFA_CHALLENGE_REQUIRE,

    /**
     * Represents to perform MFA challenge required for user
     * while changing market
     */
    MFA_CHALLENGE_REQUIRE_MARKET_CHANGE,

    /**
     *  Represents that MFA setup is required for the user
     */
    MFA_SETUP_REQUIRE,

    /**
     * Represents the case where something required is not initialized yet
     */
    NOT_INITIALIZED,

    /**
     * Represents the case where the user is not authenticated
     */
    UNAUTHENTICATED,

    /**
     * Represents the case where the user has to accept updated terms
     */
    TERMS_NEED_TO_ACCEPT,

    /**
     * Represents to show the MFA remainder if user is skipped.
     */
    MFA_REMAINDER_TO_SHOW,

    /**
     * Represents the case where a request has timed out
     */
    REQUEST_TIMEOUT,

    /**
     * Represents the case if the Network connectivity lost in between the request
     */
    CONNECTIVITY_ISSUES,

    /**
     * Represents the case where the token has the wrong type
     */
    WRONG_TYPE_TOKEN,

    /**
     * Represents the case if there is a error during logout flow.
     */
    LOGOUT_EXCEPTION,

    /**
     *  Represents the case when the certificate transparency check has failed
     */
    CERTIFICATE_TRANSPARENCY,

    /**
     * Represents the case when the server throttles the request
     */
    SERVER_THROTTLED
}
