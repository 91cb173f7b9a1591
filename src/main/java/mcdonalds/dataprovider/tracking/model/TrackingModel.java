/*
 * A mutable event record passed to the tracker. The Event type is fixed by the constructor, and
 * every other field starts unset and is filled by chained setters that each return the same
 * instance. Strings left unset stay null, which PersistDataTracker treats as "keep the previous
 * value" except for the event types it replaces, and the numeric fields default to 0.
 */
package mcdonalds.dataprovider.tracking.model;

public class TrackingModel {

    private String screenName;
    private String contentTitle;
    private String contentDescription;
    private String contentId;
    private String buttonName;
    private String messageType;
    /**
     * A primitive, so there is no unset state: a value never set reads as 0, just like an explicit
     * zero.
     */
    private int value;
    private String screenClass;
    private Event event; // type of event
    private String delivery;
    private String contentCategory;
    /**
     * Not filled in automatically; it stays 0 until setTimestamp is called.
     */
    private long timestamp;

    /**
     * There is no setter for event, so a model's type cannot change after construction.
     */
    public TrackingModel(Event event) {
        this.event = event;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getContentCategory() {
        return contentCategory;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getDelivery() {
        return delivery;
    }

    public Event getEvent() {
        return event;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getScreenClass() {
        return screenClass;
    }

    public String getScreenName() {
        return screenName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getValue() {
        return value;
    }

    /**
     * Example: new TrackingModel(Event.BUTTON_CLICK).setButtonName("Order").setValue(1) yields one
     * object with event BUTTON_CLICK, buttonName "Order", value 1 and every other string null.
     */
    public TrackingModel setButtonName(String buttonName) {
        this.buttonName = buttonName;
        return this;
    }

    public TrackingModel setContentCategory(String contentCategory) {
        this.contentCategory = contentCategory;
        return this;
    }

    public TrackingModel setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
        return this;
    }

    public TrackingModel setContentId(String contentId) {
        this.contentId = contentId;
        return this;
    }

    public TrackingModel setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
        return this;
    }

    public TrackingModel setDelivery(String delivery) {
        this.delivery = delivery;
        return this;
    }

    public TrackingModel setMessageType(String messageType) {
        this.messageType = messageType;
        return this;
    }

    public TrackingModel setScreenClass(String screenClass) {
        this.screenClass = screenClass;
        return this;
    }

    public TrackingModel setScreenName(String screenName) {
        this.screenName = screenName;
        return this;
    }

    /**
     * Takes a raw long; nothing here converts or checks its unit.
     */
    public TrackingModel setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public TrackingModel setValue(int value) {
        this.value = value;
        return this;
    }

    /**
     * PersistDataTracker's switch handles only SCREEN_OPEN, CONFIG_UPDATE, CONTENT_SCREEN_OPEN,
     * APP_FIRST_INSTALL, CONTENT_CLICK, BUTTON_CLICK, the two NOTIFICATION events and SEARCH;
     * every other event falls to its default branch.
     */
    public enum Event {
        SCREEN_OPEN,
        CONTENT_SCREEN_OPEN,
        BUTTON_CLICK,
        CONTENT_CLICK,
        SLIDE,
        REDEEM,
        SEARCH,
        NOTIFICATION_RECEIVE,
        NOTIFICATION_CLICK,
        REGISTER,
        REGISTER_FORM_COMPLETE,
        LOGIN,
        CONFIG_UPDATE,
        APP_FIRST_INSTALL,
        DEAL_IMPRESSION,
        DEAL_CLICK,
        LOYALTY_IMPRESSION,
        NEWS_IMPRESSION,
        NEWS_CLICK,
        FRAUD,
        EMPTY_IMPRESSION,
        EMPTY_CLICK,
        PREFERENCE,
        DIF,
        CONSENT,
        USER_ACTIVITY_DT_BT_SINGLE,
        USER_ACTIVITY_DT_BT_MULTIPLE,
        SPEND_VIRTUAL_CURRENCY,
        TUTORIAL_BEGIN,
        TUTORIAL_COMPLETE,
        RESERVE,
        DYNAMIC_3DS,
        REGISTER_PAYMENT_METHOD,
        OUTBOUND_LINK_CLICK,
        MAP_INTERACTION,
        FILTER_ACTIVE,
        FILTER_CLEAR,
        PASSWORD_RECOVERY_START,
        PASSWORD_RECOVERY_DONE,
        ONBOARDING_SCREEN_INTERACTION,
        CONVERT_PRODUCT_TO_MEAL,
        DO_NOT_CONVERT_PRODUCT_TO_MEAL
    }
}
