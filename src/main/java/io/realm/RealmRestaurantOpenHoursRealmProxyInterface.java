/*
 * Declares a getter and setter pair for each field of one opening-hours entry: hourType,
 * openingText, an is24Hour flag and hourTypeAndText. Category records hold these entries in their
 * openingHours RealmList.
 */
package io.realm;

public abstract interface RealmRestaurantOpenHoursRealmProxyInterface
{
  public abstract String realmGet$hourType();

  public abstract String realmGet$openingText();

  public abstract boolean realmGet$is24Hour();

  public abstract String realmGet$hourTypeAndText();

  public abstract void realmSet$hourType(String paramString);

  public abstract void realmSet$openingText(String paramString);

  public abstract void realmSet$is24Hour(boolean paramBoolean);

  public abstract void realmSet$hourTypeAndText(String paramString);
}
