/*
 * Holds a list of restaurant ids together with an array of filter strings, passed around as one
 * value.
 */
package mcdonalds.dataprovider.restaurant.model;

import java.util.ArrayList;

public class RestaurantsIdsAndFilters {
    private String[] restaurantsFilters = null;
    private ArrayList<Integer> restaurantsIds;

    /**
     * Both references are stored as given, so later changes to the caller's list or array show
     * through here.
     */
    public RestaurantsIdsAndFilters(ArrayList<Integer> restaurantsIds, String[] restaurantsFilters) {
        this.restaurantsIds = restaurantsIds;
        this.restaurantsFilters = restaurantsFilters;
    }

    public String[] getRestaurantsFilters() {
        return this.restaurantsFilters;
    }

    public ArrayList<Integer> getRestaurantsIds() {
        return this.restaurantsIds;
    }

    public void setRestaurantsFilters(String[] restaurantsFilters) {
        this.restaurantsFilters = restaurantsFilters;
    }

    public void setRestaurantsIds(ArrayList<Integer> restaurantsIds) {
        this.restaurantsIds = restaurantsIds;
    }
}
