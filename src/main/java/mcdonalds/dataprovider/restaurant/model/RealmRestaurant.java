/*
 * Persists one restaurant in Realm: location, contact details, capacity, opening flags, a stored
 * distance and a list of opening-hour categories. Every public getter and setter routes through a
 * realmGet$ or realmSet$ accessor instead of touching the field, because Realm's proxy subclass
 * overrides those accessors to read and write the database when the object is managed. An
 * unmanaged instance simply uses the plain fields below. unid is the primary key.
 */
package mcdonalds.dataprovider.restaurant.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmRestaurantRealmProxyInterface;

/**
 * Extending RealmObject and implementing the proxy interface lets Realm supply a subclass that
 * overrides each realmGet$ and realmSet$ pair.
 */
public class RealmRestaurant extends RealmObject implements RealmRestaurantRealmProxyInterface {
    private String address;
    private String city;
    private String facility;
    private boolean is24HourOpen;
    private double lat;
    private double lng;
    /**
     * Persisted like the other columns; nothing in this class computes it, so it holds whatever
     * the last setter call stored.
     */
    private float mDistanceInMetersAsFloat;
    /**
     * Boxed, so it can be null when never set; see isMobileOrderingEnabled.
     */
    private Boolean mopEnabled;
    private String name;
    private int numCarparks;
    private int numSeats;
    /**
     * Realm stores these as links to RealmRestaurantOpenHourCategory objects rather than embedded
     * copies.
     */
    private RealmList<RealmRestaurantOpenHourCategory> openingHours;
    private boolean opennow;
    private String phone;
    private String remarkhours;
    private int rid;
    /**
     * Realm keeps this value unique among stored restaurants and identifies the object by it.
     */
    @PrimaryKey
    private int unid;
    private String zipcode;

    /**
     * Realm instantiates its proxy subclass through this constructor; the check hands the proxy
     * its object context, and plain instances skip it.
     */
    public RealmRestaurant() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through the accessor so a managed proxy returns the stored value rather than the local
     * field.
     */
    public String getAddress() {
        return realmGet$address();
    }

    public String getCity() {
        return realmGet$city();
    }

    public String getFacility() {
        return realmGet$facility();
    }

    public double getLat() {
        return realmGet$lat();
    }

    public double getLng() {
        return realmGet$lng();
    }

    public String getName() {
        return realmGet$name();
    }

    public int getNumCarparks() {
        return realmGet$numCarparks();
    }

    public int getNumSeats() {
        return realmGet$numSeats();
    }

