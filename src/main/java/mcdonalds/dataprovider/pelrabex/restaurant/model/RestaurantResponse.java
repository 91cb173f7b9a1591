/*
 * Mutable holder for an array of facility strings and an array of Restaurant entries; getters
 * return the stored arrays directly.
 */
package mcdonalds.dataprovider.pelrabex.restaurant.model;

public class RestaurantResponse {

	private String[] facilities;
	private Restaurant[] restaurants;

	public String[] getFacilities() {
		return facilities;
	}

	public Restaurant[] getRestaurants() {
		return restaurants;
	}

	public void setFacilities(String[] facilities) {
		this.facilities = facilities;
	}

	public void setRestaurants(Restaurant[] restaurants) {
		this.restaurants = restaurants;
	}
}
