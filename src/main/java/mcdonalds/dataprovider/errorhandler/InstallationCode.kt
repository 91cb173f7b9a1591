package mcdonalds.dataprovider.errorhandler

/**
 * Codes describing why an installation check failed.
 */
enum class InstallationCode {

    /**
     * Represents a failure because of an invalid package.
     */
    INVALID_PACKAGE,

    /**
     * Represents a failure because of an invalid path.
     */
    INVALID_PATH,

    /**
     * Represents the failure when the piracy check function has failed.
     */
    PIRACY_CHECK_FAILED;

    /**
     * The code is "W" plus the ordinal, e.g. INVALID_PACKAGE is "W0" and PIRACY_CHECK_FAILED is
     * "W2". Reordering entries changes the codes.
     */
    private fun prefix() = "W"

    /**
     * Function for retrieving installation code
     *
     * @return installation code
     */
    val code: String
        get() = "${prefix()}${ordinal}"
}
