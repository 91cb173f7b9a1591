/*
 * Maps McDError values to short code names. CodeGenerator.toMcDCode takes the name of the first
 * entry whose identifier matches, so a second entry for the same error would never be used. An
 * error with no entry, such as OPTIONAL_UPDATE, yields an empty code.
 */
package mcdonalds.dataprovider.errorhandler

/**
 * This enum maps each [McDError] to the McD code used in error codes
 *
 * @param identifier represent an error
 *
 */
enum class McDCode(val identifier: McDError) {

    // GENERIC
    E1(McDError.GENERAL),
    E2(McDError.NOT_CONNECTED),
    E3(McDError.ALREADY_EXIST),
    E4(McDError.NOT_EXIST),
    E5(McDError.CANCEL),
    E6(McDError.INVALID_PARAM),
    E7(McDError.FAILED_TO_ACTIVATE),
    E8(McDError.FAILED_TO_ADD),
    E9(McDError.INVALID_TIME),
    E10(McDError.ACCOUNT_LOCKED),
    E11(McDError.RETRY),
    E12(McDError.UPDATE_REQUIRE),
    E13(McDError.PLAY_SERVICE_UPDATE_REQUIRE),
    E14(McDError.FORBIDDEN),
    E15(McDError.FAILED_TO_LOAD),
    E16(McDError.OFFLINE_MODE),
    E17(McDError.SESSION_EXPIRED),
    E18(McDError.UNAUTHENTICATED),
    E19(McDError.TERMS_NEED_TO_ACCEPT),
    E20(McDError.REQUEST_TIMEOUT),
    E21(McDError.CONNECTIVITY_ISSUES),
    E22(McDError.SERVER_THROTTLED),
    // MFA
    M1(McDError.MFA_CHALLENGE_REQUIRE),
    M2(McDError.MFA_CHALLENGE_REQUIRE_MARKET_CHANGE),
    M3(McDError.MFA_SETUP_REQUIRE),
    // INTEGRITY
    D1(McDError.BODY_DIGEST_MISMATCH),
    /**
     * The error's numeric code follows the name. With divider "-", BODY_DIGEST_MISMATCH (401.0)
     * renders as "D1-401.0" and INTEGRITY_FAILED as "D2-401.2". Errors whose code is 0.0, like D6,
     * show only the name.
     */
    D2(McDError.INTEGRITY_FAILED),
    D3(McDError.ATTESTATION_FAILED),
    D4(McDError.INTEGRITY_FAILED_SERVER_SIDE),
    D5(McDError.INTEGRITY_FAILED_INVALID_TOKEN),
    D6(McDError.INTEGRITY_FAILED_PLAY_SERVICES_NOT_FOUND),
    D7(McDError.INTEGRITY_FAILED_PLAY_STORE_ACCOUNT_NOT_FOUND),
    D8(McDError.INTEGRITY_FAILED_PLAY_STORE_OUTDATED),
    // AKAMAI
    A1(McDError.AKAMAI_GENERAL),
    // CERTIFICATE
    C1(McDError.CERTIFICATE_TRANSPARENCY)
}
