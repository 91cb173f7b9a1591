/*
 * Stores one named group of opening hours as a Realm object, holding a category name and a linked
 * list of RealmRestaurantOpenHours objects. Accessors route through realmGet$ and realmSet$ so a
 * managed proxy reads and writes the database, while unmanaged instances use the fields directly.
 */
package mcdonalds.dataprovider.restaurant.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmRestaurantOpenHourCategoryRealmProxyInterface;

public class RealmRestaurantOpenHourCategory extends RealmObject implements RealmRestaurantOpenHourCategoryRealmProxyInterface {
    private String categoryName;
    /**
     * Links to RealmRestaurantOpenHours objects; a managed object returns a live list.
     */
    private RealmList<RealmRestaurantOpenHours> openingHours;
    /**
     * Primary key, kept unique by Realm; nothing here builds it, so callers must assign a distinct
     * value for each stored category before saving.
     */
    @PrimaryKey
    private String resIdAndCategory;

    /**
     * Realm's proxy subclass receives its object context here; plain instances skip the call.
     */
    public RealmRestaurantOpenHourCategory() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCategoryName() {
        return realmGet$categoryName();
    }

    public RealmList<RealmRestaurantOpenHours> getOpeningHours() {
        return realmGet$openingHours();
    }

    public String getResIdAndCategory() {
        return realmGet$resIdAndCategory();
    }

    @Override
    public String realmGet$categoryName() {
        return this.categoryName;
    }

    @Override
    public RealmList realmGet$openingHours() {
        return this.openingHours;
    }

    @Override
    public String realmGet$resIdAndCategory() {
        return this.resIdAndCategory;
    }

    @Override
    public void realmSet$categoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public void realmSet$openingHours(RealmList openingHours) {
        this.openingHours = openingHours;
    }

    @Override
    public void realmSet$resIdAndCategory(String resIdAndCategory) {
        this.resIdAndCategory = resIdAndCategory;
    }

    public void setCategoryName(String categoryName) {
        realmSet$categoryName(categoryName);
    }

    public void setOpeningHours(RealmList<RealmRestaurantOpenHours> openingHours) {
        realmSet$openingHours(openingHours);
    }

    public void setResIdAndCategory(String resIdAndCategory) {
        realmSet$resIdAndCategory(resIdAndCategory);
    }
}
