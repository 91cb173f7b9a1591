/*
 * Declares a getter and setter pair for each field of a restaurant record: coordinates, phone,
 * facility and address text, unid and rid, seat and car park counts, opening flags, a list of
 * opening-hour categories and a distance in meters. With the two interfaces above it forms a chain
 * from restaurant to RealmRestaurantOpenHourCategory to RealmRestaurantOpenHours.
 */
package io.realm;

import mcdonalds.dataprovider.restaurant.model.RealmRestaurantOpenHourCategory;

public abstract interface RealmRestaurantRealmProxyInterface
{
  public abstract double realmGet$lat();

  public abstract double realmGet$lng();

  public abstract String realmGet$phone();

  public abstract String realmGet$facility();

  public abstract String realmGet$address();

  public abstract String realmGet$city();

  public abstract String realmGet$zipcode();

  public abstract String realmGet$name();

  public abstract String realmGet$remarkhours();

  /**
   * Boxed Boolean, unlike the primitive opennow and is24HourOpen flags, so it can be null when the
   * value is unknown.
   */
  public abstract Boolean realmGet$mopEnabled();

  public abstract int realmGet$unid();

  public abstract int realmGet$rid();

  public abstract int realmGet$numSeats();

  public abstract int realmGet$numCarparks();

  public abstract boolean realmGet$opennow();

  public abstract boolean realmGet$is24HourOpen();

  /**
   * The link to the category records, each of which holds its own list of hour entries.
   */
  public abstract RealmList<RealmRestaurantOpenHourCategory> realmGet$openingHours();

  /**
   * Stored as a float, while lat and lng use double.
   */
  public abstract float realmGet$mDistanceInMetersAsFloat();

  public abstract void realmSet$lat(double paramDouble);

  public abstract void realmSet$lng(double paramDouble);

  public abstract void realmSet$phone(String paramString);

  public abstract void realmSet$facility(String paramString);

  public abstract void realmSet$address(String paramString);

  public abstract void realmSet$city(String paramString);

  public abstract void realmSet$zipcode(String paramString);

  public abstract void realmSet$name(String paramString);

  public abstract void realmSet$remarkhours(String paramString);

  /**
   * Accepts null, to match the boxed getter.
   */
  public abstract void realmSet$mopEnabled(Boolean paramBoolean);

  public abstract void realmSet$unid(int paramInt);

  public abstract void realmSet$rid(int paramInt);

  public abstract void realmSet$numSeats(int paramInt);

  public abstract void realmSet$numCarparks(int paramInt);

  public abstract void realmSet$opennow(boolean paramBoolean);

  public abstract void realmSet$is24HourOpen(boolean paramBoolean);

  public abstract void realmSet$openingHours(RealmList<RealmRestaurantOpenHourCategory> paramRealmList);

  public abstract void realmSet$mDistanceInMetersAsFloat(float paramFloat);
}
