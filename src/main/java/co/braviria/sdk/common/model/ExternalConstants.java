package co.braviria.sdk.common.model;

/**
 * <p>This is a class that defines the constants that are available to developers wherever SDKs are exposed.</p>
 */
public class ExternalConstants {
    /**
     * <p>The version of the VMob SDK.</p>
     */
    public static final String VMOB_SDK_VERSION = "4.37.3";

    /**
     * <p>This is the string that indicates a regular offer type.</p>
     */
    public static final String OFFER_TYPE_NORMAL = "";

    /**
     * <p>This is the string that indicates a gifted offer type.</p>
     */
    public static final String OFFER_TYPE_GIFTED = "g";

    /**
     * <p>This is the string that indicates a normal offer placement.</p>
     */
    public static final String OFFER_PLACEMENT_NORMAL = "";

    /**
     * <p>This is the string that indicates a premium offer placement.</p>
     */
    public static final String OFFER_PLACEMENT_PREMIUM = "Premium";

    /**
     * <p>This is the Facebook sharing service code.</p>
     */
    public static final String SHARE_FACEBOOK = "FB";

    /**
     * <p>This is the Twitter sharing service code.</p>
     */
    public static final String SHARE_TWITTER = "T";

    /**
     * <p>This is the email sharing service code.</p>
     */
    public static final String SHARE_EMAIL = "E";
}
