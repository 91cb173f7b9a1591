/*
 * Declares a getter and setter pair for each field of a restaurant opening-hours category:
 * categoryName, resIdAndCategory, and a RealmList of RealmRestaurantOpenHours entries that links
 * the category to its hour rows.
 */
package io.realm;

import mcdonalds.dataprovider.restaurant.model.RealmRestaurantOpenHours;

public abstract interface RealmRestaurantOpenHourCategoryRealmProxyInterface
{
  public abstract String realmGet$categoryName();

  public abstract String realmGet$resIdAndCategory();

  public abstract RealmList<RealmRestaurantOpenHours> realmGet$openingHours();

  public abstract void realmSet$categoryName(String paramString);

  public abstract void realmSet$resIdAndCategory(String paramString);

  public abstract void realmSet$openingHours(RealmList<RealmRestaurantOpenHours> paramRealmList);
}
