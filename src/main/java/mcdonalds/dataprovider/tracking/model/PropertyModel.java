/*
 * Pairs a user-property key from the Property enum with a string value, plus an isOnlyForFirebase
 * flag that stays false unless setOnlyForFirebase is called.
 */
package mcdonalds.dataprovider.tracking.model;

public class PropertyModel {

    /**
     * Key and value are fixed by the constructor; only the flag can change afterwards.
     */
    private final Property propertyEvent;
    private String value;
    private boolean isOnlyForFirebase = false;

    public PropertyModel(Property propertyEvent, String value) {
        this.propertyEvent = propertyEvent;
        this.value = value;
    }

    public Property getPropertyEvent() {
        return propertyEvent;
    }

    public String getValue() {
        return value;
    }

    public boolean isOnlyForFirebase() {
        return isOnlyForFirebase;
    }

    public void setOnlyForFirebase(boolean onlyForFirebase) {
        isOnlyForFirebase = onlyForFirebase;
    }

    /**
     * The set of keys a property model can carry.
     */
    public enum Property {
        USER_ID,
        GENDER,
        MARKET_ID,
        LANGUAGE,
        BIRTH_YEAR,
        BIRTH_MONTH,
        ENVIRONMENT,
        EMAIL_CONSENT,
        KOCHAVA_GUID,
        LOCATION_PERMISSION,
        NOTIFICATION,
        SELECTED_RESTAURANT,
        ADVERT_ID,
        LOYALTY_CONSENT,
        LOYALTY_SYSTEM,
        REDEEM_METHOD,
        ACCESSIBILITY_VOICEOVER,
        REGISTERED_USER,
        LOGGED_IN
    }
}
