/*
 * Stores one opening-hours entry as a Realm object: an hour type, a display text and an all-day
 * flag, keyed by hourTypeAndText. Getters and setters delegate to realmGet$ and realmSet$ so a
 * managed proxy reads and writes Realm, while an unmanaged instance uses the fields directly.
 */
package mcdonalds.dataprovider.restaurant.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmRestaurantOpenHoursRealmProxyInterface;

public class RealmRestaurantOpenHours extends RealmObject implements RealmRestaurantOpenHoursRealmProxyInterface {
    private String hourType;
    /**
     * Primary key, unique among stored entries; this class never derives it from hourType or
     * openingText, so callers set it and must keep it distinct for each entry.
     */
    @PrimaryKey
    private String hourTypeAndText;
    private boolean is24Hour;
    private String openingText;

    /**
     * Realm's proxy subclass is handed its object context here; plain instances skip the call.
     */
    public RealmRestaurantOpenHours() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getHourType() {
        return realmGet$hourType();
    }

    public String getHourTypeAndText() {
        return realmGet$hourTypeAndText();
    }

    public String getOpeningText() {
        return realmGet$openingText();
    }

    public boolean isIs24Hour() {
        return realmGet$is24Hour();
    }

    @Override
    public String realmGet$hourType() {
        return this.hourType;
    }

    @Override
    public String realmGet$hourTypeAndText() {
        return this.hourTypeAndText;
    }

    @Override
    public boolean realmGet$is24Hour() {
        return this.is24Hour;
    }

    @Override
    public String realmGet$openingText() {
        return this.openingText;
    }

    @Override
    public void realmSet$hourType(String hourType) {
        this.hourType = hourType;
    }

    @Override
    public void realmSet$hourTypeAndText(String hourTypeAndText) {
        this.hourTypeAndText = hourTypeAndText;
    }

    @Override
    public void realmSet$is24Hour(boolean is24Hour) {
        this.is24Hour = is24Hour;
    }

    @Override
    public void realmSet$openingText(String openingText) {
        this.openingText = openingText;
    }

    public void setHourType(String hourType) {
        realmSet$hourType(hourType);
    }

    /**
     * Realm rejects changing this primary key on a managed object, so set it before storing.
     */
    public void setHourTypeAndText(String hourTypeAndText) {
        realmSet$hourTypeAndText(hourTypeAndText);
    }

    public void setIs24Hour(boolean is24Hour) {
        realmSet$is24Hour(is24Hour);
    }

    public void setOpeningText(String openingText) {
        realmSet$openingText(openingText);
    }
}