    /**
     * For a managed object this is a live list backed by Realm; for an unmanaged one it is
     * whatever was set, possibly null.
     */
    public RealmList<RealmRestaurantOpenHourCategory> getOpeningHours() {
        return realmGet$openingHours();
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public String getRemarkhours() {
        return realmGet$remarkhours();
    }

    public int getRid() {
        return realmGet$rid();
    }

    public int getUnid() {
        return realmGet$unid();
    }

    public String getZipcode() {
        return realmGet$zipcode();
    }

    public float getmDistanceInMetersAsFloat() {
        return realmGet$mDistanceInMetersAsFloat();
    }

    public boolean isIs24HourOpen() {
        return realmGet$is24HourOpen();
    }

    /**
     * Returns the boxed flag, which is null if never set; unboxing that null into a boolean throws
     * NullPointerException.
     */
    public Boolean isMobileOrderingEnabled() {
        return realmGet$mopEnabled();
    }

    public boolean isOpennow() {
        return realmGet$opennow();
    }

    /**
     * Plain field read; in a managed object Realm's proxy overrides this accessor.
     */
    @Override
    public String realmGet$address() {
        return this.address;
    }

    @Override
    public String realmGet$city() {
        return this.city;
    }

    @Override
    public String realmGet$facility() {
        return this.facility;
    }

    @Override
    public boolean realmGet$is24HourOpen() {
        return this.is24HourOpen;
    }

    @Override
    public double realmGet$lat() {
        return this.lat;
    }

    @Override
    public double realmGet$lng() {
        return this.lng;
    }

    @Override
    public float realmGet$mDistanceInMetersAsFloat() {
        return this.mDistanceInMetersAsFloat;
    }

    @Override
    public Boolean realmGet$mopEnabled() {
        return this.mopEnabled;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public int realmGet$numCarparks() {
        return this.numCarparks;
    }

    @Override
    public int realmGet$numSeats() {
        return this.numSeats;
    }

    /**
     * Returns a raw RealmList; the typed getter above narrows it by unchecked conversion.
     */
    @Override
    public RealmList realmGet$openingHours() {
        return this.openingHours;
    }

    @Override
    public boolean realmGet$opennow() {
        return this.opennow;
    }

    @Override
    public String realmGet$phone() {
        return this.phone;
    }

    @Override
    public String realmGet$remarkhours() {
        return this.remarkhours;
    }

    @Override
    public int realmGet$rid() {
        return this.rid;
    }

    @Override
    public int realmGet$unid() {
        return this.unid;
    }

    @Override
    public String realmGet$zipcode() {
        return this.zipcode;
    }

    /**
     * Plain field write; the managed proxy overrides it to write to the database, which Realm
     * allows only inside a write transaction.
     */
    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$facility(String facility) {
        this.facility = facility;
    }

    @Override
    public void realmSet$is24HourOpen(boolean is24HourOpen) {
        this.is24HourOpen = is24HourOpen;
    }

    @Override
    public void realmSet$lat(double lat) {
        this.lat = lat;
    }

    @Override
    public void realmSet$lng(double lng) {
        this.lng = lng;
    }

    @Override
    public void realmSet$mDistanceInMetersAsFloat(float distanceInMeters) {
        this.mDistanceInMetersAsFloat = distanceInMeters;
    }

    @Override
    public void realmSet$mopEnabled(Boolean mopEnabled) {
        this.mopEnabled = mopEnabled;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$numCarparks(int numCarparks) {
        this.numCarparks = numCarparks;
    }

    @Override
    public void realmSet$numSeats(int numSeats) {
        this.numSeats = numSeats;
    }

    /**
     * Accepts a raw RealmList, so any element type compiles here; only setOpeningHours restricts
     * it to RealmRestaurantOpenHourCategory.
     */
    @Override
    public void realmSet$openingHours(RealmList openingHours) {
        this.openingHours = openingHours;
    }

    @Override
    public void realmSet$opennow(boolean opennow) {
        this.opennow = opennow;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$remarkhours(String remarkhours) {
        this.remarkhours = remarkhours;
    }

    @Override
    public void realmSet$rid(int rid) {
        this.rid = rid;
    }

    /**
     * Realm rejects changing the primary key of a managed object, so the id must be set before the
     * object is stored.
     */
    @Override
    public void realmSet$unid(int unid) {
        this.unid = unid;
    }

    @Override
    public void realmSet$zipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    /**
     * Each setter delegates to its realmSet$ accessor so managed objects write through to Realm.
     */
    public void setAddress(String address) {
        realmSet$address(address);
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    public void setFacility(String facility) {
        realmSet$facility(facility);
    }

    public void setIs24HourOpen(boolean is24HourOpen) {
        realmSet$is24HourOpen(is24HourOpen);
    }

    public void setLat(double lat) {
        realmSet$lat(lat);
    }

    public void setLng(double lng) {
        realmSet$lng(lng);
    }

    /**
     * Writes the mopEnabled column; passing null stores null.
     */
    public void setMobileOrderingEnabled(Boolean enabled) {
        realmSet$mopEnabled(enabled);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setNumCarparks(int numCarparks) {
        realmSet$numCarparks(numCarparks);
    }

    public void setNumSeats(int numSeats) {
        realmSet$numSeats(numSeats);
    }

    public void setOpeningHours(RealmList<RealmRestaurantOpenHourCategory> openingHours) {
        realmSet$openingHours(openingHours);
    }

    public void setOpennow(boolean opennow) {
        realmSet$opennow(opennow);
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public void setRemarkhours(String remarkhours) {
        realmSet$remarkhours(remarkhours);
    }

    public void setRid(int rid) {
        realmSet$rid(rid);
    }

    public void setUnid(int unid) {
        realmSet$unid(unid);
    }

    public void setZipcode(String zipcode) {
        realmSet$zipcode(zipcode);
    }

    public void setmDistanceInMetersAsFloat(float distanceInMeters) {
        realmSet$mDistanceInMetersAsFloat(distanceInMeters);
    }
}
